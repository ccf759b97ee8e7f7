/*
 * Employee image record read from the server: its own id, the employee id, the image value and a
 * state time, all as strings.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeImg implements Serializable {
    /**
     * "id" maps to thisId, which keeps it apart from employeeId; stateTime is kept as unparsed
     * text, unlike the dataDate handling in EmployeeCountDetail.
     */
    @Expose(serialize = false)
    @SerializedName(value = "id")
    private String thisId;

    @Expose(serialize = false)
    private String employeeId;

    @Expose(serialize = false)
    private String employeeImg;

    @Expose(serialize = false)
    private String stateTime;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeImg() {
        return employeeImg;
    }

    public void setEmployeeImg(String employeeImg) {
        this.employeeImg = employeeImg;
    }

    public String getStateTime() {
        return stateTime;
    }

    public void setStateTime(String stateTime) {
        this.stateTime = stateTime;
    }
}
