/*
 * Card definition sent and received as JSON: identity, type and apply object, threshold, reduction
 * and discount amounts, two stacking flags and a disallowed pay-way value.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable {

    @Expose
    @SerializedName(value = "id")
    private String thisId;
    @Expose
    private String name;
    @Expose
    private String cardType;
    @Expose
    private String applyObject;
    /**
     * Float fields keep 0 when the JSON omits their keys, and a float holds only about seven
     * significant digits.
     */
    @Expose
    private float leastCost;
    @Expose
    private float reduceCost;
    @Expose
    private float discount;
    /**
     * Gson matches field names exactly, so these read the keys "cardSuperPosition" and
     * "discountSuperPosition" with a capital P, unlike CardSchedule's "cardSuperposition"; this
     * class has no boolean helper for them.
     */
    @Expose
    private String cardSuperPosition;
    @Expose
    private String discountSuperPosition;
    /**
     * Kept as a single string; this class does not parse its format.
     */
    @Expose
    private String notAllowPayWay;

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

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getApplyObject() {
        return applyObject;
    }

    public void setApplyObject(String applyObject) {
        this.applyObject = applyObject;
    }

    public float getLeastCost() {
        return leastCost;
    }

    public void setLeastCost(float leastCost) {
        this.leastCost = leastCost;
    }

    public float getReduceCost() {
        return reduceCost;
    }

    public void setReduceCost(float reduceCost) {
        this.reduceCost = reduceCost;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getCardSuperPosition() {
        return cardSuperPosition;
    }

    public void setCardSuperPosition(String cardSuperPosition) {
        this.cardSuperPosition = cardSuperPosition;
    }

    public String getDiscountSuperPosition() {
        return discountSuperPosition;
    }

    public void setDiscountSuperPosition(String discountSuperPosition) {
        this.discountSuperPosition = discountSuperPosition;
    }

    public String getNotAllowPayWay() {
        return notAllowPayWay;
    }

    public void setNotAllowPayWay(String notAllowPayWay) {
        this.notAllowPayWay = notAllowPayWay;
    }
}
