/*
 * Names one indicator of an analysis and its max, read from JSON only; AnalyseData.value gives one
 * number per such indicator.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AnalyseIndicator implements Serializable {
    @Expose(serialize = false)
    private String name;

    /**
     * A primitive, so it stays 0 when the JSON omits max.
     */
    @Expose(serialize = false)
    private float max;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }
}
