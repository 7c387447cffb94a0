/*
 * Gson bean for the Init call, holding the event settings, the home-screen modules and the
 * background image URLs under result. Every nested bean implements Serializable like its outer
 * class. None declares a serialVersionUID, so the JVM derives one from the shape of each class,
 * and adding or removing fields changes it.
 */
package com.mivino.tafa.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * Event settings and home modules. Kept in Hawk, so it stays a plain Gson bean.
 */
public class InitResponse extends ResultMessage implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private EventInfoBean eventInfo;
        private List<ModulesBean> modules;
        private ImagesBean images;

        public EventInfoBean getEventInfo() {
            return eventInfo;
        }

        public List<ModulesBean> getModules() {
            return modules;
        }

        public ImagesBean getImages() {
            return images;
        }

        /**
         * columns, rows and version arrive as strings, so callers convert them before use; a value
         * that cannot be parsed reaches them unchanged.
         */
        public static class EventInfoBean implements Serializable {
            private String title_color;
            private String version;
            private String columns;
            private String rows;

            public String getTitle_color() {
                return title_color;
            }

            public String getVersion() {
                return version;
            }

            public String getColumns() {
                return columns;
            }

            public String getRows() {
                return rows;
            }
        }

        /**
         * Each entry pairs a type string with a display name and an icon address. Gson keeps the
         * list in the order the server sent it.
         */
        public static class ModulesBean implements Serializable {
            private String type;
            private String module_name;
            private String icon_url;

            public String getType() {
                return type;
            }

            public String getModule_name() {
                return module_name;
            }

            public String getIcon_url() {
                return icon_url;
            }
        }

        /**
         * Fields are matched by their exact JSON key, so only keys with the _tr suffix are read,
         * and Gson skips any other key in the images object.
         */
        public static class ImagesBean implements Serializable {
            private String android_header_tr;
            private String android_back_tr;
            private String android_footer_tr;

            public String getAndroid_header_tr() {
                return android_header_tr;
            }

            public String getAndroid_back_tr() {
                return android_back_tr;
            }

            public String getAndroid_footer_tr() {
                return android_footer_tr;
            }
        }
    }
}
