/*
 * Wraps Mdse objects under the JSON key list; plain @Expose lets Gson read and write it, and
 * getList returns that reference or null.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Mdse;

import java.io.Serializable;
import java.util.List;

public class MdseAllListResult implements Serializable {

    @Expose
    private List<Mdse> list;

    public List<Mdse> getList() {
        return list;
    }

    public void setList(List<Mdse> list) {
        this.list = list;
    }
}
