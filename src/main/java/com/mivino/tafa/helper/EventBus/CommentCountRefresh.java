package com.mivino.tafa.helper.EventBus;

/**
 * The comment count of one post, sent by the comment screens so the wall can update its counter.
 */
public class CommentCountRefresh {
    private String commentCount;
    private String id;

    public CommentCountRefresh(String commentCount, String id) {
        this.commentCount = commentCount;
        this.id = id;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getId() {
        return id;
    }
}
