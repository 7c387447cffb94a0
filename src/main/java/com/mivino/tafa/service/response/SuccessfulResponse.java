package com.mivino.tafa.service.response;

public class SuccessfulResponse {

    private ResultMessage.ResultMessageBean result_message;
    private boolean result;

    public ResultMessage.ResultMessageBean getResult_message() {
        return result_message;
    }

    public boolean isResult() {
        return result;
    }
}
