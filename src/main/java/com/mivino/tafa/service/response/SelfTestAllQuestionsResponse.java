/*
 * Returns all questions of one self-test chapter. Each question holds its text and a list of
 * choices, and each choice holds an id, its text and the right_answer flag.
 */
package com.mivino.tafa.service.response;

import java.util.List;

/**
 * Questions of a chapter; right_answer is "1" on the correct choice and "0" on the others.
 */
public class SelfTestAllQuestionsResponse extends ResultMessage {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String question;
        /**
         * To find the correct choice, a caller scans for right_answer equal to "1". With flags
         * "0", "1", "0" that is the second choice; nothing here checks that exactly one is marked.
         */
        private List<ChoicesBean> choices;

        public String getQuestion() {
            return question;
        }

        public List<ChoicesBean> getChoices() {
            return choices;
        }

        public static class ChoicesBean {
            /**
             * Identifies a choice within the list, apart from its display text.
             */
            private String id;
            private String choice;
            private String right_answer;

            public String getId() {
                return id;
            }

            public String getChoice() {
                return choice;
            }

            public String getRight_answer() {
                return right_answer;
            }
        }
    }
}
