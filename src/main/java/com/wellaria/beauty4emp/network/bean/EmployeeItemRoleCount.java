/*
 * Per-role employee tally read from the server, shaped like EmployeeCount but keyed by role id and
 * name instead of category.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeItemRoleCount implements Serializable {

    @Expose(serialize = false)
    private String roleId;

    @Expose(serialize = false)
    private String roleName;

    @Expose(serialize = false)
    private int countNum;

    @Expose(serialize = false)
    private float performance;

    /**
     * Gson reads this from the key "commision", spelled as the field is.
     */
    @Expose(serialize = false)
    private float commision;


    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public float getPerformance() {
        return performance;
    }

    public void setPerformance(float performance) {
        this.performance = performance;
    }

    public float getCommision() {
        return commision;
    }

    public void setCommision(float commision) {
        this.commision = commision;
    }
}
