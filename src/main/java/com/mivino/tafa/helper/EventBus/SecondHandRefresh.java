package com.mivino.tafa.helper.EventBus;

/**
 * The second-hand list has a new listing and should reload.
 */
public class SecondHandRefresh {
    private String message;

    public SecondHandRefresh(String message) {
        this.message = message;
    }
}
