package com.teldeza.eightlivetvallchannels;

import static com.teldeza.eightlivetvallchannels.Fixtures.fillLists;
import static com.teldeza.eightlivetvallchannels.Fixtures.gridNames;
import static com.teldeza.eightlivetvallchannels.Fixtures.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeza.eightlivetvallchannels.Exit.ExitTestingActivity;
import com.teldeza.eightlivetvallchannels.Exit.SkipTestingActivity;
import com.teldeza.eightlivetvallchannels.Exit.ThankyouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.Phone;

/** The skip, exit and more-apps screens: their grids of promoted apps and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class PromoGridsTest {

    private final Phone phone = new Phone();

    @Before
    public void reset() throws Exception {
        Fixtures.reset();
    }

    @Test
    public void skipScreenShowsEveryAppCrossPlatformFirstAndOnlySkipLeavesIt() {
        fillLists();
        phone.start(intent(SkipTestingActivity.class));
        RecyclerView grid = phone.top().findViewById(R.id.recyclerView_Trending);
        // With a span count of 3, the seven cells are laid out in rows of three.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> names = gridNames(phone.top());
        assertEquals(7, names.size());
        // The cross-platform apps c1 and c2 must fill the first two cells, ahead of the other
        // five.
        assertEquals(Arrays.asList("c1", "c2"), names.subList(0, 2));
        // Back alone must not leave the skip screen. Only the txtSkip tap does, and it opens home
        // on top, so two screens stay open.
        phone.back();
        assertTrue(phone.top() instanceof SkipTestingActivity);
        phone.tap("txtSkip", 1);
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(2, phone.screens());
    }

    @Test
    public void skipScreenWithNoAppsGoesStraightHome() {
        // Without fillLists() there are no apps to show. The skip screen hands over to home and is
        // gone, leaving one screen.
        phone.start(intent(SkipTestingActivity.class));
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(1, phone.screens());
    }

    @Test
    public void tappingACellOnEachGridOpensThatAppsStoreLink() {
        fillLists();
        for (Class<? extends Activity> screen : Arrays.asList(SkipTestingActivity.class, ExitTestingActivity.class, MoreAppActivity.class)) {
            // A new Phone per screen keeps leftTheApp holding only the intent sent from this
            // screen.
            Phone phone = new Phone();
            phone.start(intent(screen));
            // The second shown LL_Main view is the second cell, which holds c2. Its market link
            // resolves to no screen of the app, so Phone records it in leftTheApp instead of
            // opening it.
            assertTrue(phone.tap("LL_Main", 2));
            assertEquals(1, phone.leftTheApp.size());
            assertEquals("market://details?id=org.example.c2", phone.leftTheApp.get(0).getDataString());
        }
    }

    @Test
    public void exitScreenAsksOnBackAndEachAnswerOpensItsScreen() {
        fillLists();
        String[] answers = {"exit_yes", "exit_no", "exit_more"};
        // answers[i] must open opened.get(i), so the two lists have to keep the same order.
        List<Class<?>> opened = Arrays.asList(ThankyouActivity.class, MainActivity.class, MoreAppActivity.class);
        for (int i = 0; i < answers.length; i++) {
            Phone phone = new Phone();
            phone.start(intent(ExitTestingActivity.class));
            assertEquals(7, gridNames(phone.top()).size());
            View dialog = phone.top().findViewById(R.id.exit_dialog);
            // exit_dialog is a view inside the layout, not an Android Dialog. Phone.back()
            // therefore reaches the activity's own back handling, which is what makes the view
            // show.
            assertEquals(View.GONE, dialog.getVisibility());
            phone.back();
            assertEquals(View.VISIBLE, dialog.getVisibility());
            phone.tap(answers[i], 1);
            assertTrue(opened.get(i).isInstance(phone.top()));
            // Only one screen is left after each answer, so the exit screen has closed itself in
            // favour of the one it opened.
            assertEquals(1, phone.screens());
        }
    }

    @Test
    public void moreAppsShowsEveryAppAndBackOpensHome() {
        fillLists();
        phone.start(intent(MoreAppActivity.class));
        assertEquals(7, gridNames(phone.top()).size());
        // Back replaces the more-apps screen with home instead of returning to an earlier screen.
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(1, phone.screens());
    }
}
