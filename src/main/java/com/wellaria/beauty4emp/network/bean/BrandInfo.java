/*
 * Brand record read from the server: id, name, acronym, default language, price-lock value and
 * logo, all kept as strings.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandInfo implements Serializable {

    @SerializedName(value = "id")
    @Expose(serialize = false)
    private String thisId;

    @Expose(serialize = false)
    private String name;

    @Expose(serialize = false)
    private String acronym;

    @Expose(serialize = false)
    private String defaultLanguage;

    /**
     * priceLock stays a raw string; unlike ActivityInfo and BusinessRole, no helper here turns it
     * into a boolean, so callers compare the text themselves.
     */
    @Expose(serialize = false)
    private String priceLock;

    @Expose(serialize = false)
    private String logo;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public String getPriceLock() {
        return priceLock;
    }

    public void setPriceLock(String priceLock) {
        this.priceLock = priceLock;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
