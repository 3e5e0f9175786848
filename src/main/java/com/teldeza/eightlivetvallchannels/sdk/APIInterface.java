package com.teldeza.eightlivetvallchannels.sdk;

import retrofit2.Call;
import retrofit2.http.POST;

public interface APIInterface {

    /**
     * The same record MoreAppDownloadService reads; its json_data section holds the ad settings.
     */
    @POST("Displayrecord.php?PackageName=com.teldeza.freeonlineguide&DAId=144")
    Call<MainAd> doGetListResources();
}
