// Stand-in for the ad network's SDK (stubs/, see README): a loaded banner is a plain box with the
// word Ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, which fetches an ad over the network, this stub fetches nothing. About 300
     * ms later it shows a plain box sized from adSize, or it fails when the ad unit id is null or
     * empty.
     */
    public void loadAd(AdRequest request) {
        request.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                float density = getResources().getDisplayMetrics().density;
                removeAllViews();
                addView(placeholder(getContext()), new LayoutParams((int) (adSize.widthDp * density),
                        (int) (adSize.heightDp * density), Gravity.CENTER));
                adListener.onAdLoaded();
            }
        }, new Consumer<LoadAdError>() {
            @Override
            public void accept(LoadAdError error) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /**
     * The plain box every stand-in ad shows.
     */
    public static TextView placeholder(Context context) {
        TextView box = new TextView(context);
        box.setText("Ad");
        box.setTextSize(24);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(0x4E, 0x34, 0x2E));
        box.setGravity(Gravity.CENTER);
        return box;
    }
}
