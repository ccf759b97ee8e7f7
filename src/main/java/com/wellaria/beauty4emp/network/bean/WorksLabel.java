/*
 * Holds one label name, read from JSON and never written back under a Gson that honours @Expose.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class WorksLabel implements Serializable {
    @Expose(serialize = false)
    private String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
