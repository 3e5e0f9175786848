package com.teldeza.eightlivetvallchannels.AdsFlowWise;

/**
 * AdMob ad unit ids, set by SplashActivity from the server's ad settings; null until then.
 */
public class AllKeyList {
    public static String AM_AppID;
    public static String AM_INTERTITIAL;
    public static String AM_MEDIUM_RECTANGLE;
    public static String AM_NATIVE_BIG_HOME;
    public static String AD_BANNER;
}
