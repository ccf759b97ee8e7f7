/*
 * Delete request whose worksId goes into the path built by getUrl rather than into the body.
 */
package com.wellaria.beauty4emp.network.bean.request;

import java.io.Serializable;

public class WorksDeleteRequest extends B4ERequest implements Serializable {

    private String worksId;

    public String getWorksId() {
        return worksId;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }

    /**
     * Plain concatenation: worksId "w1" yields "works/delete/w1", and an unset id yields
     * "works/delete/null".
     */
    public String getUrl(){
        return "works/delete/"+worksId;
    }
}
