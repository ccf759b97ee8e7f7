/*
 * Wraps CardSchedule entries parsed from the JSON key list; with serialize = false a Gson
 * honouring @Expose reads it but never writes it out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.CardSchedule;

import java.io.Serializable;
import java.util.List;

public class CardScheduleListResult implements Serializable {
    @Expose(serialize = false)
    private List<CardSchedule> list;

    public List<CardSchedule> getList() {
        return list;
    }

    public void setList(List<CardSchedule> list) {
        this.list = list;
    }
}
