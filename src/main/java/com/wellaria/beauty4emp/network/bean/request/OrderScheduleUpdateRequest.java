/*
 * Holds the ids sent to update one order schedule entry: the entry's own id, the order it belongs
 * to and an employee id. Gson writes all three into the request JSON and skips them on
 * deserialization.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderScheduleUpdateRequest extends B4ERequest implements Serializable {

    /**
     * None of the ids is checked here; one left null is omitted from the JSON by Gson's defaults.
     */
    @Expose(deserialize = false)
    private String orderScheduleId;

    @Expose(deserialize = false)
    private String orderId;

    @Expose(deserialize = false)
    private String employeeId;

    public String getOrderScheduleId() {
        return orderScheduleId;
    }

    public void setOrderScheduleId(String orderScheduleId) {
        this.orderScheduleId = orderScheduleId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
