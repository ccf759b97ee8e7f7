/*
 * Pairs a name with a count, read from JSON only; when Gson honours @Expose, neither field is
 * written back.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AnalyseLoyalty implements Serializable {
    @Expose(serialize = false)
    private String name;
    /**
     * A primitive, so a missing count reads as 0.
     */
    @Expose(serialize = false)
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
