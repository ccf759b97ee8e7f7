/*
 * One employee as a list entry. Its id, name, photo and roleId are exposed both ways in JSON,
 * while selected is a flag held only in the app.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Travels in intents as the "officer" extra, so it stays Serializable.
 */
public class Employee implements Serializable {
    /**
     * Gson fills this from the JSON key "id" and writes it back under the same key.
     */
    @Expose
    @SerializedName("id")
    private String thisId;

    @Expose
    private String name;

    @Expose
    private String photo;

    @Expose
    private String roleId;

    private boolean selected;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
