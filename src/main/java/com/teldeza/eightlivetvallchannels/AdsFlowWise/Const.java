package com.teldeza.eightlivetvallchannels.AdsFlowWise;

import com.teldeza.eightlivetvallchannels.sdk.CrossPlatformDatum;

import java.util.ArrayList;
import java.util.List;

/**
 * Promo settings from the server's reply, filled by SplashActivity.
 */
public class Const {
    public static List<CrossPlatformDatum> crossPlatformData = new ArrayList<>();
    /**
     * How many hotlink entries stand at the front of crossPlatformData.
     */
    public static int cnt;
    public static String cf;
    public static String curl;
}
