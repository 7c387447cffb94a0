/*
 * Comments under a wall post, each with its own id, the commenter's attendee id, name and profile
 * image, the text and a creation time, all as strings. The inherited status block reports whether
 * the call succeeded.
 */
package com.mivino.tafa.service.response;

import java.util.List;

public class PostWallCommentResponse extends ResultMessage {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Id of the comment itself; attendee_id separately tells whose comment it is.
         */
        private String id;
        private String attendee_id;
        private String name;
        private String linkedin_profileimageurl;
        private String comment;
        private String created_at;

        public String getId() {
            return id;
        }

        public String getAttendee_id() {
            return attendee_id;
        }

        public String getName() {
            return name;
        }

        public String getLinkedin_profileimageurl() {
            return linkedin_profileimageurl;
        }

        public String getComment() {
            return comment;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
