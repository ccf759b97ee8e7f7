/*
 * A catalogue category whose id, name and type travel both ways in JSON. selected and the three
 * child lists have no @Expose, so Gson skips them when it honours @Expose. App code fills them
 * through the setters. Until then the lists are null and selected is false.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BusinessCategory implements Serializable {
    @Expose
    @SerializedName("id")
    private String thisId;

    @Expose
    private String name;

    /**
     * ITEM, MDSE, MATERIAL or WORKS.
     */
    @Expose
    private String type;

    /**
     * Not read from JSON; it changes only through setSelected.
     */
    private boolean selected;

    /**
     * The child lists are filled by DataModel, never by the server.
     */
    private List<Item> items;

    /**
     * Like items, null until something calls setMdses.
     */
    private List<Mdse> mdses;

    /**
     * Like items, null until something calls setMaterials.
     */
    private List<Material> materials;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Hands out the held list, not a copy, so edits through it change this category.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<Mdse> getMdses() {
        return mdses;
    }

    public void setMdses(List<Mdse> mdses) {
        this.mdses = mdses;
    }

    public List<Material> getMaterials() {
        return materials;
    }

    public void setMaterials(List<Material> materials) {
        this.materials = materials;
    }
}
