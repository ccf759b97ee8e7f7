/*
 * Request body with a single type field. It is written to JSON and never read back from it.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AdvertListRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
