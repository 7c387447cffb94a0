package com.mivino.tafa.service.response;

/**
 * Carries a PDF's download address. It does not extend ResultMessage: its own result_message block
 * has status_code instead of code and message, so status checks written against ResultMessage do
 * not apply.
 */
public class PdfResponse {

    private ResultMessageBean result_message;
    private ResultBean result;

    public ResultMessageBean getResult_message() {
        return result_message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultMessageBean {
        private String status_code;

        public String getStatus_code() {
            return status_code;
        }
    }

    public static class ResultBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
