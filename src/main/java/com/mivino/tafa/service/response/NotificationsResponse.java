/*
 * Lists notifications, one result entry per item with id, name, broadcast date and image URL, all
 * as strings. The inherited status block says whether the call worked. Dates and ids reach callers
 * unparsed.
 */
package com.mivino.tafa.service.response;

import java.util.List;

public class NotificationsResponse extends ResultMessage {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        private String broadcast_date;
        private String imageurl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBroadcast_date() {
            return broadcast_date;
        }

        public String getImageurl() {
            return imageurl;
        }
    }
}
