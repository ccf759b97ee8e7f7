/*
 * Wraps a list of Employee. Plain @Expose lets Gson both read and write the list, and it stays
 * null when the key is absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Employee;

import java.io.Serializable;
import java.util.List;

public class EmployeeAllListResult implements Serializable {
    @Expose
    private List<Employee> list;

    public List<Employee> getList() {
        return list;
    }

    public void setList(List<Employee> list) {
        this.list = list;
    }
}
