package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One line of the stock in/out trolley, sent in StoreInfoUseRequest's list. It travels in
 * EventInOutChanged and is Serializable.
 */
public class StoreInfoUse implements Serializable {
    @Expose(deserialize = false)
    private String storeId;

    @Expose(deserialize = false)
    private String businessId;

    /**
     * StoreInfo.TYPE_STORE_MDSE or StoreInfo.TYPE_STORE_MATERIAL.
     */
    @Expose(deserialize = false)
    private String type;

    @Expose(deserialize = false)
    private int num;

    /**
     * name, store and spec are shown on screen only and are not sent.
     */
    private String name;

    private int store;

    private String spec;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
