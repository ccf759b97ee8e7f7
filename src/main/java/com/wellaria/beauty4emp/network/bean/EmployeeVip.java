/*
 * Holds one record read from JSON by Gson and adds two derived views of its fields: a masked copy
 * of vipNo and a boolean reading of the isStar text flag. Every field is marked @Expose(serialize
 * = false). When the Gson instance honours @Expose, the fields are filled while parsing but left
 * out when this object is written back to JSON.
 */
package com.wellaria.beauty4emp.network.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeVip implements Serializable {
    /**
     * The JSON key "id" maps onto thisId.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String photo;

    @Expose(serialize = false)
    private String vipId;

    @Expose(serialize = false)
    private String vipNo;

    @Expose(serialize = false)
    private String vipName;

    @Expose(serialize = false)
    private String sex;

    @Expose(serialize = false)
    private String isStar;

    /**
     * vipLevelId is an int, so a key missing from the JSON leaves it at 0 rather than null.
     */
    @Expose(serialize = false)
    private int vipLevelId;

    @Expose(serialize = false)
    private String vipLevelName;

    @Expose(serialize = false)
    private String name;

    public EmployeeVip() {
    }

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipNo() {
        return vipNo;
    }

    public void setVipNo(String vipNo) {
        this.vipNo = vipNo;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsStar() {
        return isStar;
    }

    public void setIsStar(String isStar) {
        this.isStar = isStar;
    }

    public int getVipLevelId() {
        return vipLevelId;
    }

    public void setVipLevelId(int vipLevelId) {
        this.vipLevelId = vipLevelId;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null for a null vipNo, and returns the number unchanged when it has fewer than 7
     * characters. Otherwise it keeps the first 3 characters, adds four asterisks and appends
     * everything from index 6 on, so characters 3 to 5 are dropped. For example, "1234567890"
     * gives "123" + "****" + "7890" = "123****7890", one character longer than the input.
     */
    public String getHideVipNo() {
        if (vipNo == null) return null;
        if (vipNo.length() < 7) {
            return vipNo;
        }
        return vipNo.substring(0, 3) + "****" + vipNo.substring(6);
    }

    /**
     * True only for "Y" or "y". Null, the empty string and any other value give false.
     */
    public boolean isStar() {
        if (TextUtils.isEmpty(isStar))
            return false;
        if (isStar.equalsIgnoreCase("Y"))
            return true;
        return false;
    }
}
