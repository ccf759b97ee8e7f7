/*
 * One label of a label kind. Its id, name and labelKindId travel both ways in JSON, while selected
 * is a flag held only in the app.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabelInfo implements Serializable {
    @Expose
    @SerializedName("id")
    private String thisId;

    @Expose
    private String name;

    @Expose
    private String labelKindId;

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

    public String getLabelKindId() {
        return labelKindId;
    }

    public void setLabelKindId(String labelKindId) {
        this.labelKindId = labelKindId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
