package com.mivino.tafa.helper.EventBus;

/**
 * The education post wall has a new post and should reload.
 */
public class PostWallEduRefresh {
    private String message;

    public PostWallEduRefresh(String message) {
        this.message = message;
    }
}
