// Stand-in for the ad network's SDK (stubs/, see README): show() puts up a plain full-screen box
// with the word Ad, which a tap or back closes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        request.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        }, new Consumer<LoadAdError>() {
            @Override
            public void accept(LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    /**
     * Unlike the SDK, which opens its own full-screen ad activity, this stub shows a Dialog over
     * the given activity, closed by a tap or back.
     */
    public void show(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View box = AdView.placeholder(activity);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(box);
        dialog.show();
    }
}
