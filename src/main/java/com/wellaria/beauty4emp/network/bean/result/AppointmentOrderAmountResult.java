/*
 * Reads one paid amount from a response. As a float it is 0 when the key is missing, and it is
 * never written back out.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AppointmentOrderAmountResult implements Serializable {
    /**
     * What the order's appointment has already paid.
     */
    @Expose(serialize = false)
    private float amount;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
