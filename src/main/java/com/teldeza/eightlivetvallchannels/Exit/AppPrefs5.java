package com.teldeza.eightlivetvallchannels.Exit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private "USER PREFS" preferences file; the key strings double as the stored key names.
 */
public   class AppPrefs5 {

    public String ads_show_flag="ads_show_flag";

    public String AlterNetInter="AlterNetInter";
    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public AppPrefs5(Context context)
    {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    /**
     * Returns "" when the flag was never written.
     */
    public String getads_show_flag() {return appSharedPref.getString(ads_show_flag, "");}

    /**
     * commit() writes synchronously on the calling thread, so the value is on disk when this
     * returns.
     */
    public void setads_show_flag(String agentLogin) {prefEditor.putString(ads_show_flag, agentLogin).commit();}

    public String getAlterNetInter() {return appSharedPref.getString(AlterNetInter, "");}

    public void setAlterNetInter(String agentLogin) {prefEditor.putString(AlterNetInter, agentLogin).commit();}
}
