package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderScheduleListRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Path relative to ApiClient.API_URL. The field it ends with is also sent in the JSON body.
     */
    public String getUrl() {
        return "orderSchedule/list/" + orderId;
    }
}
