/*
 * Holds the three lists of one employee analysis response, each read from JSON but never written
 * back by a Gson that honours @Expose. Nothing here checks that legend, indicator and data have
 * matching lengths, and any list is null when its key is missing.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.AnalyseData;
import com.wellaria.beauty4emp.network.bean.AnalyseIndicator;

import java.io.Serializable;
import java.util.List;

public class EmployeeAnalyseGetResult implements Serializable {
    @Expose(serialize = false)
    private List<String> legend;//员工图例
    @Expose(serialize = false)
    private List<AnalyseIndicator> indicator;//员工指标基准
    @Expose(serialize = false)
    private List<AnalyseData> data;//员工指标数据

    public List<String> getLegend() {
        return legend;
    }

    public void setLegend(List<String> legend) {
        this.legend = legend;
    }

    public List<AnalyseIndicator> getIndicator() {
        return indicator;
    }

    public void setIndicator(List<AnalyseIndicator> indicator) {
        this.indicator = indicator;
    }

    public List<AnalyseData> getData() {
        return data;
    }

    public void setData(List<AnalyseData> data) {
        this.data = data;
    }
}
