package com.mivino.tafa.service.response;

import java.io.Serializable;

/**
 * The logged-in attendee. Kept in Hawk, so it stays a plain Gson bean.
 */
public class LoginResponse extends ResultMessage implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String event_id;
        /**
         * The SMS code sent to the attendee; SmsLoginActivity reads it back as an Integer extra.
         */
        private Integer sended_pass;
        private String attendeeType;
        private String phone;

        public String getId() {
            return id;
        }

        public String getEvent_id() {
            return event_id;
        }

        public Integer getSended_pass() {
            return sended_pass;
        }

        public String getAttendeeType() {
            return attendeeType;
        }

        public String getPhone() {
            return phone;
        }
    }
}
