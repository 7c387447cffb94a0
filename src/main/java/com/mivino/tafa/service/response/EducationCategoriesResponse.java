package com.mivino.tafa.service.response;

import java.util.List;

/**
 * Category tree: each category holds its sub categories in subs (empty for a leaf).
 */
public class EducationCategoriesResponse {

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
        private List<ResultBean> subs;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ResultBean> getSubs() {
            return subs;
        }
    }
}
