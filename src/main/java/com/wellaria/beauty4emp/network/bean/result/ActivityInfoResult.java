/*
 * Receives one activity record from JSON and turns it into an ActivityInfo. Every field carries
 * @Expose(serialize = false), so a Gson built to honour @Expose fills the fields when parsing but
 * writes none of them back out. useCardBool reads the raw useCard text as a yes/no flag, while
 * getActivityInfo copies all six fields into a fresh object.
 */
package com.wellaria.beauty4emp.network.bean.result;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellaria.beauty4emp.network.bean.ActivityInfo;

import java.io.Serializable;

public class ActivityInfoResult implements Serializable {
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;
    @Expose(serialize = false)
    private String name;
    @Expose(serialize = false)
    private float itemDiscount;
    @Expose(serialize = false)
    private float mdseDiscount;
    @Expose(serialize = false)
    private String useCard;
    @Expose(serialize = false)
    private int prio;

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

    public String getUseCard() {
        return useCard;
    }

    public void setUseCard(String useCard) {
        this.useCard = useCard;
    }

    public int getPrio() {
        return prio;
    }

    public void setPrio(int prio) {
        this.prio = prio;
    }

    /**
     * True only for the text Y in either case: "y" gives true, while null, "", "N" and "Yes" all
     * give false; TextUtils.isEmpty catches null before equalsIgnoreCase runs.
     */
    public boolean useCardBool() {
        if (TextUtils.isEmpty(useCard)) {
            return false;
        } else {
            if (useCard.equalsIgnoreCase("Y")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Builds a new ActivityInfo on each call and passes useCard on as its raw string, not as the
     * useCardBool result.
     */
    public ActivityInfo getActivityInfo() {
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.setThisId(thisId);
        activityInfo.setName(name);
        activityInfo.setItemDiscount(itemDiscount);
        activityInfo.setMdseDiscount(mdseDiscount);
        activityInfo.setPrio(prio);
        activityInfo.setUseCard(useCard);
        return activityInfo;
    }
}
