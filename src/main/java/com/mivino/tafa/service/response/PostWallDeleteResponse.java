package com.mivino.tafa.service.response;

public class PostWallDeleteResponse {

    private ResultMessage.ResultMessageBean result_message;

    public ResultMessage.ResultMessageBean getResult_message() {
        return result_message;
    }
}
