package com.mivino.tafa.service.response;

import java.util.List;

/**
 * Lists self-test chapters as id and name pairs in result, beside the inherited status block. No
 * other detail about a chapter is returned.
 */
public class SelfTestChapterResponse extends ResultMessage {

    private List<ResultBean> result;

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
