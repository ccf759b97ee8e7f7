/*
 * Employee role read and written as JSON: id, name and a show-state string, exposed in both
 * directions because no serialize = false is set.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeRole implements Serializable {
    /**
     * The JSON key "id" fills thisId.
     */
    @Expose
    @SerializedName(value = "id")
    private String thisId;
    @Expose
    private String name;
    /**
     * showState stays raw text with no boolean helper.
     */
    @Expose
    private String showState;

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

    public String getShowState() {
        return showState;
    }

    public void setShowState(String showState) {
        this.showState = showState;
    }
}
