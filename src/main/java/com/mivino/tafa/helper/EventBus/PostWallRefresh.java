package com.mivino.tafa.helper.EventBus;

/**
 * The general post wall has a new post and should reload.
 */
public class PostWallRefresh {
    private String message;

    public PostWallRefresh(String message) {
        this.message = message;
    }
}
