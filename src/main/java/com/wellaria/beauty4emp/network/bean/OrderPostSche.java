/*
 * Holds one role assignment on a line being posted. roleId, roleRelaId and employeeId are
 * @Expose(deserialize = false), so when Gson honours @Expose they are written to JSON but not read
 * back, while the names, roleRange and the three booleans stay local. It rides inside
 * OrderPostDetail's scheList when that object is parcelled, through its own writeToParcel and
 * CREATOR, which must keep the same field order.
 */
package com.wellaria.beauty4emp.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderPostSche implements Serializable,Parcelable {
    @Expose(deserialize = false)
    private String roleId;

    @Expose(deserialize = false)
    private String roleRelaId;

    @Expose(deserialize = false)
    private String employeeId;

    private String employeeName;

    private String roleName;

    private String roleRange;

    private boolean isOfficer;

    private boolean isOnly;

    private boolean isAlreadyOnly;

    public OrderPostSche() {
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleRelaId() {
        return roleRelaId;
    }

    public void setRoleRelaId(String roleRelaId) {
        this.roleRelaId = roleRelaId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    public boolean isOfficer() {
        return isOfficer;
    }

    /**
     * The setter names drop the field's "is" prefix: setOfficer sets isOfficer, and likewise
     * setOnly and setAlreadyOnly.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three booleans go through writeValue, which stores a type tag before each value, so they
     * must be read back with readValue and not with readInt or readByte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleId);
        dest.writeString(roleRelaId);
        dest.writeString(employeeId);
        dest.writeString(employeeName);
        dest.writeString(roleName);
        dest.writeString(roleRange);
        dest.writeValue(isOfficer);
        dest.writeValue(isOnly);
        dest.writeValue(isAlreadyOnly);
    }

    public static final Creator<OrderPostSche> CREATOR = new Creator<OrderPostSche>() {
        // Reads the six strings and then the three booleans in the order writeToParcel wrote them.
        // Each readValue gives a Boolean that is cast and unboxed. Because the writer boxes a
        // primitive, a parcel written by this class holds no null that would throw on unboxing.
        @Override
        public OrderPostSche createFromParcel(Parcel source) {
            ClassLoader classLoader = OrderPostSche.class.getClassLoader();
            OrderPostSche orderPostSche = new OrderPostSche();
            orderPostSche.roleId = source.readString();
            orderPostSche.roleRelaId = source.readString();
            orderPostSche.employeeId = source.readString();
            orderPostSche.employeeName = source.readString();
            orderPostSche.roleName = source.readString();
            orderPostSche.roleRange = source.readString();
            orderPostSche.isOfficer = (Boolean)source.readValue(classLoader);
            orderPostSche.isOnly = (Boolean)source.readValue(classLoader);
            orderPostSche.isAlreadyOnly = (Boolean)source.readValue(classLoader);

            return orderPostSche;
        }

        @Override
        public OrderPostSche[] newArray(int size) {
            return new OrderPostSche[size];
        }
    };
}
