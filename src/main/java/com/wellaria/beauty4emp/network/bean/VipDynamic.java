/*
 * Holds one entry read from JSON, made up of six strings: an id from the key "id", a type, a shop
 * name, an employee name, a long description and stateTime. Each field is @Expose(serialize =
 * false), so when Gson honours @Expose it is parsed but left out of output.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipDynamic implements Serializable {
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String type;

    @Expose(serialize = false)
    private String shopName;

    @Expose(serialize = false)
    private String employeeName;

    @Expose(serialize = false)
    private String longDesc;

    /**
     * stateTime is kept as the raw string from the JSON; no date parsing or formatting happens in
     * this class.
     */
    @Expose(serialize = false)
    private String stateTime;

    public VipDynamic() {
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getStateTime() {
        return stateTime;
    }

    public void setStateTime(String stateTime) {
        this.stateTime = stateTime;
    }
}
