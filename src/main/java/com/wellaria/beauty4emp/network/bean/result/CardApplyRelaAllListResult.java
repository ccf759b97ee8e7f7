/*
 * Wraps CardApplyRela objects under the JSON key list; plain @Expose lets Gson read and write it,
 * and getList returns that same reference, null if absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.CardApplyRela;

import java.io.Serializable;
import java.util.List;

public class CardApplyRelaAllListResult implements Serializable {

    @Expose
    private List<CardApplyRela> list;

    public List<CardApplyRela> getList() {
        return list;
    }

    public void setList(List<CardApplyRela> list) {
        this.list = list;
    }
}
