// Part of the phone stand-in (stubs/, see README). Robolectric ends only the calling screen on
// finishAffinity(); this shadow marks the call, so that the phone ends the app's other screens too.
package standin;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class AffinityShadowActivity extends ShadowActivity {

    boolean finishedAffinity;

    @Override
    @Implementation
    protected void finishAffinity() {
        finishedAffinity = true;
        super.finishAffinity();
    }
}
