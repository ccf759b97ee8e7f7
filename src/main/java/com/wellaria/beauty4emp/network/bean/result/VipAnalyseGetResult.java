/*
 * Groups three lists from one VIP analysis response, by sex, loyalty and RFM value, each read from
 * JSON but not written when Gson honours @Expose. A missing key leaves its list null, so callers
 * of the getters must allow for null.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.AnalyseLoyalty;
import com.wellaria.beauty4emp.network.bean.AnalyseRfm;
import com.wellaria.beauty4emp.network.bean.AnalyseSex;

import java.io.Serializable;
import java.util.List;

public class VipAnalyseGetResult implements Serializable {
    @Expose(serialize = false)
    private List<AnalyseSex> sexList;//性别分布
    @Expose(serialize = false)
    private List<AnalyseLoyalty> loyaltyList;//用户忠诚度
    @Expose(serialize = false)
    private List<AnalyseRfm> rfmList;//用户价值分布

    /**
     * Getters and setters hand over the list reference itself, so edits through a returned list
     * change this object.
     */
    public List<AnalyseSex> getSexList() {
        return sexList;
    }

    public void setSexList(List<AnalyseSex> sexList) {
        this.sexList = sexList;
    }

    public List<AnalyseLoyalty> getLoyaltyList() {
        return loyaltyList;
    }

    public void setLoyaltyList(List<AnalyseLoyalty> loyaltyList) {
        this.loyaltyList = loyaltyList;
    }

    public List<AnalyseRfm> getRfmList() {
        return rfmList;
    }

    public void setRfmList(List<AnalyseRfm> rfmList) {
        this.rfmList = rfmList;
    }
}
