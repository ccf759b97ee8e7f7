/*
 * Wraps OrderFree entries parsed from the JSON key list; with serialize = false a Gson honouring
 * @Expose reads it but never writes it out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.OrderFree;

import java.io.Serializable;
import java.util.List;

public class OrderFreeListResult implements Serializable {
    @Expose(serialize = false)
    private List<OrderFree> list;

    public List<OrderFree> getList() {
        return list;
    }

    public void setList(List<OrderFree> list) {
        this.list = list;
    }
}
