/*
 * Describes one second-hand listing: name, description, price, creation time, the seller as a
 * nested attendee, and a list of images. The inherited status block tells whether it was found.
 */
package com.mivino.tafa.service.response;

import java.io.Serializable;
import java.util.List;

public class SecondHandDetailResponse extends ResultMessage {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String description;
        private String price;
        private String created_at;
        /**
         * Holds only the seller's name and phone; the listing's own attendee id is in
         * SecondHandResponse entries, not here.
         */
        private AttendeeBean attendee;
        /**
         * Of the nested types only ImagesBean is Serializable. This list can go into an intent
         * extra, while ResultBean and AttendeeBean as they stand cannot.
         */
        private List<ImagesBean> images;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public AttendeeBean getAttendee() {
            return attendee;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class AttendeeBean {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * Serializable: the zoom screen gets the image list as an intent extra.
         */
        public static class ImagesBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
