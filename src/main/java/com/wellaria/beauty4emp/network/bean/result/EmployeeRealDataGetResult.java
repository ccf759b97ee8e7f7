/*
 * Carries four figures from one JSON response: three performance amounts and a VIP count, all read
 * but not written by Gson under @Expose; a missing key leaves 0.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeRealDataGetResult implements Serializable {
    /**
     * float keeps about seven significant digits, so a value such as 12345678.9 arrives as
     * 12345679.0.
     */
    @Expose(serialize = false)
    private float itemPerformance;
    @Expose(serialize = false)
    private float mdsePerformance;
    @Expose(serialize = false)
    private float rechargePerformance;
    /**
     * An int: a fractional JSON value like 3.5 makes Gson's parse fail.
     */
    @Expose(serialize = false)
    private int vipCount;

    public float getItemPerformance() {
        return itemPerformance;
    }

    public void setItemPerformance(float itemPerformance) {
        this.itemPerformance = itemPerformance;
    }

    public float getMdsePerformance() {
        return mdsePerformance;
    }

    public void setMdsePerformance(float mdsePerformance) {
        this.mdsePerformance = mdsePerformance;
    }

    public float getRechargePerformance() {
        return rechargePerformance;
    }

    public void setRechargePerformance(float rechargePerformance) {
        this.rechargePerformance = rechargePerformance;
    }

    public int getVipCount() {
        return vipCount;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }
}
