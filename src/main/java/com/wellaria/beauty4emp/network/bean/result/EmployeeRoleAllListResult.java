/*
 * Wraps a list of EmployeeRole. Plain @Expose lets Gson both read and write it, and it stays null
 * when the response has no list key.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeRole;

import java.io.Serializable;
import java.util.List;

public class EmployeeRoleAllListResult implements Serializable {
    @Expose
    private List<EmployeeRole> list;

    public List<EmployeeRole> getList() {
        return list;
    }

    public void setList(List<EmployeeRole> list) {
        this.list = list;
    }
}
