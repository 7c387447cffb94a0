package com.mivino.tafa.service.response;

import java.util.List;

/**
 * Category tree: each category holds its sub categories in subs (empty for a leaf).
 */
public class EducationCategoriesResponse extends ResultMessage {

    private List<ResultBean> result;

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
