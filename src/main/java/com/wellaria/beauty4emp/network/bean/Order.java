/*
 * Holds one order as read from the server: its identity, the member and officer, the amounts and
 * its detail lines. Every field is marked to be read from JSON and never written. A Gson that
 * honours @Expose therefore turns an Order back into JSON with no fields at all. The setters let
 * app code change values after parsing. Java serialization carries every field, the detail list
 * included, whatever the @Expose marks say.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Travels in intents as the "order" extra, so it and everything it holds are Serializable.
 */
public class Order implements Serializable {
    /**
     * The JSON key "id" maps onto this field, so the name thisId never appears in the payload.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String orderNo;

    @Expose(serialize = false)
    private String creTime;

    /**
     * Empty for an order without a member.
     */
    @Expose(serialize = false)
    private String vipId;

    @Expose(serialize = false)
    private String vipName;

    @Expose(serialize = false)
    private String vipHead;

    /**
     * amount is an int while shouldPay below is a float. Gson rejects a fractional JSON number
     * here, such as 12.5, where shouldPay would accept it.
     */
    @Expose(serialize = false)
    private int amount;

    @Expose(serialize = false)
    private float shouldPay;

    @Expose(serialize = false)
    private String officerId;

    @Expose(serialize = false)
    private String officerName;

    /**
     * An ORDER_SOURCE code value.
     */
    @Expose(serialize = false)
    private String source;

    @Expose(serialize = false)
    private String activityId;

    /**
     * This stays null when the JSON has no detailList key, so code that iterates it needs a null
     * check.
     */
    @Expose(serialize = false)
    private List<OrderDetail> detailList;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreTime() {
        return creTime;
    }

    public void setCreTime(String creTime) {
        this.creTime = creTime;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipHead() {
        return vipHead;
    }

    public void setVipHead(String vipHead) {
        this.vipHead = vipHead;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public float getShouldPay() {
        return shouldPay;
    }

    public void setShouldPay(float shouldPay) {
        this.shouldPay = shouldPay;
    }

    public String getOfficerId() {
        return officerId;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

    public String getOfficerName() {
        return officerName;
    }

    public void setOfficerName(String officerName) {
        this.officerName = officerName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through it show up in this
     * Order.
     */
    public List<OrderDetail> getDetailList() {
        return detailList;
    }

    /**
     * Stores the given reference as is. Later changes to the caller's list are seen by this Order.
     */
    public void setDetailList(List<OrderDetail> detailList) {
        this.detailList = detailList;
    }
}
