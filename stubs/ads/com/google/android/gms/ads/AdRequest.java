// Stand-in for the ad network's SDK (stubs/, see README): no ads are fetched; a load answers later
// on the main thread, and only an ad unit id is needed for it to succeed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    static final long ANSWER_MILLIS = 300;

    /**
     * Answers a load after ANSWER_MILLIS on the main thread, as a network would: a missing or
     * empty ad unit id fails, any other loads.
     */
    public void answer(final String adUnitId, final Runnable loaded, final Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    failed.accept(new LoadAdError("Missing ad unit id"));
                } else {
                    loaded.run();
                }
            }
        }, ANSWER_MILLIS);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
