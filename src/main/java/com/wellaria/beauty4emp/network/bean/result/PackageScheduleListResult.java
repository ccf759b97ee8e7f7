/*
 * Wraps PackageSchedule entries parsed from the JSON key list; with serialize = false a Gson
 * honouring @Expose reads them but never writes them out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.PackageSchedule;

import java.io.Serializable;
import java.util.List;

public class PackageScheduleListResult implements Serializable {
    @Expose(serialize = false)
    private List<PackageSchedule> list;

    public List<PackageSchedule> getList() {
        return list;
    }

    public void setList(List<PackageSchedule> list) {
        this.list = list;
    }
}
