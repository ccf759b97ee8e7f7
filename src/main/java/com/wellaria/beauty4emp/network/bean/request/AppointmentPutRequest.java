/*
 * Request body that sends an appointment's id with a state string. Both fields are written to JSON
 * and never read back.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppointmentPutRequest extends B4ERequest implements Serializable {

    /**
     * This is written under the JSON key "id", not "appointmentId".
     */
    @Expose(deserialize = false)
    @SerializedName("id")
    private String appointmentId;

    @Expose(deserialize = false)
    private String state;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
