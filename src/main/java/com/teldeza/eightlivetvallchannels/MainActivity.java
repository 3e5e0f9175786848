package com.teldeza.eightlivetvallchannels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllIntertitial;
import com.teldeza.eightlivetvallchannels.Exit.ExitTestingActivity;

/**
 * Home: four tiles, each opening its screen on top of this one; back leaves through the exit
 * screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        openOnClick(R.id.rr_tv, TvActivity.class);
        openOnClick(R.id.rr_racer, RacerActivity.class);
        openOnClick(R.id.rr_reporter, ReporterActivity.class);
        openOnClick(R.id.rr_scanner, ScannerActivity.class);
    }

    private void openOnClick(int tileId, final Class<?> screen) {
        findViewById(tileId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /**
     * Back opens the exit screen and closes home; the exit screen's No opens a new home.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitTestingActivity.class));
        finish();
    }
}
