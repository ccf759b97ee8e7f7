/*
 * Holds one label as Gson reads it from JSON: an id taken from the "labelId" key, a name, a count
 * and a kind name. Every field carries @Expose(serialize = false), so a Gson that keeps only
 * exposed fields reads these values in but never writes them out.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipLabel implements Serializable{

    /**
     * Gson maps the JSON key "labelId" onto thisId, so renaming the field does not change the wire
     * name.
     */
    @SerializedName("labelId")
    @Expose(serialize = false)
    private String thisId;

    @Expose(serialize = false)
    private String name;

    @Expose(serialize = false)
    private int labelCount;

    @Expose(serialize = false)
    private String kindName;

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

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }
}
