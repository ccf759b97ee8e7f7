/*
 * Per-category employee tally read from the server: category id and name, a count, a performance
 * figure and a commission figure.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeCount implements Serializable {

    @Expose(serialize = false)
    private String categoryId;

    @Expose(serialize = false)
    private String categoryName;

    /**
     * Primitive fields, so a key missing from the JSON leaves countNum at 0 and performance and
     * commision at 0.0 rather than null.
     */
    @Expose(serialize = false)
    private int countNum;

    @Expose(serialize = false)
    private float performance;

    /**
     * Gson matches the field's spelling, so the JSON key must be "commision".
     */
    @Expose(serialize = false)
    private float commision;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public float getPerformance() {
        return performance;
    }

    public void setPerformance(float performance) {
        this.performance = performance;
    }

    public float getCommision() {
        return commision;
    }

    public void setCommision(float commision) {
        this.commision = commision;
    }
}
