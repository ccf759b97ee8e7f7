/*
 * Service item for an appointment, read from the server as a category id, a service item id and a
 * display name.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AppointmentItem implements Serializable {

    @Expose(serialize = false)
    private String itemCategoryId;

    @Expose(serialize = false)
    private String serviceItemId;

    @Expose(serialize = false)
    private String itemName;

    public String getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(String itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public String getServiceItemId() {
        return serviceItemId;
    }

    public void setServiceItemId(String serviceItemId) {
        this.serviceItemId = serviceItemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
