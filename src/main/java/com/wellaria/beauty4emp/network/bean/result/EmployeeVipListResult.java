/*
 * Reads EmployeeVip entries from the JSON key list, never writing them back; unlike the other
 * results here it does not implement Serializable.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.EmployeeVip;

import java.util.List;

public class EmployeeVipListResult {
    @Expose(serialize=false)
    private List<EmployeeVip> list;

    public List<EmployeeVip> getList() {
        return list;
    }

    public void setList(List<EmployeeVip> list) {
        this.list = list;
    }
}
