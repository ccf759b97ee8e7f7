package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Mdse implements Serializable, Comparable<Mdse> {
    @Expose
    @SerializedName("id")
    private String thisId;

    @Expose
    private String name;

    @Expose
    private float price;

    @Expose
    private String categoryId;

    /**
     * Sort key of the natural order (compareTo). Stays 0 when the key is absent.
     */
    @Expose
    private int orderNo;

    /**
     * num, storeId and store are set by the app (trolley count, stock record id, stock count).
     */
    private int num;

    private String storeId;

    private int store;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    /**
     * Ascending orderNo. Equal numbers compare as equal, so a stable sort keeps their stored order.
     */
    @Override
    public int compareTo(Mdse another) {
        if (orderNo == another.orderNo) {
            return 0;
        }
        return orderNo < another.orderNo ? -1 : 1;
    }
}
