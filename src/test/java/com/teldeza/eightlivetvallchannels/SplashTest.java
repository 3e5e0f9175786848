/*
 * Launches the app as a phone's launcher would and checks the splash screen. It expects the splash
 * screen to download promo records from a local HTTP server started by Fixtures.serve. It also
 * expects the settings to be stored in AppPrefs and in static fields of AllKeyList, Const,
 * AllAdsKeyPlace and CommonArray, and the next screen to open after six seconds. The reply arrives
 * over a real socket, so the tests poll with waitUntil until its effects show. The results live in
 * static fields that outlast a test, which is why each test first calls Fixtures.reset().
 */
package com.teldeza.eightlivetvallchannels;

import static com.teldeza.eightlivetvallchannels.Fixtures.names;
import static com.teldeza.eightlivetvallchannels.Fixtures.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllKeyList;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.Const;
import com.teldeza.eightlivetvallchannels.AdsWithAdmobOnly.AllAdsKeyPlace;
import com.teldeza.eightlivetvallchannels.Exit.CommonArray;
import com.teldeza.eightlivetvallchannels.Exit.MoreAppDownloadService;
import com.teldeza.eightlivetvallchannels.Exit.SkipTestingActivity;
import com.teldeza.eightlivetvallchannels.sdk.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import standin.Phone;

/** The launcher screen: the promo download, the ad settings and the next screen after 6 seconds. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Phone phone = new Phone();

    @Before
    public void reset() throws Exception {
        Fixtures.reset();
    }

    @Test
    public void withTheServerItStoresTheSettingsAndOpensTheSkipScreen() throws Exception {
        HttpServer server = Fixtures.serve(Files.readString(Fixtures.RECORDS));
        phone.launch();
        assertTrue(phone.top() instanceof SplashActivity);
        // The download counts as done once the banner key is set and MoreAppDownloadService has
        // stopped itself, since Phone drops services that stopped.
        waitUntil(phone, () -> AllKeyList.AD_BANNER != null && phone.service(MoreAppDownloadService.class) == null);
        server.stop(0);

        AppPrefs prefs = new AppPrefs(phone.top());
        assertEquals("AM", prefs.getPri());
        // the AdMob rectangle replaces the Facebook one
        assertEquals("am-rect-1", prefs.appSharedPref.getString(prefs.ad_rect, null));
        assertEquals("fb-inter-1", AllAdsKeyPlace.BG_Intertitial_KEY);
        assertEquals("am-inter-1", AllKeyList.AM_INTERTITIAL);
        assertEquals("1", Const.cf);
        assertEquals(3, Const.cnt);
        assertEquals(7, Const.crossPlatformData.size());
        assertEquals(Arrays.asList("News Reader", "Weather Today", "Movie Times"), names(Const.crossPlatformData).subList(0, 3));
        // The three CommonArray lists split the same seven apps between them.
        assertEquals(7, CommonArray.Cross_platform_data.size() + CommonArray.allHotAppDataBens.size() + CommonArray.Accountwise_App.size());

        // These two steps of 5900 and 100 ms bracket the six-second delay. The splash screen is
        // still on top after the first step, and the skip screen replaces it after the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        phone.settle();
        assertTrue(phone.top() instanceof SplashActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        phone.settle();
        assertTrue(phone.top() instanceof SkipTestingActivity);
        assertEquals(1, phone.screens());
    }

    @Test
    public void aReplyWithoutHotlinksOrCrossPlatformAppsStillStoresTheSettings() throws Exception {
        JsonObject records = JsonParser.parseString(Files.readString(Fixtures.RECORDS)).getAsJsonObject();
        // Both keys are removed from the app's own record before it is served.
        records.getAsJsonObject("com.teldeza.freeonlineguide").remove("All_hotlink");
        records.getAsJsonObject("com.teldeza.freeonlineguide").remove("Cross_platform_data");
        HttpServer server = Fixtures.serve(records.toString());
        // Setting the field to null lets the wait tell when the download has set it again.
        Const.crossPlatformData = null;
        phone.launch();
        waitUntil(phone, () -> Const.crossPlatformData != null);
        server.stop(0);
        // cnt falls from 3 to 0 without All_hotlink, while the interstitial key is still stored.
        assertEquals(0, Const.cnt);
        assertEquals("am-inter-1", AllKeyList.AM_INTERTITIAL);
        // Without Cross_platform_data, crossPlatformData still holds two apps.
        assertEquals(2, Const.crossPlatformData.size());
    }

    @Test
    public void withNoAnswerTheListsStayEmptyAndHomeOpens() throws Exception {
        // The socket takes a free port and closes when the try block ends. The URL then points at
        // a port with nothing listening, so the download fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("sdk.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        phone.launch();
        // With no reply, home opens after six seconds instead of the skip screen, and the lists
        // stay empty rather than null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        phone.settle();
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(0, CommonArray.Cross_platform_data.size() + CommonArray.allHotAppDataBens.size() + CommonArray.Accountwise_App.size());
        assertEquals(0, Const.crossPlatformData.size());
    }
}
