/*
 * Wraps BusinessRole objects under the JSON key list; plain @Expose lets Gson read and write it,
 * and getList returns that same reference, null if absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.BusinessRole;

import java.io.Serializable;
import java.util.List;

public class BusinessRoleAllListResult implements Serializable {

    @Expose
    private List<BusinessRole> list;

    public List<BusinessRole> getList() {
        return list;
    }

    public void setList(List<BusinessRole> list) {
        this.list = list;
    }
}
