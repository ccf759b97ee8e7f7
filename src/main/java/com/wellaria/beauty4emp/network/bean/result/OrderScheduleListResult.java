/*
 * Wraps OrderSchedule entries parsed from the JSON key list; with serialize = false a Gson
 * honouring @Expose reads them but never writes them out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.OrderSchedule;

import java.io.Serializable;
import java.util.List;

public class OrderScheduleListResult implements Serializable {
    @Expose(serialize = false)
    private List<OrderSchedule> list;

    public List<OrderSchedule> getList() {
        return list;
    }

    public void setList(List<OrderSchedule> list) {
        this.list = list;
    }
}
