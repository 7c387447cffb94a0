/*
 * Carries one notification's detail: the status block inherited from ResultMessage plus one result
 * object. No setters or constructors are declared, so a field that deserialization does not fill
 * stays null. Callers should check result before reading its fields.
 */
package com.mivino.tafa.service.response;

public class NotificationDetailResponse extends ResultMessage {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String broadcast_date;
        private String imageurl;
        /**
         * HTML shown in the detail's web view.
         */
        private String content;

        public String getName() {
            return name;
        }

        public String getBroadcast_date() {
            return broadcast_date;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getContent() {
            return content;
        }
    }
}
