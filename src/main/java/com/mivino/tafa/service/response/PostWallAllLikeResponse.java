/*
 * Each entry gives only a display name and a profile image URL, with no id for the attendee. The
 * entries sit in result beside the inherited status block.
 */
package com.mivino.tafa.service.response;

import java.util.List;

/**
 * The attendees who liked a post.
 */
public class PostWallAllLikeResponse extends ResultMessage {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String linkedin_profileimageurl;

        public String getName() {
            return name;
        }

        public String getLinkedin_profileimageurl() {
            return linkedin_profileimageurl;
        }
    }
}
