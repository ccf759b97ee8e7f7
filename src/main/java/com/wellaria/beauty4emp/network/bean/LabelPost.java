/*
 * Holds a chosen label's id and name for sending. deserialize = false means that, when Gson
 * honours @Expose, it writes both fields but never reads them back.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One chosen label of a work, sent in WorksPostRequest's labels.
 */
public class LabelPost implements Serializable {
    @Expose(deserialize = false)
    private String labelId;

    @Expose(deserialize = false)
    private String labelName;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
