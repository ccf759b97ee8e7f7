/*
 * Request carrying one dataDate string to send. Unlike most requests here it does not extend
 * B4ERequest, though it is still Serializable.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EmployeeAnalyseGetRequest implements Serializable{

    /**
     * deserialize = false means Gson writes this value out but ignores it when reading.
     */
    @Expose(deserialize = false)
    private String dataDate;

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }
}
