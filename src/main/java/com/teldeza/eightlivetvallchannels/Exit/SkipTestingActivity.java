/*
 * Shows the promoted-app screen after starting the interstitial ad helpers, or goes straight to
 * MainActivity when there is nothing to show. When all three CommonArray lists are empty, it opens
 * MainActivity with a slide transition and finishes. Otherwise it embeds a Skip02DesignView and
 * opens MainActivity when skip is tapped.
 */
package com.teldeza.eightlivetvallchannels.Exit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllIntertitial;
import com.teldeza.eightlivetvallchannels.MainActivity;
import com.teldeza.eightlivetvallchannels.R;

public class SkipTestingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_testing);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout LL_NativeAds = findViewById(R.id.LL_NativeAds);
        AllIntertitial.loadAds(SkipTestingActivity.this);

        AllIntertitial.showAds(SkipTestingActivity.this);

        // All three lists must exist; any one non-empty list is enough to show the screen.
        if (CommonArray.Cross_platform_data.size() == 0 &&
                CommonArray.allHotAppDataBens.size() == 0 &&
                CommonArray.Accountwise_App.size() == 0) {
            Log.e("TAG", "onCreate: ");
            startActivity(new Intent(SkipTestingActivity.this, MainActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);

            SkipTestingActivity.this.finish();
        } else {
            Skip02DesignView skipDesignView = new Skip02DesignView();

            LL_NativeAds.addView(skipDesignView.SkipDesignInit(SkipTestingActivity.this));

            skipDesignView.setOnSkipClickListener(new Skip02DesignView.OnSkipListener() {
                @Override
                public void onClick() {

                    // This activity is not finished here, so it stays on the back stack below
                    // MainActivity.
                    startActivity(new Intent(SkipTestingActivity.this, MainActivity.class));
                    overridePendingTransition(R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_left);

                }
            });
        }
    }

    /**
     * The back press is consumed with no action, so the user leaves through the skip image.
     */
    @Override
    public void onBackPressed() {
    }
}
