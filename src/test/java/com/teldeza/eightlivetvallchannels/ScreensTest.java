package com.teldeza.eightlivetvallchannels;

import static com.teldeza.eightlivetvallchannels.Fixtures.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teldeza.eightlivetvallchannels.Exit.ExitTestingActivity;
import com.teldeza.eightlivetvallchannels.Exit.SkipTestingActivity;
import com.teldeza.eightlivetvallchannels.Exit.ThankyouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.Phone;

/** Home, its pages, the TV guide hub with its six guides, and the thank-you screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Phone phone = new Phone();

    @Before
    public void reset() throws Exception {
        Fixtures.reset();
    }

    @Test
    public void homeTilesOpenTheirPagesWithBannerAreaAndBackReturnsHome() {
        phone.start(intent(MainActivity.class));
        phone.tap("rr_tv", 1);
        assertTrue(phone.top() instanceof TvActivity);
        // Back from the TV hub must return home, so the loop starts on MainActivity.
        phone.back();
        List<String> tiles = Arrays.asList("rr_racer", "rr_reporter", "rr_scanner");
        List<Class<?>> pages = Arrays.asList(RacerActivity.class, ReporterActivity.class, ScannerActivity.class);
        for (int i = 0; i < tiles.size(); i++) {
            assertTrue(phone.top() instanceof MainActivity);
            phone.tap(tiles.get(i), 1);
            assertTrue(pages.get(i).isInstance(phone.top()));
            // Every page must show its img_square banner area.
            assertEquals(View.VISIBLE, phone.top().findViewById(R.id.img_square).getVisibility());
            // tap() gives false when no visible img_back exists, so this also checks that the back
            // button is shown.
            assertTrue(phone.tap("img_back", 1));
        }
        assertTrue(phone.top() instanceof MainActivity);
        // Each page closes itself on back instead of piling up, so home is the only screen left.
        assertEquals(1, phone.screens());
    }

    @Test
    public void backOnHomeOpensTheExitScreenInItsPlace() {
        phone.start(intent(MainActivity.class));
        phone.back();
        assertTrue(phone.top() instanceof ExitTestingActivity);
        assertEquals(1, phone.screens());
    }

    @Test
    public void eachGuideTileOpensItsOwnGuideAndBackReturnsToTheHub() {
        phone.start(intent(TvActivity.class));
        // The id names differ in case and underscores. Phone.tap resolves them with getIdentifier,
        // so they must match the layout exactly.
        List<String> tiles = Arrays.asList("rr_guide1", "rrguide_2", "rrguide_3", "rrguide_4", "rrGuide_5", "rrguide_6");
        List<Class<?>> guides = Arrays.asList(Guide_1Activity.class, Guide_2Activity.class, Guide_3Activity.class,
                Guide_4Activity.class, Guide_5Activity.class, Guide_6Activity.class);
        for (int i = 0; i < tiles.size(); i++) {
            phone.tap(tiles.get(i), 1);
            assertTrue(guides.get(i).isInstance(phone.top()));
            assertTrue(phone.tap("img_back", 1));
            assertTrue(phone.top() instanceof TvActivity);
        }
        assertEquals(1, phone.screens());
    }

    @Test
    public void thankYouClosesEveryScreenOfTheAppAfterItsDelay() throws Exception {
        Fixtures.fillLists();
        // Route: txtSkip opens home over the skip screen, and back on home swaps it for the exit
        // screen. A second back shows the exit prompt, and exit_yes swaps the exit screen for the
        // thank-you screen, so skip plus thank-you make two.
        phone.start(intent(SkipTestingActivity.class));
        phone.tap("txtSkip", 1);
        phone.back();
        phone.back();
        phone.tap("exit_yes", 1);
        assertTrue(phone.top() instanceof ThankyouActivity);
        assertEquals(2, phone.screens());
        // The close must come after 1.5 s but by 2.1 s. Closing the skip screen underneath too
        // depends on Phone handling finishAffinity().
        phone.pass(Duration.ofMillis(1500));
        assertEquals(2, phone.screens());
        phone.pass(Duration.ofMillis(600));
        assertEquals(0, phone.screens());
    }
}
