/*
 * Wraps BusinessCategory objects under the JSON key list; plain @Expose lets Gson read and write
 * it, and getList returns that same reference, null if absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.BusinessCategory;

import java.io.Serializable;
import java.util.List;

public class BusinessCategoryAllListResult implements Serializable {
    @Expose
    private List<BusinessCategory> list;

    public List<BusinessCategory> getList() {
        return list;
    }

    public void setList(List<BusinessCategory> list) {
        this.list = list;
    }
}
