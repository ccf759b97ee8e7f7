package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ActivityInfoByIdRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Path relative to ApiClient.API_URL. The field it ends with is also sent in the JSON body.
     */
    public String getUrl() {
        return "activityInfo/get/" + activityId;
    }
}
