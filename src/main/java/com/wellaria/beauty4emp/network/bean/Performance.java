/*
 * Holds one performance figure for an employee and a date, read from JSON. Every field is
 * @Expose(serialize = false), so when Gson honours @Expose it is parsed but left out of output.
 * The fields are public and also have getters and setters, so code may read or change them either
 * way. type is a plain string with five constants, "ITEM", "MDSE", "RECHARGE", "OTHER" and
 * "REWARD"; nothing here limits type to them.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Performance implements Serializable {
    public static final String TYPE_PERFORMANCE_ITEM = "ITEM";
    public static final String TYPE_PERFORMANCE_MDSE = "MDSE";
    public static final String TYPE_PERFORMANCE_RECHARGE = "RECHARGE";
    public static final String TYPE_PERFORMANCE_OTHER = "OTHER";
    public static final String TYPE_PERFORMANCE_REWARD = "REWARD";

    @Expose(serialize = false)
    public String dataDate;

    @Expose(serialize = false)
    public String employeeId;

    @Expose(serialize = false)
    public String type;

    @Expose(serialize = false)
    public float target;

    @Expose(serialize = false)
    public float performance;

    @Expose(serialize = false)
    public float commision;

    @Expose(serialize = false)
    public int totalOrder;

    @Expose(serialize = false)
    public int shopOrder;

    public Performance() {
    }

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getTarget() {
        return target;
    }

    public void setTarget(float target) {
        this.target = target;
    }

    public float getPerformance() {
        return performance;
    }

    public void setPerformance(float performance) {
        this.performance = performance;
    }

    public float getCommision() {
        return commision;
    }

    public void setCommision(float commision) {
        this.commision = commision;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public int getShopOrder() {
        return shopOrder;
    }

    public void setShopOrder(int shopOrder) {
        this.shopOrder = shopOrder;
    }
}
