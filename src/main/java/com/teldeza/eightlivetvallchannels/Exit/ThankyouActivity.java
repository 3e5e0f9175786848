/*
 * Sets a full-screen layout in onCreate and schedules one delayed callback that ends every
 * activity of the task.
 */
package com.teldeza.eightlivetvallchannels.Exit;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.teldeza.eightlivetvallchannels.R;

/**
 * Last screen: thanks the user, then closes the app with all of its screens.
 */
public class ThankyouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A Handler built with no argument uses the current thread's looper, the main one in
        // onCreate, so the runnable runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
