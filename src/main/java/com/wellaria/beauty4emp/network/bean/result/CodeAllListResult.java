/*
 * Wraps a list of Code. Plain @Expose lets Gson both read and write it, so it survives a
 * serialize-and-parse round trip.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Code;

import java.io.Serializable;
import java.util.List;

public class CodeAllListResult implements Serializable {
    @Expose
    private List<Code> list;

    public List<Code> getList() {
        return list;
    }

    public void setList(List<Code> list) {
        this.list = list;
    }
}
