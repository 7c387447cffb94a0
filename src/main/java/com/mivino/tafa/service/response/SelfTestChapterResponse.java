package com.mivino.tafa.service.response;

import java.util.List;

public class SelfTestChapterResponse {

    private ResultMessage.ResultMessageBean result_message;
    private List<ResultBean> result;

    public ResultMessage.ResultMessageBean getResult_message() {
        return result_message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
