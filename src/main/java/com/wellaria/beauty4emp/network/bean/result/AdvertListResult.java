/*
 * Wraps the Advert list of a response. Gson reads list from JSON, never writes it back, and leaves
 * it null when the key is missing.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Advert;

import java.io.Serializable;
import java.util.List;

public class AdvertListResult implements Serializable {
    @Expose(serialize = false)
    private List<Advert> list;

    public List<Advert> getList() {
        return list;
    }

    public void setList(List<Advert> list) {
        this.list = list;
    }
}
