package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The price an employee charges for an item; it replaces the item's own price in
 * DataModel.getCategoriesWithItemsByEmployeeId.
 */
public class EmployeeItem implements Serializable {
    @Expose
    private String employeeId;

    @Expose
    private String itemId;

    @Expose
    private float price;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
