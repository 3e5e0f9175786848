package com.teldeza.eightlivetvallchannels;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllIntertitial;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllKeyList;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.Const;
import com.teldeza.eightlivetvallchannels.Exit.AllHotAppDataBens;
import com.teldeza.eightlivetvallchannels.Exit.CommonArray;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Phone;
import standin.PromoServer;

/**
 * What the tests share: the app's static state, which outlives each test in Robolectric's class
 * loader, the promo server stand-in, and a wait for work that arrives from other threads.
 */
public class Fixtures {

    public static final Path RECORDS = Paths.get("stubs/promo-records.json");

    public static void reset() throws Exception {
        CommonArray.Cross_platform_data = new ArrayList<>();
        CommonArray.allHotAppDataBens = new ArrayList<>();
        CommonArray.Accountwise_App = new ArrayList<>();
        Const.crossPlatformData = new ArrayList<>();
        AllKeyList.AM_INTERTITIAL = null;
        AllKeyList.AD_BANNER = null;
        Field loaded = AllIntertitial.class.getDeclaredField("mInterstitialAd");
        Field loading = AllIntertitial.class.getDeclaredField("loading");
        loaded.setAccessible(true);
        loading.setAccessible(true);
        loaded.set(null, null);
        loading.set(null, false);
        System.clearProperty("sdk.base.url");
    }

    /** Fills the three lists: cross-platform c1, c2; hotlink h1, h2, h3; account-wise a1, a2. */
    public static void fillLists() {
        add(CommonArray.Cross_platform_data, "c1", "c2");
        add(CommonArray.allHotAppDataBens, "h1", "h2", "h3");
        add(CommonArray.Accountwise_App, "a1", "a2");
    }

    private static void add(List<AllHotAppDataBens> list, String... names) {
        for (String name : names) {
            AllHotAppDataBens app = new AllHotAppDataBens();
            app.setAppName(name);
            app.setPackageName("org.example." + name);
            app.setPrimaryLogos("");
            app.setIcon("");
            app.setLogo("");
            list.add(app);
        }
    }

    /** Serves the records from the promo server stand-in and points the app at it. */
    public static HttpServer serve(String records) throws Exception {
        Path file = Files.createTempFile("records", ".json");
        Files.writeString(file, records);
        HttpServer server = PromoServer.start(file, 0);
        System.setProperty("sdk.base.url", PromoServer.baseUrl(server));
        return server;
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The app names the cells of a screen's grid show, in order. */
    public static List<String> gridNames(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.recyclerView_Trending);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
        }
        return names;
    }

    public static List<String> names(List<? extends AllHotAppDataBens> apps) {
        List<String> names = new ArrayList<>();
        for (AllHotAppDataBens app : apps) {
            names.add(app.getAppName());
        }
        return names;
    }

    /** Lets the phone handle what other threads deliver until done, without moving the app's clock. */
    public static void waitUntil(Phone phone, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        for (phone.settle(); !done.getAsBoolean(); phone.settle()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
