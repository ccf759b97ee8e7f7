/*
 * A catalogue material whose id, name, categoryId and spec travel both ways in JSON. num, storeId
 * and store have no @Expose, so Gson skips them when it honours @Expose. App code sets them
 * through their setters.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Material implements Serializable {
    @Expose
    @SerializedName("id")
    private String thisId;

    @Expose
    private String name;

    @Expose
    private String categoryId;

    /**
     * Stored as the server's string, unparsed.
     */
    @Expose
    private String spec;

    /**
     * num, storeId and store are set by the app (trolley count, stock record id, stock count).
     */
    private int num;

    /**
     * Null until setStoreId runs, unlike num and store, which start at 0.
     */
    private String storeId;

    /**
     * An int starting at 0, so a stock never set reads the same as a stock of zero.
     */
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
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
}
