/*
 * Request body pairing a phone number with an identifyCode. Both are written to JSON and never
 * read back.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeUpdatePhoneRequest extends B4ERequest implements Serializable {

    /**
     * Both are Strings, so a phone number keeps any leading zero or plus sign exactly as set.
     */
    @Expose(deserialize = false)
    private String phone;

    @Expose(deserialize = false)
    private String identifyCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }
}
