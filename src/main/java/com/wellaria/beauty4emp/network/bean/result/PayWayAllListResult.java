/*
 * Wraps a list of PayWay. Plain @Expose lets Gson both read and write it, so it round-trips
 * through JSON.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.PayWay;

import java.io.Serializable;
import java.util.List;

public class PayWayAllListResult implements Serializable {
    @Expose
    private List<PayWay> list;

    public List<PayWay> getList() {
        return list;
    }

    public void setList(List<PayWay> list) {
        this.list = list;
    }
}
