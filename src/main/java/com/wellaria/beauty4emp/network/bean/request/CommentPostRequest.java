/*
 * Request body for posting a comment on an object named by objectId and objectType, with an
 * optional replyCommentId. All four fields are written to JSON only.
 */
package com.wellaria.beauty4emp.network.bean.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CommentPostRequest extends B4ERequest implements Serializable {

    @Expose(deserialize = false)
    private String objectId;

    @Expose(deserialize = false)
    private String objectType;

    /**
     * The text is sent exactly as set. Nothing here trims it or checks its length.
     */
    @Expose(deserialize = false)
    private String commentContent;

    /**
     * When never set this stays null. Under Gson's default null handling the key is then absent
     * from the body rather than sent as null.
     */
    @Expose(deserialize = false)
    private String replyCommentId;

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

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }
}
