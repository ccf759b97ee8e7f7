/*
 * Wraps the ActivityInfo list a response carries. Gson fills list from JSON but leaves it out when
 * serializing, and it stays null if the key is absent.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.ActivityInfo;

import java.io.Serializable;
import java.util.List;

public class ActivityInfoListResult implements Serializable {
    @Expose(serialize = false)
    private List<ActivityInfo> list;

    public List<ActivityInfo> getList() {
        return list;
    }

    public void setList(List<ActivityInfo> list) {
        this.list = list;
    }
}
