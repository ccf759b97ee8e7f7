/*
 * Wraps EmployeeCount entries parsed from the JSON key list; with serialize = false a Gson
 * honouring @Expose reads it but never writes it out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeCount;

import java.io.Serializable;
import java.util.List;

public class EmployeeCountResult implements Serializable {

    @Expose(serialize = false)
    private List<EmployeeCount> list;

    public List<EmployeeCount> getList() {
        return list;
    }

    public void setList(List<EmployeeCount> list) {
        this.list = list;
    }
}
