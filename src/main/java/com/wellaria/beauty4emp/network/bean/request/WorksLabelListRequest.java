/*
 * Request that sends one worksId in its JSON body. The field is write-only for Gson.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class WorksLabelListRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String worksId;

    public String getWorksId() {
        return worksId;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }
}
