/*
 * Shows a fullscreen menu of six tiles, each opening its own guide screen, from Guide_1Activity to
 * Guide_6Activity. On creation it loads and shows an interstitial and places a large banner in
 * MainContainer through AllBannerAds. Each tile plays the same slide-in animation when the screen
 * opens, and the back image uses the standard back action. None of the tile taps finish this
 * activity, so returning from a guide comes back to this menu.
 */
package com.teldeza.eightlivetvallchannels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllBannerAds;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllIntertitial;

public class TvActivity extends AppCompatActivity {
    /**
     * Each of the six tiles is stored in its own field because every tile is animated and given a
     * click listener separately.
     */
    RelativeLayout
            rr_guide1, rrguide_6, rrGuide_5, rrguide_4, rrguide_3, rrguide_2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        AllBannerAds.Large_Banner(this,findViewById(R.id.MainContainer),
                findViewById(R.id.img_square));
        rr_guide1 = findViewById(R.id.rr_guide1);
        rrguide_6 = findViewById(R.id.rrguide_6);
        rrGuide_5 = findViewById(R.id.rrGuide_5);
        rrguide_4 = findViewById(R.id.rrguide_4);
        rrguide_3 = findViewById(R.id.rrguide_3);
        rrguide_2 = findViewById(R.id.rrguide_2);

        // Each call loads a separate Animation instance, so the six tiles animate independently.
        // Because they all start in the same frame, they slide in together rather than one after
        // another.
        rr_guide1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left1));
        rrguide_6.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left1));
        rrGuide_5.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left1));
        rrguide_4.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left1));
        rrguide_3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left1));
        rrguide_2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left1));

        ImageView img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default back handling finishes this menu and returns to the screen that opened
                // it.
                onBackPressed();
            }
        });

        // The tile-to-screen mapping follows the number in each view ID: for example, rrGuide_5
        // opens Guide_5Activity and rrguide_6 opens Guide_6Activity.
        rr_guide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(TvActivity.this, Guide_1Activity.class);
                // This activity is not finished, so the guide opens on top of it and Back from the
                // guide returns to this menu.
                startActivity(i);
            }
        });
        rrguide_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvActivity.this, Guide_2Activity.class);
                startActivity(i);

            }
        });
        rrguide_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvActivity.this, Guide_3Activity.class);
                startActivity(i);

            }
        });
        rrguide_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvActivity.this, Guide_4Activity.class);
                startActivity(i);
            }
        });
        rrGuide_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvActivity.this, Guide_5Activity.class);
                startActivity(i);
            }
        });
        // Same pattern as the other tiles, registered last; registration order has no effect
        // because each listener is tied to its own view.
        rrguide_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvActivity.this, Guide_6Activity.class);
                startActivity(i);
            }
        });
    }
}
