/*
 * Holds three process-wide lists of promoted app listings and two helpers: one opens an app's
 * store page, and the other expands a list to a fixed length by repeating it. The lists are static
 * and mutable, so any code that adds to, clears or shuffles them changes what every later reader
 * sees. The exit screen concatenates all three and shuffles two of them in place.
 */
package com.teldeza.eightlivetvallchannels.Exit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class CommonArray {

    public static ArrayList<AllHotAppDataBens> Cross_platform_data=new ArrayList<>();
    public static ArrayList<AllHotAppDataBens>allHotAppDataBens=new ArrayList<>();
    public static ArrayList<AllHotAppDataBens>Accountwise_App=new ArrayList<>();


    public static void getApp(Context mContext, String PackageName) {
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PackageName)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns itemCount copies that cycle through the source from its start, e.g. itemCount 5 over
     * a list of 2 gives indices 0,1,0,1,0. The source must be non-empty, because the modulo
     * divides by its size.
     */
    public static ArrayList<AllHotAppDataBens> getAssestImageArray(int itemCount, ArrayList<AllHotAppDataBens> allHotAppDataBens) {
        int mPosition= 0;
        ArrayList<AllHotAppDataBens> mDetectedArray = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            if (i % allHotAppDataBens.size() == 0 || i == 0) {
                mPosition = 0;
            } else {
                mPosition = mPosition + 1;
            }
            // Each entry is a new object, so calling setters on the result leaves the source
            // entries unchanged.
            AllHotAppDataBens mData = new AllHotAppDataBens();
            mData.setAId(allHotAppDataBens.get(mPosition).getAId());
            mData.setCatArrayName(allHotAppDataBens.get(mPosition).getCatArrayName());
            mData.setAppName(allHotAppDataBens.get(mPosition).getAppName());
            mData.setPackageName(allHotAppDataBens.get(mPosition).getPackageName());
            mData.setDAId(allHotAppDataBens.get(mPosition).getDAId());
            mData.setDownloads(allHotAppDataBens.get(mPosition).getDownloads());
            mData.setViews(allHotAppDataBens.get(mPosition).getViews());
            mData.setPromoBanner(allHotAppDataBens.get(mPosition).getPromoBanner());
            mData.setLogo(allHotAppDataBens.get(mPosition).getLogo());
            mData.setShortDiscription(allHotAppDataBens.get(mPosition).getShortDiscription());
            mData.setTId(allHotAppDataBens.get(mPosition).getTId());
            mData.setPrimaryLogos(allHotAppDataBens.get(mPosition).getPrimaryLogos());
            mData.setSsbanner(allHotAppDataBens.get(mPosition).getSsbanner());
            mData.setIcon(allHotAppDataBens.get(mPosition).getIcon());
            mDetectedArray.add(mData);
        }
        return mDetectedArray;
    }

}
