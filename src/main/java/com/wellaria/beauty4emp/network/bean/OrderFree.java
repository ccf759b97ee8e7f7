/*
 * Carries two receive-only values from JSON, an amount and an id taken from the key "id". Both are
 * @Expose(serialize = false), so when Gson honours @Expose they are parsed but left out of output.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderFree implements Serializable {
    @Expose(serialize = false)
    private float amount;

    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    public OrderFree() {
    }

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
