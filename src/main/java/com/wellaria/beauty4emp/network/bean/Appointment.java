package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One row of appointment/pageWithVip: the appointment with its VIP's name and photo and its items.
 */
public class Appointment implements Serializable {
    /**
     * APPOINTMENT_STATE code values. Booked, not yet confirmed; the list offers confirming it.
     */
    public static final String STATE_WAIT = "10A";
    /**
     * Confirmed by the employee (sent through appointmentPut).
     */
    public static final String STATE_CONFIRMED = "10C";

    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String vipId;

    @Expose(serialize = false)
    private String vipName;

    @Expose(serialize = false)
    private String vipPhoto;

    @Expose(serialize = false)
    private String appointmentTime;

    @Expose(serialize = false)
    private String state;

    /**
     * "Y" when the VIP asked for this employee, passed on to order creation as "designated".
     */
    @Expose(serialize = false)
    private String designated;

    @Expose(serialize = false)
    private List<AppointmentItem> items;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipPhoto() {
        return vipPhoto;
    }

    public void setVipPhoto(String vipPhoto) {
        this.vipPhoto = vipPhoto;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDesignated() {
        return designated;
    }

    public void setDesignated(String designated) {
        this.designated = designated;
    }

    public List<AppointmentItem> getItems() {
        return items;
    }

    public void setItems(List<AppointmentItem> items) {
        this.items = items;
    }
}
