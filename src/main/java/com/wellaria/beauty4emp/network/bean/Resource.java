/*
 * Holds one named entry read from JSON: an id from the key "id", a name, an alias name and a type.
 * All fields are @Expose(serialize = false), so when Gson honours @Expose they are parsed and left
 * out of output. The ten ID_ constants are fixed strings such as "EMP_NEW_ORDER", and this class
 * compares no field with them. Unlike EmployeeVip or StoreInfo, it does not implement
 * Serializable, so it cannot be passed as a Serializable extra.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resource {
    public static final String ID_EMP_NEW_ORDER = "EMP_NEW_ORDER";
    public static final String ID_EMP_ORDER_LIST = "EMP_ORDER_LIST";
    public static final String ID_EMP_APPOINTMENT = "EMP_APPOINTMENT";
    public static final String ID_EMP_PERSONAL_CENTER = "EMP_PERSONAL_CENTER";
    public static final String ID_EMP_VIP_MANGE = "EMP_VIP_MANGE";
    public static final String ID_EMP_SCHEDULE = "EMP_SCHEDULE";
    public static final String ID_EMP_PERSONAL_POWER = "EMP_PERSONAL_POWER";
    public static final String ID_EMP_PERSONAL_DATA = "EMP_PERSONAL_DATA";
    public static final String ID_EMP_CONTACTS = "EMP_CONTACTS";
    public static final String ID_EMP_IN_OUT = "EMP_IN_OUT";

    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String name;

    @Expose(serialize = false)
    private String aliasName;

    @Expose(serialize = false)
    private String type;

    public Resource() {
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
