/*
 * Holds one page of EmployeeMdseCountDetail rows with the page total beside it, both read from
 * JSON and never written back.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeMdseCountDetail;

import java.io.Serializable;
import java.util.List;

public class EmployeeMdseCountDetailResult implements Serializable {
    /**
     * The number of pages, which the screens compare with the page they asked for.
     */
    @Expose(serialize = false)
    private int total;

    /**
     * rows is null, not empty, when the response has no rows key, so iterating it needs a null
     * check first.
     */
    @Expose(serialize = false)
    private List<EmployeeMdseCountDetail> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<EmployeeMdseCountDetail> getRows() {
        return rows;
    }

    public void setRows(List<EmployeeMdseCountDetail> rows) {
        this.rows = rows;
    }
}
