/*
 * Dated per-merchandise detail for an employee: id, name, count, performance and commission. The
 * date string and its getDataDateStr reformatting are inherited from EmployeeCountDetail.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Gson also fills the inherited protected dataDate, since it reads superclass fields as well.
 */
public class EmployeeMdseCountDetail extends EmployeeCountDetail implements Serializable {

    @Expose(serialize = false)
    private String mdseId;

    @Expose(serialize = false)
    private String mdseName;

    /**
     * mdseCount, performance and commision are primitives and read as 0 when absent from the JSON;
     * commision matches the JSON key with that spelling.
     */
    @Expose(serialize = false)
    private int mdseCount;

    @Expose(serialize = false)
    private float performance;

    @Expose(serialize = false)
    private float commision;

    public String getMdseId() {
        return mdseId;
    }

    public void setMdseId(String mdseId) {
        this.mdseId = mdseId;
    }

    public String getMdseName() {
        return mdseName;
    }

    public void setMdseName(String mdseName) {
        this.mdseName = mdseName;
    }

    public int getMdseCount() {
        return mdseCount;
    }

    public void setMdseCount(int mdseCount) {
        this.mdseCount = mdseCount;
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
