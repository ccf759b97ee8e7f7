/*
 * Reads orderCount and appointCount from a response. Both are ints that Gson fills from JSON,
 * never writes back, and leaves at 0 when their keys are missing.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeCountGetResult implements Serializable {
    @Expose(serialize = false)
    private int orderCount;

    @Expose(serialize = false)
    private int appointCount;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getAppointCount() {
        return appointCount;
    }

    public void setAppointCount(int appointCount) {
        this.appointCount = appointCount;
    }
}
