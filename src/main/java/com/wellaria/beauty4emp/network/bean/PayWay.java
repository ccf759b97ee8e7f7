/*
 * Describes one payment method: a code, a display name and two float ratios, all plain @Expose
 * fields that Gson both reads and writes when it honours @Expose. selected has no @Expose, so it
 * stays out of the JSON. The no-arg constructor sets nothing, so selected is false on a parsed
 * object until setSelected changes it.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PayWay implements Serializable {
    @Expose
    private String payWay;

    @Expose
    private String name;

    @Expose
    private float discountRatio;

    @Expose
    private float performanceRatio;

    private boolean selected;

    public PayWay() {
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(float discountRatio) {
        this.discountRatio = discountRatio;
    }

    public float getPerformanceRatio() {
        return performanceRatio;
    }

    public void setPerformanceRatio(float performanceRatio) {
        this.performanceRatio = performanceRatio;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
