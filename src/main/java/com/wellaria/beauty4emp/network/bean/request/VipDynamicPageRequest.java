/*
 * Sends one page request for a vipId's entries, narrowed by type, with page and pageSize choosing
 * the slice. All four fields are written into the request JSON and ignored when reading.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VipDynamicPageRequest extends B4ERequest implements Serializable {

    /**
     * As ints, page and pageSize are always written, so a request left unset goes out as page 0
     * with pageSize 0.
     */
    @Expose(deserialize = false)
    private int page;

    @Expose(deserialize = false)
    private int pageSize;

    @Expose(deserialize = false)
    private String type;

    @Expose(deserialize = false)
    private String vipId;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
