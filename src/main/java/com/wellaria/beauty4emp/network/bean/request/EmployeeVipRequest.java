package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeVipRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String vipId;

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    /**
     * Path relative to ApiClient.API_URL. The field it ends with is also sent in the JSON body.
     */
    public String getUrl() {
        return "employeeVip/get/" + vipId;
    }
}
