/*
 * Reads the JSON key "workId" into worksId, the only field, which callers get through getWorksId.
 * A Gson that honours @Expose parses it but leaves it out when writing.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @描述 作品发布返回结果
 */

public class WorksPostResult implements Serializable {
    @Expose(serialize = false)
    @SerializedName("workId")
    private String worksId;

    public String getWorksId() {
        return worksId;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }
}
