/*
 * Base for dated employee detail records: getDataDateStr reformats the raw dataDate from
 * "yyyy-MM-dd HH:mm:ss" text to its "yyyy-MM-dd" date part.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import net.lanbezo.utils.DateUtil;

public class EmployeeCountDetail implements Serializable {
    @Expose(serialize = false)
    protected String dataDate;

    public String getDataDateStr() {
        return DateUtil.dateStringFromString(dataDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

}
