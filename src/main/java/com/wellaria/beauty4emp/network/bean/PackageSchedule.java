/*
 * Holds one package balance: the item or merchandise it covers, its total and used counts, and its
 * name. These are read from JSON and never written back under a Gson that honours @Expose.
 * selectedDetailId has no @Expose, so parsing leaves it null until app code sets it. Java
 * serialization carries it along with the rest.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageSchedule implements Serializable {
    /**
     * The JSON key "id" maps onto thisId.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    /**
     * ITEM or MDSE; objectId is the item or merchandise the package covers.
     */
    @Expose(serialize = false)
    private String type;

    @Expose(serialize = false)
    private String objectId;

    /**
     * No remaining count is stored. It follows from totalNum minus usedNum: 10 and 3 give 7.
     * Nothing here keeps usedNum at or below totalNum.
     */
    @Expose(serialize = false)
    private int totalNum;

    @Expose(serialize = false)
    private int usedNum;

    @Expose(serialize = false)
    private String packageName;

    /**
     * Set by the settle screen: the order detail this package is applied to.
     */
    private String selectedDetailId;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSelectedDetailId() {
        return selectedDetailId;
    }

    public void setSelectedDetailId(String selectedDetailId) {
        this.selectedDetailId = selectedDetailId;
    }
}
