/*
 * Holds one promoted app's listing as plain string fields, with a getter and setter for each and
 * no parsing, validation or defaulting, so any field stays null until it is set. CommonArray keeps
 * shared lists of these objects and copies them field by field. The exit screen's grid reads the
 * name, package and image fields to draw a tile and to open the store page.
 */
package com.teldeza.eightlivetvallchannels.Exit;

public class AllHotAppDataBens {
    /**
     * PrimaryLogos is the first image source the exit grid tries, and it is used only when it ends
     * in .png or .jpg.
     */
    String PrimaryLogos,TId,CatArrayName;
    String AId;
    String AppName;
    String PackageName ;
    String DAId ;
    /**
     * Download and view counts arrive and stay as text; nothing here converts them to numbers.
     */
    String Downloads ;
    String Views ;
    String PromoBanner ;
    /**
     * Logo is the last image fallback, loaded when neither PrimaryLogos nor Icon ends in .png or
     * .jpg.
     */
    String Logo;
    String ShortDiscription  ;
    /**
     * Icon is the second image choice and, unlike the other two image fields, is loaded without
     * forcing a bitmap.
     */
    String Icon ;
   String ssbanner;

    public String getSsbanner() {
        return ssbanner;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public String getPrimaryLogos() {
        return PrimaryLogos;
    }

    public void setPrimaryLogos(String primaryLogos) {
        PrimaryLogos = primaryLogos;
    }

    public String getTId() {
        return TId;
    }

    public void setTId(String TId) {
        this.TId = TId;
    }

    public String getCatArrayName() {
        return CatArrayName;
    }

    public void setCatArrayName(String catArrayName) {
        CatArrayName = catArrayName;
    }

    public String getAId()
    {
        return AId;
    }

    public void setAId(String AId)
    {
        this.AId = AId;
    }

    public String getAppName()
    {
        return AppName;
    }

    public void setAppName(String AppName)
    {
        this.AppName = AppName;
    }

    public String getPackageName()
    {
        return PackageName;
    }

    public void setPackageName(String PackageName)
    {
        this.PackageName = PackageName;
    }

    public String getDAId()
    {
        return DAId;
    }

    public void setDAId(String DAId)
    {
        this.DAId = DAId;
    }

    public String getDownloads()
    {
        return Downloads;
    }

    public void setDownloads(String Downloads)
    {
        this.Downloads = Downloads;
    }

    public String getViews()
    {
        return Views;
    }

    public void setViews(String Views)
    {
        this.Views = Views;
    }

    public String getPromoBanner()
    {
        return PromoBanner;
    }

    public void setPromoBanner(String PromoBanner)
    {
        this.PromoBanner = PromoBanner;
    }

    public String getLogo()
    {
        return Logo;
    }

    public void setLogo(String Logo)
    {
        this.Logo = Logo;
    }

    public String getShortDiscription()
    {
        return ShortDiscription;
    }

    public void setShortDiscription(String ShortDiscription)
    {
        this.ShortDiscription = ShortDiscription;
    }

    public String getIcon()
    {
        return Icon;
    }

    public void setIcon(String Icon)
    {
        this.Icon = Icon;
    }
}
