package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderPayPostResult implements Serializable {
    /**
     * Empty when the payment is done; otherwise the text the customer's QR code carries.
     */
    @Expose(serialize = false)
    private String qrCode;

    /**
     * The order's state after the payment, e.g. 10P.
     */
    @Expose(serialize = false)
    private String state;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
