/*
 * Describes one order line in both JSON directions: each field with a plain @Expose is both read
 * and written when Gson honours @Expose. Four fields use other names in the JSON: thisId is "id",
 * itemId is "serviceItemId", num is "mdseNum" and name is "mdseServiceName". scheList and
 * categoryId carry no @Expose, so under that setting they are neither parsed nor sent and hold
 * only what their setters put there.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    @Expose
    @SerializedName("id")
    private String thisId;

    @Expose
    private String mdseId;

    @Expose
    @SerializedName("serviceItemId")
    private String itemId;

    /**
     * num is an int, so a missing "mdseNum" key leaves it at 0.
     */
    @Expose
    @SerializedName("mdseNum")
    private int num;

    /**
     * price, mdseServicePrice, amount and shouldPay are four independent floats; none is computed
     * from the others in this class.
     */
    @Expose
    private float price;

    @Expose
    private float mdseServicePrice;

    @Expose
    private float amount;

    @Expose
    private float shouldPay;

    @Expose
    @SerializedName("mdseServiceName")
    private String name;

    @Expose
    private String cardScheduleId;

    @Expose
    private String packageScheduleId;

    private List<OrderSchedule> scheList;

    private String categoryId;

    public OrderDetail() {
    }

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getMdseId() {
        return mdseId;
    }

    public void setMdseId(String mdseId) {
        this.mdseId = mdseId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getMdseServicePrice() {
        return mdseServicePrice;
    }

    public void setMdseServicePrice(float mdseServicePrice) {
        this.mdseServicePrice = mdseServicePrice;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getShouldPay() {
        return shouldPay;
    }

    public void setShouldPay(float shouldPay) {
        this.shouldPay = shouldPay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardScheduleId() {
        return cardScheduleId;
    }

    public void setCardScheduleId(String cardScheduleId) {
        this.cardScheduleId = cardScheduleId;
    }

    public String getPackageScheduleId() {
        return packageScheduleId;
    }

    public void setPackageScheduleId(String packageScheduleId) {
        this.packageScheduleId = packageScheduleId;
    }

    public List<OrderSchedule> getScheList() {
        return scheList;
    }

    public void setScheList(List<OrderSchedule> scheList) {
        this.scheList = scheList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
