package com.teldeza.eightlivetvallchannels.AdsFlowWise;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One AdMob interstitial shared by all screens: a screen loads it, and the next screen that asks
 * shows it.
 */
public class AllIntertitial {

    static InterstitialAd mInterstitialAd;
    static boolean loading;

    /**
     * Requests an interstitial with AllKeyList.AM_INTERTITIAL, unless one is loaded or loading.
     */
    public static void loadAds(Activity activity) {
        if (mInterstitialAd != null || loading) {
            return;
        }
        loading = true;
        InterstitialAd.load(activity, AllKeyList.AM_INTERTITIAL, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        loading = false;
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                        Log.e("AllIntertitial", "onAdFailedToLoad: " + error.getMessage());
                    }
                });
    }

    /**
     * Shows the loaded interstitial once; does nothing while none is loaded, even if one is still
     * loading.
     */
    public static void showAds(Activity activity) {
        if (mInterstitialAd != null) {
            InterstitialAd interstitialAd = mInterstitialAd;
            mInterstitialAd = null;
            interstitialAd.show(activity);
        }
    }
}
