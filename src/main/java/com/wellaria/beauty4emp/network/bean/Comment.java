/*
 * One comment or reply in a thread, read from JSON and, when Gson honours @Expose, never written
 * back. It holds the writer's head and name, the time and text, and, for a reply, whom it answers.
 */
package com.wellaria.beauty4emp.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {
    /**
     * Gson fills this from the JSON key "id".
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private String thisId;

    @Expose(serialize = false)
    private String commentPersonHead;

    @Expose(serialize = false)
    private String commentPersonName;

    /**
     * Kept as the server's string; nothing here parses it as a date.
     */
    @Expose(serialize = false)
    private String commentTime;

    @Expose(serialize = false)
    private String commentContent;

    /**
     * Empty for a top-level comment; a reply names the person it answers.
     */
    @Expose(serialize = false)
    private String replyPersonId;

    /**
     * Goes with replyPersonId, but nothing here checks that the two are present together.
     */
    @Expose(serialize = false)
    private String replyPersonName;

    public String getThisId() {
        return thisId;
    }

    public void setThisId(String thisId) {
        this.thisId = thisId;
    }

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

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    /**
     * A top-level comment may come with this empty, or null if the key is absent, so a test for
     * "no reply" must handle both.
     */
    public String getReplyPersonId() {
        return replyPersonId;
    }

    public void setReplyPersonId(String replyPersonId) {
        this.replyPersonId = replyPersonId;
    }

    public String getReplyPersonName() {
        return replyPersonName;
    }

    public void setReplyPersonName(String replyPersonName) {
        this.replyPersonName = replyPersonName;
    }
}
