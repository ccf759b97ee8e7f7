/*
 * Sends a vipNo as the request's only JSON field; Gson writes it on serialization and ignores it
 * on deserialization.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VipInfoGetByNoRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String vipNo;

    public String getVipNo() {
        return vipNo;
    }

    public void setVipNo(String vipNo) {
        this.vipNo = vipNo;
    }
}
