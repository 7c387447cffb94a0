/*
 * Returns one attendee's profile as a single result object beside the inherited status block.
 * Every field is text, including phone, which is passed on exactly as the body gives it.
 */
package com.mivino.tafa.service.response;

public class ProfileResponse extends ResultMessage {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String email;
        private String phone;
        private String company;
        private String position;
        private String description;
        /**
         * After a profile photo upload the test expects this field to point at the uploaded file
         * under the backend's files/ path, not only at a LinkedIn image.
         */
        private String linkedin_profileimageurl;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompany() {
            return company;
        }

        public String getPosition() {
            return position;
        }

        public String getDescription() {
            return description;
        }

        public String getLinkedin_profileimageurl() {
            return linkedin_profileimageurl;
        }
    }
}
