/*
 * Wraps EmployeeItemRoleCount entries parsed from the JSON key list; with serialize = false a Gson
 * honouring @Expose reads them but never writes them back out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeItemRoleCount;

import java.io.Serializable;
import java.util.List;

public class EmployeeItemRoleCountResult implements Serializable {

    @Expose(serialize = false)
    private List<EmployeeItemRoleCount> list;

    public List<EmployeeItemRoleCount> getList() {
        return list;
    }

    public void setList(List<EmployeeItemRoleCount> list) {
        this.list = list;
    }
}
