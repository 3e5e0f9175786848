/*
 * Starts MoreAppDownloadService, schedules a move to the next screen after six seconds, and
 * meanwhile fetches the remote settings with Retrofit. A successful reply rebuilds
 * Const.crossPlatformData, stores ad IDs in AppPrefs and in the static key fields of
 * AllAdsKeyPlace and AllKeyList, and preloads an interstitial. The timer opens SkipTestingActivity
 * when any of the three CommonArray lists has entries and MainActivity otherwise. That choice
 * depends on the CommonArray lists at that moment, which this class never writes, not on the Const
 * list the callback fills. The timer and the network call run independently, so either may finish
 * first.
 */
package com.teldeza.eightlivetvallchannels;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllIntertitial;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllKeyList;
import com.teldeza.eightlivetvallchannels.AdsFlowWise.Const;
import com.teldeza.eightlivetvallchannels.AdsWithAdmobOnly.AllAdsKeyPlace;
import com.teldeza.eightlivetvallchannels.Exit.CommonArray;
import com.teldeza.eightlivetvallchannels.Exit.MoreAppDownloadService;
import com.teldeza.eightlivetvallchannels.Exit.SkipTestingActivity;
import com.teldeza.eightlivetvallchannels.sdk.APIClient;
import com.teldeza.eightlivetvallchannels.sdk.APIInterface;
import com.teldeza.eightlivetvallchannels.sdk.AccountwiseApp;
import com.teldeza.eightlivetvallchannels.sdk.AllHotlink;
import com.teldeza.eightlivetvallchannels.sdk.AppPrefs;
import com.teldeza.eightlivetvallchannels.sdk.CrossPlatformDatum;
import com.teldeza.eightlivetvallchannels.sdk.MainAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * These three lists start empty and are replaced by the lists taken from the reply.
     */
    List<CrossPlatformDatum> crossPlatformDatumList = new ArrayList<>();
    Call<MainAd> mainAdCall;
    List<AllHotlink> allHotlinkArrayList = new ArrayList<>();
    List<AccountwiseApp> accountwiseAppArrayList = new ArrayList<>();
    AppPrefs prefs;
    /**
     * Created during construction on the main thread, so the delayed runnable runs on the main
     * thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The service is started before the timer, giving it the full six seconds before the lists
        // are checked.
        startService(new Intent(SplashActivity.this, MoreAppDownloadService.class));
        // The six-second delay is fixed and does not wait for the reply. The request is not
        // cancelled in onDestroy, so a reply that arrives after the next screen opens still
        // updates the settings.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A single entry in any one list is enough: for example, sizes 0, 3 and 0 open
                // SkipTestingActivity.
                if (CommonArray.Cross_platform_data.size() != 0 || CommonArray.allHotAppDataBens.size() != 0 || CommonArray.Accountwise_App.size() != 0)
                {
                    Intent i = new Intent(SplashActivity.this, SkipTestingActivity.class);
                    startActivity(i);
                    // Called right after startActivity so the slide transition applies to this
                    // switch.
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    finish();
                } else {
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    finish();
                }
            }
        }, 6000);
        prefs = new AppPrefs(this);
        // Builds the call, which enqueue then runs in the background; Retrofit on Android delivers
        // the callback on the main thread.
        mainAdCall = APIClient.getClient().create(APIInterface.class).doGetListResources();
        mainAdCall.enqueue(new Callback<MainAd>() {
            @Override
            public void onResponse(Call<MainAd> call, Response<MainAd> response) {
                // A null body or json_data section throws and is caught below, so any settings not
                // yet reached keep their old values.
                try {
                    accountwiseAppArrayList =  response.body().getAccountwiseApp();
                    allHotlinkArrayList = response.body().getAllHotlink();
                    crossPlatformDatumList = response.body().getCrossPlatformData();
                    // Swaps in a fresh list, so a second reply rebuilds the data instead of
                    // appending to the first; code still holding the old list keeps its old
                    // contents.
                    Const.crossPlatformData = null;
                    Const.crossPlatformData = new ArrayList<>();

                    if (allHotlinkArrayList != null) {

                        // Each hotlink is copied into a new CrossPlatformDatum, carrying only
                        // name, logo, package, promo banner and short description.
                        for (int i = 0; i < allHotlinkArrayList.size(); i++) {
                            CrossPlatformDatum datum = new CrossPlatformDatum();
                            datum.setAppName(allHotlinkArrayList.get(i).getAppName());
                            datum.setLogo(allHotlinkArrayList.get(i).getLogo());
                            datum.setPackageName(allHotlinkArrayList.get(i).getPackageName());
                            datum.setPromoBanner(allHotlinkArrayList.get(i).getPromoBanner());
                            datum.setShortDiscription(allHotlinkArrayList.get(i).getShortDiscription());
                            Const.crossPlatformData.add(datum);
                        }
                    }
                    // Const.cnt counts the hotlink entries at the front of the list.
                    Const.cnt = allHotlinkArrayList != null ? allHotlinkArrayList.size() : 0;
                    if (crossPlatformDatumList != null) {
                        // The reply's own cross-platform list is shuffled in place and appended
                        // after the hotlinks. For example, 2 hotlinks and 3 cross-platform entries
                        // give cnt = 2, indexes 0–1 for hotlinks and 2–4 for cross-platform
                        // entries.
                        Collections.shuffle(crossPlatformDatumList);
                        Const.crossPlatformData.addAll(crossPlatformDatumList);
                    }
                    Const.cf = response.body().getJsonData().getCF();
                    Const.curl = response.body().getJsonData().getCURL();

                    // From here on each value is written one by one, so an exception part-way
                    // leaves the earlier ones stored and the later ones unchanged.
                    prefs.setF_ads(response.body().getAdsShowFlag());
                    prefs.setPri(response.body().getJsonData().getAMFBPriority());

                    prefs.setFb_ad_id(response.body().getJsonData().getFBAppID());
                    prefs.setFb_ad_inter(response.body().getJsonData().getFBINTERSTITIAL());
                    prefs.setFb_ad_native(response.body().getJsonData().getFBNATIVE());
                    prefs.setFb_ad_banner(response.body().getJsonData().getFBADAPTIVEBANNER());
                    prefs.setAd_rect(response.body().getJsonData().getFBRECTANGLE());
                    prefs.setFb_nav_banner(response.body().getJsonData().getFBNATIVEBANNER());

                    prefs.setAd_id(response.body().getJsonData().getAMAPPID());
                    prefs.setAd_inter(response.body().getJsonData().getAMINTERSTITIAL());
                    prefs.setAd_native(response.body().getJsonData().getAMNATIVE());
                    prefs.setAd_rect(response.body().getJsonData().getAMRECTANGLE());
                    prefs.setAd_banner(response.body().getJsonData().getAMADAPTIVEBANNER());

                    Log.e("Tester", "onResponse:dfds "+prefs.getPri());
                    AllAdsKeyPlace.BG_AppID = response.body().getJsonData().getFBAppID();
                    AllAdsKeyPlace.BG_Banner_KEY = response.body().getJsonData().getFBBANNER();
                    AllAdsKeyPlace.BG_Intertitial_KEY = response.body().getJsonData().getFBINTERSTITIAL();
                    AllAdsKeyPlace.BG_Native_Banner = response.body().getJsonData().getFBNATIVEBANNER();
                    AllAdsKeyPlace.BG_Native_KEY = response.body().getJsonData().getFBNATIVE();
                    AllAdsKeyPlace.BG_Rectangle_KEY = response.body().getJsonData().getFBRECTANGLE();

                    AllKeyList.AM_AppID = response.body().getJsonData().getAMAPPID();
                    AllKeyList.AM_INTERTITIAL = response.body().getJsonData().getAMINTERSTITIAL();
                    AllKeyList.AM_MEDIUM_RECTANGLE = response.body().getJsonData().getAMRECTANGLE();
                    AllKeyList.AM_NATIVE_BIG_HOME = response.body().getJsonData().getAMNATIVE();
                    AllKeyList.AD_BANNER = response.body().getJsonData().getAMBANNER();

                    // Runs after the key fields above are assigned, so a load that reads them uses
                    // the fetched values.
                    AllIntertitial.loadAds(SplashActivity.this);

                    Collections.shuffle(accountwiseAppArrayList);

                    // Account-wise entries are appended last, after the cross-platform ones. The
                    // final order is hotlinks, shuffled cross-platform entries, then shuffled
                    // account-wise entries, and cnt still counts only the hotlinks.
                    if (accountwiseAppArrayList != null) {

                        for (int i = 0; i < accountwiseAppArrayList.size(); i++) {
                            CrossPlatformDatum datum = new CrossPlatformDatum();
                            datum.setAppName(accountwiseAppArrayList.get(i).getAppName());
                            datum.setLogo(accountwiseAppArrayList.get(i).getLogo());
                            datum.setPackageName(accountwiseAppArrayList.get(i).getPackageName());
                            datum.setPromoBanner(accountwiseAppArrayList.get(i).getPromoBanner());
                            datum.setShortDiscription(accountwiseAppArrayList.get(i).getShortDiscription());
                            Const.crossPlatformData.add(datum);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<MainAd> call, Throwable t) {
                // No settings change on failure, and the timer still moves on.
                Log.e("Error",String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A screen left before the 6 seconds are up opens no next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
