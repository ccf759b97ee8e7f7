/*
 * Request body with a type and a begin and end date, all three written to JSON only.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeItemRoleCountRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String type;

    /**
     * The dates are Strings that are neither parsed nor compared here. A null one is left out of
     * the body under Gson's default null handling.
     */
    @Expose(deserialize = false)
    private String bgnDate;

    @Expose(deserialize = false)
    private String endDate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBgnDate() {
        return bgnDate;
    }

    public void setBgnDate(String bgnDate) {
        this.bgnDate = bgnDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
