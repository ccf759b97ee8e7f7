/*
 * One entry of a code table. codeKindId groups values such as APPOINTMENT_STATE, codeValue is the
 * string other beans hold (e.g. Appointment's "10A"), and name goes with it.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Code implements Serializable {
    @Expose
    private String codeKindId;

    @Expose
    private String codeValue;

    @Expose
    private String name;

    public String getCodeKindId() {
        return codeKindId;
    }

    public void setCodeKindId(String codeKindId) {
        this.codeKindId = codeKindId;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
