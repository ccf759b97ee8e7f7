/*
 * Request for an identify code, sending an account and a codeType. The two constants give the
 * codeType values defined here, so callers set codeType from them.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IdentifyCodePostRequest extends B4ERequest implements Serializable {

    /**
     * Both constants are plain strings copied into codeType; the server sees them verbatim.
     */
    public static final String CODE_TYPE_PASSWORD_RESET = "EMP_PASSWORD_RESET";
    public static final String CODE_TYPE_PHONE_MODIFY = "EMP_PHONE_MODIFY";

    /**
     * account : string
     * codeType : string
     */

    @Expose(deserialize = false)
    private String account;
    /**
     * Write-only for Gson like account; any string is accepted here, no check against the
     * constants.
     */
    @Expose(deserialize = false)
    private String codeType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
}
