/*
 * Wraps the StoreInfo list a response carries. Gson fills list from JSON, leaves it out when
 * serializing, and it stays null if the key is absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.StoreInfo;

import java.io.Serializable;
import java.util.List;

public class StoreInfoListResult implements Serializable {
    @Expose(serialize = false)
    private List<StoreInfo> list;

    public List<StoreInfo> getList() {
        return list;
    }

    public void setList(List<StoreInfo> list) {
        this.list = list;
    }
}
