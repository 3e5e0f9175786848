/*
 * Shows the activity_guide_1 layout full screen, plays the shared interstitial if one is waiting,
 * adds a large banner and closes on the back image.
 */
package com.teldeza.eightlivetvallchannels;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllBannerAds;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllIntertitial;

public class Guide_1Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If an ad is waiting, loadAds returns at once and showAds shows and clears it, so the
        // next screen starts a new load; otherwise a load starts here and this show finds nothing.
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        AllBannerAds.Large_Banner(this,findViewById(R.id.MainContainer),
                findViewById(R.id.img_square));
        ImageView img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
