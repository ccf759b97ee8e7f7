/*
 * Holds one VIP member's profile as parsed from a JSON response, with plain accessors plus derived
 * views: a date-only birthday, masked phone and VIP numbers, and a boolean star flag. Each field
 * carries @Expose(serialize = false), so a Gson instance that honours @Expose fills it when
 * parsing but leaves it out when writing JSON. The JSON keys "id" and "phone" land in thisId and
 * phoneNo, and every other field is read under its own name.
 */
package com.wellaria.beauty4emp.network.bean.result;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import net.lanbezo.utils.DateUtil;

/**
 * Serializable, so an instance can go through Java serialization as long as its field values can;
 * here they are all Strings or primitives.
 */
public class VipInfoGetResult implements Serializable {
    /**
     * balance, balanceRatio and points are primitives, so they stay 0 when their keys are missing
     * from the JSON.
     */
    @Expose(serialize = false)
    private float balance;
    @Expose(serialize = false)
    private String balancePaySwitch;
    @Expose(serialize = false)
    private float balanceRatio;
    @Expose(serialize = false)
    private String birthday;
    @Expose(serialize = false)
    private String creTime;
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;
    /**
     * Raw flag text: isStar() turns it into a boolean, while getIsStar() returns it unchanged.
     */
    @Expose(serialize = false)
    private String isStar;
    @Expose(serialize = false)
    private String longDesc;
    @Expose(serialize = false)
    private String name;
    @Expose(serialize = false)
    private String nextSuggest;
    @Expose(serialize = false)
    @SerializedName("phone")
    private String phoneNo;
    @Expose(serialize = false)
    private String photo;
    @Expose(serialize = false)
    private int points;
    @Expose(serialize = false)
    private String sex;
    @Expose(serialize = false)
    private String shopId;
    @Expose(serialize = false)
    private String vipLevelId;
    @Expose(serialize = false)
    private String vipLevelName;
    @Expose(serialize = false)
    private String vipNo;
    @Expose(serialize = false)
    private String vipType;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getBalancePaySwitch() {
        return balancePaySwitch;
    }

    public void setBalancePaySwitch(String balancePaySwitch) {
        this.balancePaySwitch = balancePaySwitch;
    }

    public float getBalanceRatio() {
        return balanceRatio;
    }

    public void setBalanceRatio(float balanceRatio) {
        this.balanceRatio = balanceRatio;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCreTime() {
        return creTime;
    }

    public void setCreTime(String creTime) {
        this.creTime = creTime;
    }

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getIsStar() {
        return isStar;
    }

    public void setIsStar(String isStar) {
        this.isStar = isStar;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNextSuggest() {
        return nextSuggest;
    }

    public void setNextSuggest(String nextSuggest) {
        this.nextSuggest = nextSuggest;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getVipLevelId() {
        return vipLevelId;
    }

    public void setVipLevelId(String vipLevelId) {
        this.vipLevelId = vipLevelId;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getVipNo() {
        return vipNo;
    }

    public void setVipNo(String vipNo) {
        this.vipNo = vipNo;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    /**
     * Returns null for a null or empty birthday; otherwise hands the text to DateUtil with the
     * source pattern yyyy-MM-dd HH:mm:ss and the target pattern yyyy-MM-dd, so the time part is
     * dropped.
     */
    public String getBirthdayStr() {
        if (TextUtils.isEmpty(this.birthday))
            return null;
        return DateUtil.dateStringFromString(this.birthday, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    /**
     * Masks the phone number: null stays null, fewer than seven characters are returned unmasked,
     * and otherwise characters 3 to 5 are replaced by four asterisks.
     */
    public String getHidePhone() {
        if (this.phoneNo == null)
            return null;
        if (this.phoneNo.length() < 7)
            return this.phoneNo;
        // For example "1234567890" gives "123****7890" and "1234567" gives "123****7".
        return this.phoneNo.substring(0, 3) + "****" + this.phoneNo.substring(6);
    }

    /**
     * Same masking as getHidePhone, applied to vipNo: null stays null, fewer than seven characters
     * are returned as they are, and otherwise the result is the first three characters, four
     * asterisks and the rest from index 6.
     */
    public String getHideVipNo() {
        if (this.vipNo == null)
            return null;
        if (this.vipNo.length() < 7)
            return this.vipNo;
        return this.vipNo.substring(0, 3) + "****" + this.vipNo.substring(6);
    }

    /**
     * True only when the raw flag equals "Y" ignoring case, so "y" also counts; null, empty or any
     * other text gives false.
     */
    public boolean isStar() {
        if (this.isStar == null)
            return false;
        if (this.isStar.equalsIgnoreCase("Y"))
            return true;
        return false;
    }
}
