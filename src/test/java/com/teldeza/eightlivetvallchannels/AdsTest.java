/*
 * Robolectric tests for the large banner and the shared interstitial, driven through Phone. Each
 * test sets an AllKeyList id or leaves it null, starts a screen, calls phone.pass with AD_ANSWER
 * so the ad callbacks can arrive, then checks the banner container or whether a dialog is up.
 */
package com.teldeza.eightlivetvallchannels;

import static com.teldeza.eightlivetvallchannels.Fixtures.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllKeyList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.Phone;

/** The large banner and the interstitial, with and without their ad unit ids. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final Duration AD_ANSWER = Duration.ofMillis(500);
    private final Phone phone = new Phone();

    @Before
    public void reset() throws Exception {
        // AllIntertitial and AllKeyList keep their state in static fields, so without this reset
        // an id or an ad loaded in an earlier test would carry into this one.
        Fixtures.reset();
    }

    @Test
    public void bannerFillsMainContainerAndHidesThePlaceholder() throws Exception {
        AllKeyList.AD_BANNER = "banner-unit";
        phone.start(intent(ReporterActivity.class));
        phone.pass(AD_ANSWER);
        FrameLayout container = phone.top().findViewById(R.id.MainContainer);
        // onAdLoaded adds the AdView after the layout's own children, so the last child is the one
        // checked.
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AdView);
        assertEquals(View.GONE, phone.top().findViewById(R.id.img_square).getVisibility());
    }

    @Test
    public void withoutABannerIdThePlaceholderStays() throws Exception {
        phone.start(intent(ReporterActivity.class));
        phone.pass(AD_ANSWER);
        FrameLayout container = phone.top().findViewById(R.id.MainContainer);
        // With a null unit id no AdView is added, so only the layout's own child is there, and the
        // placeholder is never hidden.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.img_square).getVisibility());
    }

    @Test
    public void interstitialLoadedOnOneScreenShowsOnceWhenTheNextOpens() throws Exception {
        AllKeyList.AM_INTERTITIAL = "interstitial-unit";
        phone.start(intent(MainActivity.class));
        // MainActivity calls showAds right after loadAds, before the load can answer, so nothing
        // shows yet.
        assertNull(phone.dialog());
        phone.pass(AD_ANSWER);
        phone.tap("rr_racer", 1);
        assertNotNull(phone.dialog());
        phone.back();
        // Back dismisses the ad, leaving RacerActivity on top.
        assertNull(phone.dialog());
        assertTrue(phone.top() instanceof RacerActivity);
        phone.back();
        phone.tap("rr_reporter", 1);
        // showAds cleared mInterstitialAd when it showed the ad, so the reporter screen has
        // nothing loaded to show.
        assertNull(phone.dialog());
    }

    @Test
    public void withoutAnInterstitialIdNothingShows() throws Exception {
        phone.start(intent(MainActivity.class));
        phone.pass(AD_ANSWER);
        phone.tap("rr_racer", 1);
        assertNull(phone.dialog());
        assertTrue(phone.top() instanceof RacerActivity);
    }
}
