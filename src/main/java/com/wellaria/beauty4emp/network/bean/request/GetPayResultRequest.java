package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GetPayResultRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Path relative to ApiClient.API_URL. The field it ends with is also sent in the JSON body.
     */
    public String getUrl() {
        return "order/getPayResult/" + orderNo;
    }
}
