/*
 * Wraps the EmployeeWorks items found under the JSON key "list". With @Expose honoured, Gson fills
 * the field when parsing and never writes it, and the field stays null if the key is absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeWorks;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 作品列表返回结果
 */

public class WorksListResult implements Serializable {

    @Expose(serialize = false)
    private List<EmployeeWorks> list;

    public List<EmployeeWorks> getList() {
        return list;
    }

    public void setList(List<EmployeeWorks> list) {
        this.list = list;
    }
}
