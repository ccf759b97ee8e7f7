/*
 * Version query that sends a versionObj and a versionType. The constants give one object value and
 * two platform values; the caller chooses, for example versionObj "EMP" with versionType
 * "ANDROID".
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VersionGetRequest extends B4ERequest implements Serializable {

    public static final String VERSION_OBJ_EMP = "EMP";
    /**
     * ANDROID and IOS are the versionType options; EMP above is the only versionObj option.
     */
    public static final String VERSION_TYPE_ANDROID = "ANDROID";
    public static final String VERSION_TYPE_IOS = "IOS";

    /**
     * versionObj : string
     * versionType : string
     */

    @Expose(deserialize = false)
    private String versionObj;
    /**
     * Both fields are write-only for Gson and accept any string, not just the constants.
     */
    @Expose(deserialize = false)
    private String versionType;

    public String getVersionObj() {
        return versionObj;
    }

    public void setVersionObj(String versionObj) {
        this.versionObj = versionObj;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }
}
