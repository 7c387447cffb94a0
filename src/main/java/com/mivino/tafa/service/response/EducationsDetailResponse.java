/*
 * Detail of one education or orientation item, returned by both detail endpoints: a description
 * text plus images. Each image is wrapped in an ImagesBean because the JSON sends every image as
 * an object with a url key.
 */
package com.mivino.tafa.service.response;

import java.util.List;

public class EducationsDetailResponse extends ResultMessage {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String description;
        private List<ImagesBean> images;

        public String getDescription() {
            return description;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
