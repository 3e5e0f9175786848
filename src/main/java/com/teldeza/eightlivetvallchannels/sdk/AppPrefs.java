/*
 * Reads and writes single string settings in one private preferences file; every getter falls back
 * to "" and every setter commits its one key at once through the editor made in the constructor,
 * so the value is stored before the setter returns.
 */
package com.teldeza.eightlivetvallchannels.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private "USER PREFS" preferences file; the key strings double as the stored key names.
 * It holds the ads flag and the ad settings from the server.
 */
public class AppPrefs {

    /**
     * These key fields are instance fields, not constants, so changing one on an instance changes
     * which key that instance reads and writes.
     */
    public String ads_show_flag="ads_show_flag";

    public String AlterNetInter="AlterNetInter";
    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * f_ads and the fb_ and ad_ keys below hold the ad settings; this class only writes them.
     */
    public String f_ads = "f_ads";
    public String pri = "pri";
    public String fb_ad_id = "fb_ad_id";
    public String fb_ad_inter = "fb_ad_inter";
    public String fb_ad_native = "fb_ad_native";
    public String fb_ad_banner = "fb_ad_banner";
    public String fb_nav_banner = "fb_nav_banner";
    public String ad_id = "ad_id";
    public String ad_inter = "ad_inter";
    public String ad_native = "ad_native";
    public String ad_rect = "ad_rect";
    public String ad_banner = "ad_banner";

    public AppPrefs(Context context)
    {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // One editor serves every setter of this instance; since each setter commits right after
        // its put, no edit stays pending for a later setter to write along with its own.
        this.prefEditor = appSharedPref.edit();
    }

    public String getads_show_flag() {return appSharedPref.getString(ads_show_flag, "");}

    public void setads_show_flag(String value) {prefEditor.putString(ads_show_flag, value).commit();}

    public String getAlterNetInter() {return appSharedPref.getString(AlterNetInter, "");}

    public void setAlterNetInter(String value) {prefEditor.putString(AlterNetInter, value).commit();}

    /**
     * Returns "" when the priority was never written.
     */
    public String getPri() {return appSharedPref.getString(pri, "");}

    public void setPri(String value) {prefEditor.putString(pri, value).commit();}

    public void setF_ads(String value) {prefEditor.putString(f_ads, value).commit();}

    public void setFb_ad_id(String value) {prefEditor.putString(fb_ad_id, value).commit();}

    public void setFb_ad_inter(String value) {prefEditor.putString(fb_ad_inter, value).commit();}

    public void setFb_ad_native(String value) {prefEditor.putString(fb_ad_native, value).commit();}

    public void setFb_ad_banner(String value) {prefEditor.putString(fb_ad_banner, value).commit();}

    public void setFb_nav_banner(String value) {prefEditor.putString(fb_nav_banner, value).commit();}

    public void setAd_id(String value) {prefEditor.putString(ad_id, value).commit();}

    public void setAd_inter(String value) {prefEditor.putString(ad_inter, value).commit();}

    public void setAd_native(String value) {prefEditor.putString(ad_native, value).commit();}

    public void setAd_rect(String value) {prefEditor.putString(ad_rect, value).commit();}

    public void setAd_banner(String value) {prefEditor.putString(ad_banner, value).commit();}
}
