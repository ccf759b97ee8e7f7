/*
 * Holds one page of EmployeeCountDetail rows, the same row type as the item count result, with the
 * page total beside it, both read from JSON only.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeCountDetail;

import java.io.Serializable;
import java.util.List;

public class EmployeeRechargeCountDetailResult implements Serializable {
    /**
     * The number of pages, which the screens compare with the page they asked for.
     */
    @Expose(serialize = false)
    private int total;

    /**
     * rows is null, not empty, when the key is missing, so iterating it needs a null check first.
     */
    @Expose(serialize = false)
    private List<EmployeeCountDetail> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<EmployeeCountDetail> getRows() {
        return rows;
    }

    public void setRows(List<EmployeeCountDetail> rows) {
        this.rows = rows;
    }
}
