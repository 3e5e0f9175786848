package com.teldeza.eightlivetvallchannels.AdsWithAdmobOnly;

/**
 * Facebook ad ids, set by SplashActivity from the server's ad settings; null until then.
 */
public class AllAdsKeyPlace {
    public static String BG_AppID;
    public static String BG_Banner_KEY;
    public static String BG_Intertitial_KEY;
    public static String BG_Native_Banner;
    public static String BG_Native_KEY;
    public static String BG_Rectangle_KEY;
}
