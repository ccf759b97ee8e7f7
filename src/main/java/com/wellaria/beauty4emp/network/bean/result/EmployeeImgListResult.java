/*
 * Wraps EmployeeImg entries parsed from the JSON key list; with serialize = false a Gson honouring
 * @Expose reads it but never writes it out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeImg;

import java.io.Serializable;
import java.util.List;

public class EmployeeImgListResult implements Serializable {
    @Expose(serialize = false)
    private List<EmployeeImg> list;

    public List<EmployeeImg> getList() {
        return list;
    }

    public void setList(List<EmployeeImg> list) {
        this.list = list;
    }
}
