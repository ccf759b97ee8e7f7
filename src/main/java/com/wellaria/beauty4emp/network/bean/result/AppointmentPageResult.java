package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Appointment;

import java.io.Serializable;
import java.util.List;

public class AppointmentPageResult implements Serializable {
    /**
     * The number of pages, which the screens compare with the page they asked for.
     */
    @Expose(serialize = false)
    private int total;
    @Expose(serialize = false)
    private List<Appointment> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Appointment> getRows() {
        return rows;
    }

    public void setRows(List<Appointment> rows) {
        this.rows = rows;
    }
}
