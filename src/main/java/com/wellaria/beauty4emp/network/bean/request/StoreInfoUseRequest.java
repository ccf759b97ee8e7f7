/*
 * Request that sends a list of StoreInfoUse entries under the key "list". The field is write-only
 * for Gson and holds the caller's list as given.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.StoreInfoUse;

import java.io.Serializable;
import java.util.List;

public class StoreInfoUseRequest extends B4ERequest implements Serializable{

    /**
     * If left null, default Gson output leaves the key out entirely rather than sending an empty
     * array.
     */
    @Expose(deserialize = false)
    private List<StoreInfoUse> list;

    public List<StoreInfoUse> getList() {
        return list;
    }

    public void setList(List<StoreInfoUse> list) {
        this.list = list;
    }
}
