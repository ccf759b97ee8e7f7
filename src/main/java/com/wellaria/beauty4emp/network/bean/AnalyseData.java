/*
 * Holds one named series of an analysis, a name plus a list of numbers, which Gson reads from JSON
 * but does not write back.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class AnalyseData implements Serializable {
    @Expose(serialize = false)
    private String name;

    /**
     * One number per indicator, in the indicators' order.
     */
    @Expose(serialize = false)
    private List<Float> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the held list itself, so changes made through it show here; null when the JSON had
     * no value key.
     */
    public List<Float> getValue() {
        return value;
    }

    public void setValue(List<Float> value) {
        this.value = value;
    }
}
