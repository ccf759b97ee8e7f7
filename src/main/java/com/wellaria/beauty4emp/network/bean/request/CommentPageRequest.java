/*
 * Request body for one page of comments on an object named by objectId and objectType. Every field
 * is written to JSON and never read back.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CommentPageRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String objectId;

    @Expose(deserialize = false)
    private String objectType;

    /**
     * page and pageSize are primitive ints, so they are always sent, as 0 when unset. Null String
     * fields, by contrast, drop out under Gson's default null handling.
     */
    @Expose(deserialize = false)
    private int page;

    @Expose(deserialize = false)
    private int pageSize;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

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
}
