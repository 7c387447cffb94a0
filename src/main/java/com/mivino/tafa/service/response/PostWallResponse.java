/*
 * Holds wall posts, each with author id, name and image, the post text and time, media fields, and
 * the like and comment state of the current user. All other fields are fixed once parsed, but the
 * like flag and both counts have setters. A post already on screen can therefore be changed in
 * place without fetching the wall again.
 */
package com.mivino.tafa.service.response;

import java.util.List;

/**
 * Posts of a wall. Counts and is_like ("0"/"1") are numeric strings.
 */
public class PostWallResponse extends ResultMessage {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String attendee_id;
        private String attendee_name;
        private String attendee_profile_img;
        private String created_at;
        private String comment;
        private String media_type;
        private String media;
        private String media_thumb;
        private String is_like;
        private String like_count;
        private String comment_count;

        public String getId() {
            return id;
        }

        public String getAttendee_id() {
            return attendee_id;
        }

        public String getAttendee_name() {
            return attendee_name;
        }

        public String getAttendee_profile_img() {
            return attendee_profile_img;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getComment() {
            return comment;
        }

        public String getMedia_type() {
            return media_type;
        }

        public String getMedia() {
            return media;
        }

        public String getMedia_thumb() {
            return media_thumb;
        }

        public String getIs_like() {
            return is_like;
        }

        /**
         * Takes the flag as text: "1" for liked and "0" for not, per the class comment; any other
         * string is stored as given.
         */
        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getLike_count() {
            return like_count;
        }

        /**
         * The count is a string, so a caller raising it parses, adds and writes back text: "4"
         * becomes "5". Nothing here keeps it in step with is_like.
         */
        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        /**
         * Same as like_count: the caller works out the new number, e.g. "2" to "3" after a comment
         * is sent.
         */
        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }
    }
}
