/*
 * Wraps the WorksLabel items found under the JSON key "list". A Gson that honours @Expose reads
 * the field but skips it on output, and the field stays null if the key is absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.WorksLabel;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 作品标签列表结果
 */

public class WorksLabelListResult implements Serializable {

    @Expose(serialize = false)
    private List<WorksLabel> list;

    public List<WorksLabel> getList() {
        return list;
    }

    public void setList(List<WorksLabel> list) {
        this.list = list;
    }
}
