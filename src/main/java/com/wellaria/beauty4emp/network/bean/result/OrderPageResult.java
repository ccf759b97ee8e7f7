package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Order;

import java.io.Serializable;
import java.util.List;

public class OrderPageResult implements Serializable {
    /**
     * The number of pages, which the screens compare with the page they asked for.
     */
    @Expose(serialize = false)
    private int total;

    @Expose(serialize = false)
    private List<Order> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Order> getRows() {
        return rows;
    }

    public void setRows(List<Order> rows) {
        this.rows = rows;
    }
}
