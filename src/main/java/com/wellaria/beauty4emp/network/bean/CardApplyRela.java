/*
 * Links a card to a category and an mdseServiceId by their ids. All three fields are exposed both
 * ways, so Gson reads and writes them.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CardApplyRela implements Serializable {
    @Expose
    private String cardId;

    @Expose
    private String categoryId;

    /**
     * Each id is null when the JSON omits it; nothing here checks that.
     */
    @Expose
    private String mdseServiceId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMdseServiceId() {
        return mdseServiceId;
    }

    public void setMdseServiceId(String mdseServiceId) {
        this.mdseServiceId = mdseServiceId;
    }
}
