/*
 * Wraps EmployeeLabel entries parsed from the JSON key list; with serialize = false a Gson
 * honouring @Expose reads them but never writes them out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeLabel;

import java.io.Serializable;
import java.util.List;

public class EmployeeLabelCountResult implements Serializable {

    @Expose(serialize = false)
    private List<EmployeeLabel> list;

    public List<EmployeeLabel> getList() {
        return list;
    }

    public void setList(List<EmployeeLabel> list) {
        this.list = list;
    }
}
