package com.teldeza.eightlivetvallchannels.AdsFlowWise;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AllBannerAds {

    /**
     * Loads a large AdMob banner with AllKeyList.AD_BANNER into the container. The placeholder
     * image shows until the banner is there, and stays when the load fails.
     */
    public static void Large_Banner(Activity activity, final FrameLayout container, final ImageView placeholder) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(AllKeyList.AD_BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                placeholder.setVisibility(View.GONE);
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("AllBannerAds", "onAdFailedToLoad: " + error.getMessage());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
