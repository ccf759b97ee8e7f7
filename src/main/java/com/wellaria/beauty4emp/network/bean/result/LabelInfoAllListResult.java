/*
 * Wraps a list of LabelInfo. Plain @Expose lets Gson both read and write it, and it stays null
 * when the key is absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.LabelInfo;

import java.io.Serializable;
import java.util.List;

public class LabelInfoAllListResult implements Serializable {
    @Expose
    private List<LabelInfo> list;

    public List<LabelInfo> getList() {
        return list;
    }

    public void setList(List<LabelInfo> list) {
        this.list = list;
    }
}
