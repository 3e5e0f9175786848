/*
 * Tests MoreAppDownloadService against a local server started by Fixtures.serve. Each test takes
 * the com.teldeza.freeonlineguide record from stubs/promo-records.json, edits it, serves it,
 * starts the service the way the app does, and waits for the ads flag in AppPrefs to turn
 * non-empty before checking the lists in CommonArray. The record is parsed again before each test,
 * so one test's edits never reach the next.
 */
package com.teldeza.eightlivetvallchannels;

import static com.teldeza.eightlivetvallchannels.Fixtures.names;
import static com.teldeza.eightlivetvallchannels.Fixtures.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.teldeza.eightlivetvallchannels.Exit.CommonArray;
import com.teldeza.eightlivetvallchannels.Exit.MoreAppDownloadService;
import com.teldeza.eightlivetvallchannels.sdk.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import standin.Phone;

/** MoreAppDownloadService: the promo lists from the server, and the rules of their decoding. */
@RunWith(RobolectricTestRunner.class)
public class PromoDownloadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Phone phone = new Phone();
    private JsonObject record;
    private HttpServer server;

    @Before
    public void reset() throws Exception {
        Fixtures.reset();
        record = JsonParser.parseString(Files.readString(Fixtures.RECORDS)).getAsJsonObject()
                .getAsJsonObject("com.teldeza.freeonlineguide");
    }

    @After
    public void stopServer() {
        // server is set only in download(), so every test has to call it before this runs.
        server.stop(0);
    }

    /** Serves the record, starts the service as the app does, and waits for the ads flag. */
    private void download() throws Exception {
        JsonObject records = new JsonObject();
        records.add("com.teldeza.freeonlineguide", record);
        server = Fixtures.serve(records.toString());
        app.startService(new Intent(app, MoreAppDownloadService.class));
        // A new AppPrefs on each poll reads the stored value; getads_show_flag gives "" until the
        // service has written the flag.
        waitUntil(phone, () -> !new AppPrefs(app).getads_show_flag().isEmpty());
    }

    @Test
    public void fillsTheThreeListsStoresTheFlagAndStops() throws Exception {
        download();
        // Waits further until the service is gone, so its whole run, not just the flag write, is
        // over before the lists are read.
        waitUntil(phone, () -> phone.service(MoreAppDownloadService.class) == null);
        assertEquals("1", new AppPrefs(app).getads_show_flag());
        assertEquals(Arrays.asList("Cricket Scores", "Radio Stations"), names(CommonArray.Cross_platform_data));
        assertEquals(Arrays.asList("News Reader", "Weather Today", "Movie Times"), names(CommonArray.allHotAppDataBens));
        assertEquals(Arrays.asList("Recipe Box", "Step Counter"), names(CommonArray.Accountwise_App));
        assertEquals("org.example.recipebox", CommonArray.Accountwise_App.get(0).getPackageName());
    }

    @Test
    public void emptyCountsBecomeZeroAndAnEntryMissingAKeyEndsItsList() throws Exception {
        JsonObject first = record.getAsJsonArray("Cross_platform_data").get(0).getAsJsonObject();
        // Blanking Downloads and Views on the first cross-platform entry checks that empty counts
        // come back as "0".
        first.addProperty("Downloads", "");
        first.addProperty("Views", "");
        // Without Logo, hotlink entry 1 ends that list, so only entry 0, News Reader, is kept; the
        // other two lists are unaffected.
        record.getAsJsonArray("All_hotlink").get(1).getAsJsonObject().remove("Logo");
        download();
        waitUntil(phone, () -> phone.service(MoreAppDownloadService.class) == null);
        assertEquals("0", CommonArray.Cross_platform_data.get(0).getDownloads());
        assertEquals("0", CommonArray.Cross_platform_data.get(0).getViews());
        assertEquals("2000", CommonArray.Cross_platform_data.get(1).getDownloads());
        assertEquals(Collections.singletonList("News Reader"), names(CommonArray.allHotAppDataBens));
        assertEquals(2, CommonArray.Accountwise_App.size());
    }

    @Test
    public void aReplyMissingAListDecodesNone() throws Exception {
        // With Accountwise_App gone, the assertions below expect no list to be filled and the
        // service still running after the flag appears.
        record.remove("Accountwise_App");
        download();
        assertEquals(0, CommonArray.Cross_platform_data.size() + CommonArray.allHotAppDataBens.size());
        assertNotNull(phone.service(MoreAppDownloadService.class));
    }
}
