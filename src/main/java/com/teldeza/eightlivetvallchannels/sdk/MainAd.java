/*
 * Plain Gson model of the server reply: Gson fills the private fields by reflection from the JSON
 * keys, and the getters only hand the stored values back. The nested JsonData is read from the
 * json_data section.
 */
package com.teldeza.eightlivetvallchannels.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's record for this app: the promo lists, the ads flag and the ad settings.
 */
public class MainAd {

    /**
     * The annotation values are the exact JSON keys, so renaming the Java field does not change
     * what is read.
     */
    @SerializedName("ads_show_flag")
    private String adsShowFlag;
    /**
     * A missing key leaves the field null rather than an empty list, because the field has no
     * initializer.
     */
    @SerializedName("Cross_platform_data")
    private List<CrossPlatformDatum> crossPlatformData;
    @SerializedName("All_hotlink")
    private List<AllHotlink> allHotlink;
    @SerializedName("Accountwise_App")
    private List<AccountwiseApp> accountwiseApp;
    @SerializedName("json_data")
    private JsonData jsonData;

    public String getAdsShowFlag() {
        return adsShowFlag;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller that changes it changes this record.
     */
    public List<CrossPlatformDatum> getCrossPlatformData() {
        return crossPlatformData;
    }

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    public List<AccountwiseApp> getAccountwiseApp() {
        return accountwiseApp;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    /**
     * Ad settings: the AM keys are AdMob's, the FB keys Facebook's.
     */
    public static class JsonData {
        private String CF, CURL, AMFBPriority;
        private String FBAppID, FBBANNER, FBINTERSTITIAL, FBNATIVE, FBNATIVEBANNER, FBADAPTIVEBANNER, FBRECTANGLE;
        private String AMAPPID, AMBANNER, AMINTERSTITIAL, AMNATIVE, AMRECTANGLE, AMADAPTIVEBANNER;

        public String getCF() {
            return CF;
        }

        public String getCURL() {
            return CURL;
        }

        public String getAMFBPriority() {
            return AMFBPriority;
        }

        public String getFBAppID() {
            return FBAppID;
        }

        public String getFBBANNER() {
            return FBBANNER;
        }

        public String getFBINTERSTITIAL() {
            return FBINTERSTITIAL;
        }

        public String getFBNATIVE() {
            return FBNATIVE;
        }

        public String getFBNATIVEBANNER() {
            return FBNATIVEBANNER;
        }

        public String getFBADAPTIVEBANNER() {
            return FBADAPTIVEBANNER;
        }

        public String getFBRECTANGLE() {
            return FBRECTANGLE;
        }

        public String getAMAPPID() {
            return AMAPPID;
        }

        public String getAMBANNER() {
            return AMBANNER;
        }

        public String getAMINTERSTITIAL() {
            return AMINTERSTITIAL;
        }

        public String getAMNATIVE() {
            return AMNATIVE;
        }

        public String getAMRECTANGLE() {
            return AMRECTANGLE;
        }

        public String getAMADAPTIVEBANNER() {
            return AMADAPTIVEBANNER;
        }
    }
}
