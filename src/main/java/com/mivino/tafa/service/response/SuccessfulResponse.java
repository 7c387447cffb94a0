package com.mivino.tafa.service.response;

/**
 * Here result is a primitive boolean, so an absent value reads false.
 */
public class SuccessfulResponse extends ResultMessage {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
