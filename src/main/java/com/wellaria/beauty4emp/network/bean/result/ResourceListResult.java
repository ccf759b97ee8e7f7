/*
 * Wraps the Resource list of a response. Gson reads list from JSON, never writes it back, and
 * leaves it null when the key is missing.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Resource;

import java.io.Serializable;
import java.util.List;

public class ResourceListResult implements Serializable {
    @Expose(serialize = false)
    private List<Resource> list;

    public List<Resource> getList() {
        return list;
    }

    public void setList(List<Resource> list) {
        this.list = list;
    }
}
