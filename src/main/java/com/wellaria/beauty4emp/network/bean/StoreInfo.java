/*
 * Holds one entry read from JSON, made up of an id from the key "id", a type, a business id and an
 * int num. All four are parsed but left out of output when Gson honours @Expose.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreInfo implements Serializable {
    public static final String TYPE_STORE_MDSE = "MDSE";
    /**
     * The material constant holds the string "METERIAL", so compare type with TYPE_STORE_MATERIAL
     * rather than with a retyped literal.
     */
    public static final String TYPE_STORE_MATERIAL = "METERIAL";

    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String type;

    @Expose(serialize = false)
    private String businessId;

    @Expose(serialize = false)
    private int num;

    public StoreInfo() {
    }

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
