/*
 * Wraps a list of Item. Plain @Expose lets Gson both read and write the list, so it round-trips
 * through JSON.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Item;

import java.io.Serializable;
import java.util.List;

public class ItemAllListResult implements Serializable {
    @Expose
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }
}
