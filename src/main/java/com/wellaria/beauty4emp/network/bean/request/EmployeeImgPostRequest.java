/*
 * Request that sends one employeeImage string and nothing else. It extends B4ERequest and is
 * written out by Gson.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeImgPostRequest extends B4ERequest implements Serializable{

    /**
     * Marked write-only for Gson: sent in the request body, skipped when parsing a response.
     */
    @Expose(deserialize = false)
    private String employeeImage;

    public String getEmployeeImage() {
        return employeeImage;
    }

    public void setEmployeeImage(String employeeImage) {
        this.employeeImage = employeeImage;
    }
}
