package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LabelKind implements Serializable {
    @Expose
    @SerializedName("id")
    private String thisId;

    @Expose
    private String name;

    /**
     * "single" allows one label of the kind to be chosen.
     */
    @Expose
    private String optionType;

    /**
     * Holds the targets the kind applies to, e.g. "WORKS"; DataModel tests it with contains.
     */
    @Expose
    private String target;

    /**
     * Filled by DataModel.getLabelKindWithLabelsByTarget.
     */
    private List<LabelInfo> labelInfos;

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

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public List<LabelInfo> getLabelInfos() {
        return labelInfos;
    }

    public void setLabelInfos(List<LabelInfo> labelInfos) {
        this.labelInfos = labelInfos;
    }
}
