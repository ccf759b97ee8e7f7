/*
 * Holds one schedule row of an order detail: its order and detail ids, the role relation, and the
 * assigned employees. The six JSON-backed fields are read in and never written back under a Gson
 * that honours @Expose. The role fields and the three flags carry no @Expose, so such a Gson
 * neither reads nor writes them. They stay null or false until app code sets them. Java
 * serialization still carries them, so values set before the object is serialized survive.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Read from orderSchedule/list; the role fields are filled by DataModel.completeOrderSchedule.
 * Held in OrderDetail's scheList, which travels in intents, so it is Serializable.
 */
public class OrderSchedule implements Serializable {
    /**
     * The JSON key "id" maps onto thisId.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String orderId;

    @Expose(serialize = false)
    private String orderDetailId;

    @Expose(serialize = false)
    private String roleRelaId;

    /**
     * employeeIds and employeeNames are each held as a single String. Nothing in this class splits
     * them into separate employees.
     */
    @Expose(serialize = false)
    private String employeeIds;

    @Expose(serialize = false)
    private String employeeNames;

    /**
     * roleName and roleRange are null right after parsing.
     */
    private String roleName;

    private String roleRange;

    /**
     * The three flags are false right after parsing. That cannot be told apart from an explicit
     * false set later.
     */
    private boolean isOfficer;

    private boolean isOnly;

    private boolean isAlreadyOnly;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getRoleRelaId() {
        return roleRelaId;
    }

    public void setRoleRelaId(String roleRelaId) {
        this.roleRelaId = roleRelaId;
    }

    public String getEmployeeIds() {
        return employeeIds;
    }

    public void setEmployeeIds(String employeeIds) {
        this.employeeIds = employeeIds;
    }

    public String getEmployeeNames() {
        return employeeNames;
    }

    public void setEmployeeNames(String employeeNames) {
        this.employeeNames = employeeNames;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleRange() {
        return roleRange;
    }

    public void setRoleRange(String roleRange) {
        this.roleRange = roleRange;
    }

    /**
     * The getter is isOfficer() and the setter setOfficer, so bean tooling sees a property named
     * officer, not isOfficer. The same pattern holds for only and alreadyOnly.
     */
    public boolean isOfficer() {
        return isOfficer;
    }

    public void setOfficer(boolean officer) {
        isOfficer = officer;
    }

    public boolean isOnly() {
        return isOnly;
    }

    public void setOnly(boolean only) {
        isOnly = only;
    }

    public boolean isAlreadyOnly() {
        return isAlreadyOnly;
    }

    public void setAlreadyOnly(boolean alreadyOnly) {
        isAlreadyOnly = alreadyOnly;
    }
}
