/*
 * Wraps the Performance list of a response. Gson reads list from JSON, leaves it out when
 * serializing, and leaves it null if the key is absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Performance;

import java.io.Serializable;
import java.util.List;

public class EmployeePerformanceListResult implements Serializable {
    @Expose(serialize = false)
    private List<Performance> list;

    public List<Performance> getList() {
        return list;
    }

    public void setList(List<Performance> list) {
        this.list = list;
    }
}
