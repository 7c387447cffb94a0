/*
 * Gson fills result with entries that pair an item_type with its count cnt, kept as the raw
 * string. It does not extend ResultMessage, so no error text is read.
 */
package com.mivino.tafa.service.response;

import java.util.List;

/**
 * Unread counts per module type.
 */
public class BadgeResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String item_type;
        private String cnt;

        public String getItem_type() {
            return item_type;
        }

        public String getCnt() {
            return cnt;
        }
    }
}
