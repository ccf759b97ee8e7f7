/*
 * Wraps a list of Material. Plain @Expose lets Gson both read and write the list, and it stays
 * null when the key is absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Material;

import java.io.Serializable;
import java.util.List;

public class MaterialAllListResult implements Serializable {
    @Expose
    private List<Material> list;

    public List<Material> getList() {
        return list;
    }

    public void setList(List<Material> list) {
        this.list = list;
    }
}
