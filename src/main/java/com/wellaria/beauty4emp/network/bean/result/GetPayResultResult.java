/*
 * Holds the payResult text read from a payment-result response.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GetPayResultResult implements Serializable {
    /**
     * Static, so Gson skips it; compared with equals it matches exactly, and "success" in
     * lowercase would not.
     */
    public static final String RESULT_SUCCESS = "SUCCESS";
    @Expose(serialize = false)
    private String payResult;

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }
}
