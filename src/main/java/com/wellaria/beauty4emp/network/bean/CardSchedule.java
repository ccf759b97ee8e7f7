/*
 * Card schedule entry read from the server. It holds the card's ids and name, its type and apply
 * object, threshold, reduction and discount amounts, usage and stacking switches as strings, and a
 * locally set selectedDetailId. Only the two stacking switches have boolean helpers; callers
 * compare the other switches as text.
 */
package com.wellaria.beauty4emp.network.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardSchedule implements Serializable {

    /**
     * Exact-case codes named for card type; String.equals against them would not match a
     * lower-case "cash".
     */
    public static final String TYPE_CARD_CASH = "CASH";
    public static final String TYPE_CARD_DISCOUNT = "DISCOUNT";

    /**
     * Codes named for the apply object, case-sensitive in the same way.
     */
    public static final String APPLY_OBJECT_CARD_MDSE = "MDSE";
    public static final String APPLY_OBJECT_CARD_ITEM = "ITEM";
    public static final String APPLY_OBJECT_CARD_ORDER = "ORDER";


    @Expose(serialize = false)
    @SerializedName(value = "id")
    private String thisId;

    @Expose(serialize = false)
    private String cardId;

    @Expose(serialize = false)
    private String cardName;

    @Expose(serialize = false)
    private String cardType;


    @Expose(serialize = false)
    private String applyObject;

    /**
     * Amounts are floats that stay 0 when the JSON leaves them out.
     */
    @Expose(serialize = false)
    private float leastCost;

    @Expose(serialize = false)
    private float reduceCost;

    @Expose(serialize = false)
    private float discount;

    @Expose(serialize = false)
    private String useCard;//是否储值卡

    @Expose(serialize = false)
    private String useActivity;//是否活动终端价

    @Expose(serialize = false)
    private String useBanlance;//是否使用余额

    /**
     * Spelled with a lower-case p, so Gson reads the keys "cardSuperposition" and
     * "discountSuperposition", not the capital-P keys that Card uses.
     */
    @Expose(serialize = false)
    private String cardSuperposition;//是否参与储值卡叠加

    @Expose(serialize = false)
    private String discountSuperposition;//是否参与折扣卡叠加

    @Expose(serialize = false)
    private String notAllowPayWay;

    /**
     * Raw string with no helper here; callers read its text directly.
     */
    @Expose(serialize = false)
    private String cardBalanceSwitch;


    private String selectedDetailId;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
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

    public String getNotAllowPayWay() {
        return notAllowPayWay;
    }

    public void setNotAllowPayWay(String notAllowPayWay) {
        this.notAllowPayWay = notAllowPayWay;
    }

    public String getUseCard() {
        return useCard;
    }

    public void setUseCard(String useCard) {
        this.useCard = useCard;
    }

    public String getUseActivity() {
        return useActivity;
    }

    public void setUseActivity(String useActivity) {
        this.useActivity = useActivity;
    }

    public String getUseBanlance() {
        return useBanlance;
    }

    public void setUseBanlance(String useBanlance) {
        this.useBanlance = useBanlance;
    }

    public String getCardSuperposition() {
        return cardSuperposition;
    }

    public void setCardSuperposition(String cardSuperposition) {
        this.cardSuperposition = cardSuperposition;
    }

    public String getDiscountSuperposition() {
        return discountSuperposition;
    }

    public void setDiscountSuperposition(String discountSuperposition) {
        this.discountSuperposition = discountSuperposition;
    }


    public String getCardBalanceSwitch() {
        return cardBalanceSwitch;
    }

    public void setCardBalanceSwitch(String cardBalanceSwitch) {
        this.cardBalanceSwitch = cardBalanceSwitch;
    }


    /**
     * True only for "Y" or "y"; null and empty return false before equalsIgnoreCase is reached,
     * and other text such as "N" or "1" is false too.
     */
    public boolean discountSuperpositionBool() {
        if (TextUtils.isEmpty(discountSuperposition)) {
            return false;
        }
        if (discountSuperposition.equalsIgnoreCase("Y")) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as discountSuperpositionBool, applied to cardSuperposition: e.g. "y" → true and ""
     * → false.
     */
    public boolean cardSuperpositionBool() {
        if (TextUtils.isEmpty(cardSuperposition)) {
            return false;
        }
        if (cardSuperposition.equalsIgnoreCase("Y")) {
            return true;
        }
        return false;
    }

    public String getSelectedDetailId() {
        return selectedDetailId;
    }

    public void setSelectedDetailId(String selectedDetailId) {
        this.selectedDetailId = selectedDetailId;
    }

}
