/*
 * Carries the paging and state filter for an order page request. Each field is written into the
 * request JSON by Gson and left untouched when a response is read.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderPageRequest extends B4ERequest implements Serializable {

    /**
     * As ints, page and pageSize are always serialized, so an unset value goes out as 0; a null
     * state is left out under Gson's default settings.
     */
    @Expose(deserialize = false)
    private int page;

    @Expose(deserialize = false)
    private int pageSize;

    @Expose(deserialize = false)
    private String state;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
