package com.mivino.tafa.service.response;

import java.io.Serializable;

/**
 * The logged-in attendee. Kept in Hawk, so it stays a plain Gson bean.
 */
public class LoginResponse implements Serializable {

    private ResultMessage.ResultMessageBean result_message;
    private ResultBean result;

    public ResultMessage.ResultMessageBean getResult_message() {
        return result_message;
    }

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
