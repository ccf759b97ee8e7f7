/*
 * Wraps LabelKind objects under the JSON key list; plain @Expose lets Gson read and write it, and
 * getList returns that reference, null if absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.LabelKind;

import java.io.Serializable;
import java.util.List;

public class LabelKindAllListResult implements Serializable {

    @Expose
    private List<LabelKind> list;

    public List<LabelKind> getList() {
        return list;
    }

    public void setList(List<LabelKind> list) {
        this.list = list;
    }
}
