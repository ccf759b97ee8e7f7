/*
 * Carries the VipLabel items read from the JSON key "list". A Gson that honours @Expose reads this
 * field but never writes it, and the field is null when the key is missing.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.VipLabel;

import java.io.Serializable;
import java.util.List;

public class VipLabelReportListResult implements Serializable {
    @Expose(serialize = false)
    private List<VipLabel> list;

    public List<VipLabel> getList() {
        return list;
    }

    public void setList(List<VipLabel> list) {
        this.list = list;
    }
}
