/*
 * Activity record read from the server: a name, item and merchandise discount rates, a priority
 * and a use-card flag, plus a client-side selected mark.
 */
package com.wellaria.beauty4emp.network.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 活动
 */
public class ActivityInfo implements Serializable {
    @Expose(serialize = false)
    @SerializedName(value = "id")
    private String thisId;

    @Expose(serialize = false)
    private String name;

    @Expose(serialize = false)
    private float itemDiscount;

    @Expose(serialize = false)
    private float mdseDiscount;


    @Expose(serialize = false)
    private int prio;

    @Expose(serialize = false)
    private String useCard;

    private boolean selected;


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

    public float getItemDiscount() {
        return itemDiscount;
    }

    public void setItemDiscount(float itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    public float getMdseDiscount() {
        return mdseDiscount;
    }

    public void setMdseDiscount(float mdseDiscount) {
        this.mdseDiscount = mdseDiscount;
    }

    public int getPrio() {
        return prio;
    }

    public void setPrio(int prio) {
        this.prio = prio;
    }

    public String getUseCard() {
        return useCard;
    }

    public void setUseCard(String useCard) {
        this.useCard = useCard;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns true only for "Y" in either case; null, empty, "N" or any other text gives false,
     * e.g. "y" → true and "yes" → false.
     */
    public boolean useCardBool() {
        if (TextUtils.isEmpty(useCard)) {
            return false;
        }
        if (useCard.equalsIgnoreCase("Y")) {
            return true;
        }
        return false;
    }
}
