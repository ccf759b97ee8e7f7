/*
 * Carries one advert's picture string read from JSON; when Gson honours @Expose, it reads pic but
 * never writes it.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Advert implements Serializable {
    @Expose(serialize = false)
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
