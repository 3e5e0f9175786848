/*
 * Downloads one promotion record from the API with Volley, saves its ads flag in AppPrefs, and
 * turns its three JSON arrays into AllHotAppDataBens lists held statically in CommonArray.
 * onCreate builds the queue and calls getData, which empties the three CommonArray lists before
 * posting the request. The success callback keeps the raw arrays in fields. Each decode task's
 * onPostExecute then starts the next task on the main thread, so the lists fill in a fixed order:
 * Cross_platform_data, then All_hotlink, then Accountwise_App. Anything reading CommonArray
 * meanwhile can see empty or partly filled lists.
 */
package com.teldeza.eightlivetvallchannels.Exit;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.teldeza.eightlivetvallchannels.sdk.APIClient;
import com.teldeza.eightlivetvallchannels.sdk.AppPrefs;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started service that fetches one JSON payload, then fills the three static lists in CommonArray
 * through a chain of three AsyncTasks. Nothing binds to it, and the last task in the chain, or a
 * failed request, stops it.
 */
public class MoreAppDownloadService extends Service {

    /**
     * Tag set on the request built in getData.
     */
    private static final String TAG_REQUEST = "MY_TAG";
    /**
     * Created in onCreate and stopped in onDestroy; getData adds its request here, so the queue
     * must exist first.
     */
    private RequestQueue mVolleyQueue;
    JsonObjectRequest jsonObjRequest;
    /**
     * Raw arrays from the response, kept so each finished decode task can hand the next array to
     * the following task; onResponse sets all three before the first task starts.
     */
    JSONArray All_hotlink;
    JSONArray Cross_platform_data;
    JSONArray Accountwise_App;

    /**
     * The queue is built before getData runs, because getData adds its request to it straight
     * away.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service", "Created");
        mVolleyQueue = Volley.newRequestQueue(this);
        getData();
    }

    /**
     * Returns null, so clients cannot bind; the service only runs when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.e("Service", "Bind");
        return null;
    }


    /**
     * Stopping the queue halts its dispatcher threads, so a request or retry still pending is not
     * delivered once the service is gone.
     */
    @Override
    public void onDestroy() {
        Log.e("Service", "Destroyed");
        mVolleyQueue.stop();
        super.onDestroy();
        stopSelf();
    }

