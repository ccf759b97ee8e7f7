/*
 * One evaluation read from JSON: the commenter's head and name, the text, the time and a list of
 * image strings. When Gson honours @Expose, nothing of it is written back. All fields are plain
 * storage with no checks.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class Evaluate implements Serializable {
    @Expose(serialize = false)
    private String commentPersonHead;

    @Expose(serialize = false)
    private String commentPersonName;

    @Expose(serialize = false)
    private String commentContent;

    /**
     * Kept as the server's string; nothing here parses it.
     */
    @Expose(serialize = false)
    private String commentTime;

    /**
     * Null, not empty, when the JSON has no images key, so iterating it unchecked throws a
     * NullPointerException.
     */
    @Expose(serialize = false)
    private List<String> images;

    public String getCommentPersonHead() {
        return commentPersonHead;
    }

    public void setCommentPersonHead(String commentPersonHead) {
        this.commentPersonHead = commentPersonHead;
    }

    public String getCommentPersonName() {
        return commentPersonName;
    }

    public void setCommentPersonName(String commentPersonName) {
        this.commentPersonName = commentPersonName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    /**
     * Returns the held list itself, so changes through it show here.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
