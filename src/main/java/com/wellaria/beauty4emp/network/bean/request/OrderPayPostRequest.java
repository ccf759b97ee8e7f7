/*
 * Payment request for an order, built by the caller through setters and then written to JSON by
 * Gson. Every field is marked deserialize = false, so the class only travels outward. It pairs an
 * order id, sent under the key "id", with the VIP, the amounts, a pay way, optional activity and
 * card schedule ids and a list of OrderDetail lines.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellaria.beauty4emp.network.bean.OrderDetail;

import java.io.Serializable;
import java.util.List;

public class OrderPayPostRequest extends B4ERequest implements Serializable{

    /**
     * amount : 8800
     * shouldPay : 7800
     * payWay : CASH
     * activityId : R8ubJX3zhtT
     * cardScheduleId : R8ubJX3zhtT
     */

    @Expose(deserialize = false)
    @SerializedName("id")
    private String orderId;

    /**
     * Left null if unset; Gson then omits it unless configured to serialize nulls.
     */
    @Expose(deserialize = false)
    private String vipId;

    /**
     * Primitive int, so an unset amount is sent as 0 rather than left out of the JSON.
     */
    @Expose(deserialize = false)
    private int amount;

    /**
     * Also an int that defaults to 0; nothing here ties it to amount, so any relation between the
     * two is up to the caller.
     */
    @Expose(deserialize = false)
    private int shouldPay;

    /**
     * Free string with no check in this class; the pay way list request elsewhere in this package
     * offers the known values.
     */
    @Expose(deserialize = false)
    private String payWay;

    @Expose(deserialize = false)
    private String activityId;

    @Expose(deserialize = false)
    private String cardScheduleId;

    /**
     * Another int that is sent as 0 when never set.
     */
    @Expose(deserialize = false)
    private int appointmentAmount;

    /**
     * The list reference is stored as given; Gson writes each OrderDetail with its own field
     * rules.
     */
    @Expose(deserialize = false)
    private List<OrderDetail> detailList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getShouldPay() {
        return shouldPay;
    }

    public void setShouldPay(int shouldPay) {
        this.shouldPay = shouldPay;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCardScheduleId() {
        return cardScheduleId;
    }

    public void setCardScheduleId(String cardScheduleId) {
        this.cardScheduleId = cardScheduleId;
    }

    public int getAppointmentAmount() {
        return appointmentAmount;
    }

    public void setAppointmentAmount(int appointmentAmount) {
        this.appointmentAmount = appointmentAmount;
    }

    public List<OrderDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderDetail> detailList) {
        this.detailList = detailList;
    }
}
