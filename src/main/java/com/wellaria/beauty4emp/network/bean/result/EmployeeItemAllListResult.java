/*
 * Wraps EmployeeItem objects under the JSON key list; plain @Expose lets Gson read and write it,
 * and getList returns that same reference, null if absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeItem;

import java.io.Serializable;
import java.util.List;

public class EmployeeItemAllListResult implements Serializable {
    @Expose
    private List<EmployeeItem> list;

    public List<EmployeeItem> getList() {
        return list;
    }

    public void setList(List<EmployeeItem> list) {
        this.list = list;
    }
}