    /**
     * Replaces the three shared lists with new empty ones before the request goes out, so data
     * from an earlier run is dropped even if this request fails. The request is a POST to
     * Displayrecord.php under APIClient.baseUrl(), with its query parameters fixed in the URL and
     * no JSON body object.
     */
    private void getData() {
        CommonArray.Cross_platform_data = new ArrayList<>();
        CommonArray.allHotAppDataBens = new ArrayList<>();
        CommonArray.Accountwise_App = new ArrayList<>();
        Uri.Builder builder = Uri.parse(APIClient.baseUrl() + "Displayrecord.php?PackageName=com.teldeza.freeonlineguide&&DAId=144").buildUpon();
        jsonObjRequest = new JsonObjectRequest(Request.Method.POST, builder.toString(), null, new Response.Listener<JSONObject>() {

            // Runs on the main thread. Keys are read in order, and getString or getJSONArray
            // throws on a missing key. If All_hotlink is absent, for example, Cross_platform_data
            // is already stored but no decode task starts and the lists stay empty.
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The ads flag is saved before any array is read, so it is kept even when a
                    // later key is missing.
                    new AppPrefs(MoreAppDownloadService.this.getApplicationContext()).setads_show_flag(response.getString("ads_show_flag"));
                    MoreAppDownloadService.this.Cross_platform_data = response.getJSONArray("Cross_platform_data");
                    MoreAppDownloadService.this.All_hotlink = response.getJSONArray("All_hotlink");
                    MoreAppDownloadService.this.Accountwise_App = response.getJSONArray("Accountwise_App");
                    new DecodeAppSettingData(MoreAppDownloadService.this.Cross_platform_data, "Cross_platform_data").execute();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            // When a ServerError carries a response, its body is decoded with the charset from its
            // headers and parsed as JSON, but the parsed object is not kept; decode or parse
            // failures are only printed.
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse errorResponse = error.networkResponse;
                if (error instanceof ServerError && errorResponse != null) {
                    try {
                        String res = new String(errorResponse.data, HttpHeaderParser.parseCharset(errorResponse.headers));
                        new JSONObject(res);
                        Log.e("", "");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                // Every Volley error ends the service here, leaving the CommonArray lists as the
                // empty ones getData created.
                stopSelf();
            }
        }) {
            // Sends a JSON content type with the POST; the request itself was given no body
            // object.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };


        // Initial timeout is 30000 ms, with Volley's default retry count and backoff multiplier;
        // with those defaults (one retry, multiplier 1) the retry waits 30000 + 30000 × 1 = 60000
        // ms.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);

    }

    /**
     * Decodes one JSON array into AllHotAppDataBens on a worker thread; the type string selects
     * both the CommonArray list it fills and which task onPostExecute starts next.
     */
    public class DecodeAppSettingData extends AsyncTask<Object, Integer, String> {

        JSONArray jsonArr;
        String type;

        public DecodeAppSettingData(JSONArray jsonArr, String type) {
            this.jsonArr = jsonArr;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Type names are matched ignoring case. A null or empty array adds nothing, but
         * onPostExecute still continues the chain. The adds to the shared CommonArray lists happen
         * on this worker thread.
         */
        @Override
        protected String doInBackground(Object... arg0) {
            try {
                if (this.type.equalsIgnoreCase("Cross_platform_data")) {
                    if (this.jsonArr != null && this.jsonArr.length() != 0) {
                        try {
                            // The try wraps the whole loop, so the first element missing a key
                            // ends decoding: if the third of five objects has no Icon, the first
                            // two stay in the list and the other three are dropped.
                            for (int j = 0; j < this.jsonArr.length(); j++) {
                                JSONObject jsonObject = this.jsonArr.getJSONObject(j);
                                AllHotAppDataBens dataBens = new AllHotAppDataBens();
                                dataBens.setAId(jsonObject.getString("AId"));
                                // All three branches label their items with this same category
                                // name.
                                dataBens.setCatArrayName("Cross Platform Data");
                                dataBens.setAppName(jsonObject.getString("AppName"));
                                dataBens.setPackageName(jsonObject.getString("PackageName"));
                                dataBens.setDAId(jsonObject.getString("DAId"));
                                // An empty Downloads or Views string is stored as "0"; a value
                                // such as "1200" is kept as text.
                                if (!jsonObject.getString("Downloads").equals("") && !jsonObject.getString("Downloads").equals(null)) {
                                    dataBens.setDownloads(jsonObject.getString("Downloads"));
                                } else {
                                    dataBens.setDownloads("0");
                                }
                                if (!jsonObject.getString("Views").equals("") && !jsonObject.getString("Views").equals(null)) {
                                    dataBens.setViews(jsonObject.getString("Views"));
                                } else {
                                    dataBens.setViews("0");
                                }
                                dataBens.setPromoBanner(jsonObject.getString("PromoBanner"));
                                dataBens.setLogo(jsonObject.getString("Logo"));
                                dataBens.setShortDiscription(jsonObject.getString("ShortDiscription"));
                                dataBens.setTId(jsonObject.getString("TId"));
                                dataBens.setPrimaryLogos(jsonObject.getString("PrimaryLogos"));
                                dataBens.setSsbanner(jsonObject.getString("ssbanner"));
                                dataBens.setIcon(jsonObject.getString("Icon"));
                                CommonArray.Cross_platform_data.add(dataBens);
                            }

                            // Logs the AId of the last element; reached only when every element
                            // decoded.
                            Log.e("All_hotlink ", " :: " + this.jsonArr.getJSONObject(this.jsonArr.length() - 1).getString("AId"));

                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                    }
                } else if (this.type.equalsIgnoreCase("All_hotlink")) {
                    if (this.jsonArr != null && this.jsonArr.length() != 0) {
                        try {
                            // Same field mapping as the first branch, but filling
                            // CommonArray.allHotAppDataBens.
                            for (int j = 0; j < this.jsonArr.length(); j++) {
                                JSONObject jsonObject = this.jsonArr.getJSONObject(j);
                                AllHotAppDataBens dataBens = new AllHotAppDataBens();
                                dataBens.setAId(jsonObject.getString("AId"));
                                dataBens.setCatArrayName("Cross Platform Data");
                                dataBens.setAppName(jsonObject.getString("AppName"));
                                dataBens.setPackageName(jsonObject.getString("PackageName"));
                                dataBens.setDAId(jsonObject.getString("DAId"));
                                if (!jsonObject.getString("Downloads").equals("") && !jsonObject.getString("Downloads").equals(null)) {
                                    dataBens.setDownloads(jsonObject.getString("Downloads"));
                                } else {
                                    dataBens.setDownloads("0");
                                }
                                if (!jsonObject.getString("Views").equals("") && !jsonObject.getString("Views").equals(null)) {
                                    dataBens.setViews(jsonObject.getString("Views"));
                                } else {
                                    dataBens.setViews("0");
                                }
                                dataBens.setPromoBanner(jsonObject.getString("PromoBanner"));
                                dataBens.setLogo(jsonObject.getString("Logo"));
                                dataBens.setShortDiscription(jsonObject.getString("ShortDiscription"));
                                dataBens.setTId(jsonObject.getString("TId"));
                                dataBens.setPrimaryLogos(jsonObject.getString("PrimaryLogos"));
                                dataBens.setSsbanner(jsonObject.getString("ssbanner"));
                                dataBens.setIcon(jsonObject.getString("Icon"));
                                CommonArray.allHotAppDataBens.add(dataBens);
                            }

                            Log.e("All_hotlink ", " :: " + this.jsonArr.getJSONObject(this.jsonArr.length() - 1).getString("AId"));

                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                    }
                } else if (!this.type.equalsIgnoreCase("Accountwise_App")) {

                } else if (this.jsonArr != null && this.jsonArr.length() != 0) {
                    // Reached only for Accountwise_App with a non-empty array; any other type
                    // lands in the empty branch above and decodes nothing.
                    try {
                        for (int j = 0; j < this.jsonArr.length(); j++) {
                            JSONObject jsonObject = this.jsonArr.getJSONObject(j);
                            AllHotAppDataBens dataBens = new AllHotAppDataBens();
                            dataBens.setAId(jsonObject.getString("AId"));
                            dataBens.setCatArrayName("Cross Platform Data");
                            dataBens.setAppName(jsonObject.getString("AppName"));
                            dataBens.setPackageName(jsonObject.getString("PackageName"));
                            dataBens.setDAId(jsonObject.getString("DAId"));
                            if (!jsonObject.getString("Downloads").equals("") && !jsonObject.getString("Downloads").equals(null)) {
                                dataBens.setDownloads(jsonObject.getString("Downloads"));
                            } else {
                                dataBens.setDownloads("0");
                            }
                            if (!jsonObject.getString("Views").equals("") && !jsonObject.getString("Views").equals(null)) {
                                dataBens.setViews(jsonObject.getString("Views"));
                            } else {
                                dataBens.setViews("0");
                            }
                            dataBens.setPromoBanner(jsonObject.getString("PromoBanner"));
                            dataBens.setLogo(jsonObject.getString("Logo"));
                            dataBens.setShortDiscription(jsonObject.getString("ShortDiscription"));
                            dataBens.setTId(jsonObject.getString("TId"));
                            dataBens.setPrimaryLogos(jsonObject.getString("PrimaryLogos"));
                            dataBens.setSsbanner(jsonObject.getString("ssbanner"));
                            dataBens.setIcon(jsonObject.getString("Icon"));
                            CommonArray.Accountwise_App.add(dataBens);
                        }

                        Log.e("Accountwise_App ", " :: " + this.jsonArr.getJSONObject(this.jsonArr.length() - 1).getString("AId"));

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                }
            } catch (Exception e) {
                // Anything thrown outside the inner tries is printed and a collection is
                // requested; the task still returns null, so onPostExecute runs.
                e.printStackTrace();
                System.gc();
            }
            return null;
        }

        /**
         * Runs on the main thread after each decode, so the three tasks never overlap. The
         * Accountwise_App case and any unknown type both end the service.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Decode the lists one after another, then stop the service
            if (this.type.equalsIgnoreCase("Cross_platform_data")) {
                new DecodeAppSettingData(MoreAppDownloadService.this.All_hotlink, "All_hotlink").execute();
            } else if (this.type.equalsIgnoreCase("All_hotlink")) {
                new DecodeAppSettingData(MoreAppDownloadService.this.Accountwise_App, "Accountwise_App").execute();
            } else if (this.type.equalsIgnoreCase("Accountwise_App")) {
                MoreAppDownloadService.this.stopSelf();
            } else {
                MoreAppDownloadService.this.stopSelf();
            }
        }
    }


}
