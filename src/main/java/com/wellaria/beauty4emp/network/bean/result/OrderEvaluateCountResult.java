/*
 * Holds five comment counts from one JSON response: all, with pictures, negative, positive and
 * moderate. Each is read but never written by a Gson honouring @Expose, and a key missing from the
 * response leaves its count at 0, which looks the same as a real zero.
 */
package com.wellaria.beauty4emp.network.bean.result;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderEvaluateCountResult implements Serializable {

    /**
     * No relation among the five counts is checked here; a fractional or out-of-int-range JSON
     * number for any of them makes parsing fail.
     */
    @Expose(serialize = false)
    private int allComment;
    @Expose(serialize = false)
    private int picComment;
    @Expose(serialize = false)
    private int negativeComment;
    @Expose(serialize = false)
    private int positiveComment;
    @Expose(serialize = false)
    private int moderateComment;

    public int getAllComment() {
        return allComment;
    }

    public void setAllComment(int allComment) {
        this.allComment = allComment;
    }

    public int getPicComment() {
        return picComment;
    }

    public void setPicComment(int picComment) {
        this.picComment = picComment;
    }

    public int getNegativeComment() {
        return negativeComment;
    }

    public void setNegativeComment(int negativeComment) {
        this.negativeComment = negativeComment;
    }

    public int getPositiveComment() {
        return positiveComment;
    }

    public void setPositiveComment(int positiveComment) {
        this.positiveComment = positiveComment;
    }

    public int getModerateComment() {
        return moderateComment;
    }

    public void setModerateComment(int moderateComment) {
        this.moderateComment = moderateComment;
    }
}
