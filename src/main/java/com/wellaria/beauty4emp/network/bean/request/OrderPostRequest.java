/*
 * Order creation request that the caller fills through setters and Gson writes out. All fields are
 * write-only for Gson. The order id goes out as "id" and the officer as "employeeId", while source
 * takes one of the four SOURCE_ORDER constants declared here. The order lines travel in detailList
 * as OrderPostDetail items.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellaria.beauty4emp.network.bean.OrderPostDetail;

import java.io.Serializable;
import java.util.List;

public class OrderPostRequest extends B4ERequest implements Serializable {

    /**
     * Values for the source field; the setter takes any string, so callers pick from these
     * constants.
     */
    public static final String SOURCE_ORDER_VIP = "VIP";
    public static final String SOURCE_ORDER_APT = "APT";
    public static final String SOURCE_ORDER_ADM = "ADM";

    /**
     * The EMP value sits apart from the other three but is used the same way, as a plain source
     * string.
     */
    public static final String SOURCE_ORDER_EMP = "EMP";

    /**
     * vipId : kPPGncBD
     * activityId : kPPGncBDpEwbQq7IcqmBMvmRhNATiCLa916915
     * source : VIP
     * designated : lI9dVL9jIdR
     * detailList : [{"thisId":"5O90A30FB0H","objId":"accNp9pcdEoD","objType":"ITEM"}]
     */

    @Expose(deserialize = false)
    @SerializedName("id")
    private String orderId;
    /**
     * Sent under the JSON key "employeeId"; the Java name officerId does not appear on the wire.
     */
    @Expose(deserialize = false)
    @SerializedName("employeeId")
    private String officerId;
    @Expose(deserialize = false)
    private String vipId;
    @Expose(deserialize = false)
    private String activityId;
    @Expose(deserialize = false)
    private String appointmentId;
    /**
     * Expected to hold one of the SOURCE_ORDER constants; nothing here checks it, and null leaves
     * it out of the default Gson output.
     */
    @Expose(deserialize = false)
    private String source;
    /**
     * Plain string with no check here; it is written to JSON under the key "designated".
     */
    @Expose(deserialize = false)
    private String designated;
    /**
     * Stored as the caller's list reference; each entry is serialized by Gson with
     * OrderPostDetail's own annotations.
     */
    @Expose(deserialize = false)
    private List<OrderPostDetail> detailList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOfficerId() {
        return officerId;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDesignated() {
        return designated;
    }

    public void setDesignated(String designated) {
        this.designated = designated;
    }

    public List<OrderPostDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderPostDetail> detailList) {
        this.detailList = detailList;
    }
}
