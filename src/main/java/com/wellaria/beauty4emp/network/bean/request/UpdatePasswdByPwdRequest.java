/*
 * Carries the current passwd and the newPasswd for a password change. Both are written into the
 * request JSON and skipped when JSON is read.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UpdatePasswdByPwdRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String passwd;

    /**
     * The two values are not compared here, so equal ones are sent as given.
     */
    @Expose(deserialize = false)
    private String newPasswd;

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getNewPasswd() {
        return newPasswd;
    }

    public void setNewPasswd(String newPasswd) {
        this.newPasswd = newPasswd;
    }
}
