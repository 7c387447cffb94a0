/*
 * Lists second-hand listings for the list screen. Each entry carries a thumbnail and the seller's
 * attendee id rather than full images and contact. Price and time come as strings in the formats
 * noted on their fields, so a caller formats or parses them itself.
 */
package com.mivino.tafa.service.response;

import java.util.List;

public class SecondHandResponse extends ResultMessage {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        /**
         * Id of the attendee who posted the listing, for example to tell a user's own entries from
         * others'.
         */
        private String attendee_id;
        private String name;
        private String description;
        /**
         * Digits only, e.g. "15000".
         */
        private String price;
        /**
         * One thumbnail URL per entry; the full image list comes only with the detail response.
         */
        private String thumb;
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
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

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
