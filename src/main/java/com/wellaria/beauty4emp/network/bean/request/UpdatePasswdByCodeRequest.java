/*
 * Carries identifyCode and passwd for a password change by code. Gson writes both into the request
 * JSON and never fills them in from a response.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UpdatePasswdByCodeRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String identifyCode;

    /**
     * passwd goes out as the String set here; nothing in this class changes it before
     * serialization.
     */
    @Expose(deserialize = false)
    private String passwd;

    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
