/*
 * Request body holding an account, a password and an imei value. All three are written to JSON and
 * never read back from it.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LoginRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String account;

    /**
     * The value is sent exactly as set, with no change made in this class. Under Gson's default
     * null handling a null one is omitted.
     */
    @Expose(deserialize = false)
    private String passwd;

    @Expose(deserialize = false)
    private String imei;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
