package com.mivino.tafa.service.response;

import java.io.Serializable;

/**
 * Error body of a failed call; its result_message part is also the status block of every
 * response ("0000" is success), which the responses inherit.
 */
public class ResultMessage implements Serializable {

    private ResultMessageBean result_message;

    public ResultMessageBean getResult_message() {
        return result_message;
    }

    public static class ResultMessageBean implements Serializable {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
