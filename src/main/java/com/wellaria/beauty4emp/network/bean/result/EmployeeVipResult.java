/*
 * Reads the employee's relation to a member from a response. Through SerializedName the JSON key
 * id lands in thisId, next to name, and neither field is written back out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeVipResult implements Serializable {
    /**
     * Empty when the employee has no relation to the member.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    /**
     * name is read along with thisId and stays null when its key is absent.
     */
    @Expose(serialize = false)
    private String name;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
