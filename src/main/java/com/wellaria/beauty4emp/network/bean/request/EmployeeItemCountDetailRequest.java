/*
 * Request body for one page of item count details over a date range, narrowed by typeDate and
 * roleId. All six fields are written to JSON and never read back.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeItemCountDetailRequest extends B4ERequest implements Serializable {

    /**
     * typeDate is a separate key from bgnDate and endDate. All three are free-form Strings passed
     * through untouched.
     */
    @Expose(deserialize = false)
    private String typeDate;

    @Expose(deserialize = false)
    private String bgnDate;

    @Expose(deserialize = false)
    private String endDate;

    /**
     * page and pageSize are primitives, so when unset they go out as 0 instead of being omitted.
     */
    @Expose(deserialize = false)
    private int page;

    @Expose(deserialize = false)
    private int pageSize;

    /**
     * A null roleId is dropped from the body under Gson's default null handling.
     */
    @Expose(deserialize = false)
    private String roleId;

    public String getTypeDate() {
        return typeDate;
    }

    public void setTypeDate(String typeDate) {
        this.typeDate = typeDate;
    }

    public String getBgnDate() {
        return bgnDate;
    }

    public void setBgnDate(String bgnDate) {
        this.bgnDate = bgnDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
