package com.teldeza.eightlivetvallchannels.sdk;

import android.content.Context;

import com.teldeza.eightlivetvallchannels.Exit.AppPrefs5;

/**
 * The ad settings from the server, kept in the same "USER PREFS" file as AppPrefs5; the key
 * strings double as the stored key names.
 */
public class AppPrefs extends AppPrefs5 {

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

    public AppPrefs(Context context) {
        super(context);
    }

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
