/*
 * Wraps a list of Card. Plain @Expose lets Gson both read and write the list, unlike the
 * response-only results.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;
import com.wellaria.beauty4emp.network.bean.Card;

import java.io.Serializable;
import java.util.List;

public class CardAllListResult implements Serializable {
    @Expose
    private List<Card> list;

    public List<Card> getList() {
        return list;
    }

    public void setList(List<Card> list) {
        this.list = list;
    }
}
