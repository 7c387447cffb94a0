/*
 * Gson bean for the file list of a category. Each result item carries an id, a name and a type,
 * and the type decides which of link, pdf or audio is filled. Audio tracks use their own nested
 * class holding a name, an author, a cover and a URL. Error text comes from the inherited
 * ResultMessage fields.
 */
package com.mivino.tafa.service.response;

import java.util.List;

/**
 * Files of a category. type is CONTENT, LINK, PDF or AUDIO; link carries a LINK's address, pdf a
 * PDF's, audio an AUDIO item's tracks.
 */
public class EducationListResponse extends ResultMessage {

    /**
     * Null rather than empty when the JSON has no result key, because Gson leaves absent fields
     * unset.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private String type;
        private String link;
        private String pdf;
        /**
         * Likewise null for items whose JSON has no audio key.
         */
        private List<Audio> audio;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public String getPdf() {
            return pdf;
        }

        public List<Audio> getAudio() {
            return audio;
        }
    }

    public static class Audio {
        private String name;
        private String author;
        private String cover;
        private String url;

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }
}
