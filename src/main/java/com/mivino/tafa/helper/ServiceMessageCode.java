/*
 * Holds named four-digit code strings for service results. Because they are strings they only
 * match exactly, so "0001" and "1" differ.
 */
package com.mivino.tafa.helper;

public class ServiceMessageCode {
    //SERVİCE CODES
    public static final String SUCCESS_MESSAGE_CODE = "0000";
    public static final String CONTENT_PROBLEM = "0001";
    public static final String ERROR_WRONG_USERNAME = "0002";
    public static final String ERROR_WRONG_PASSWORD = "0003";
    public static final String ERROR_ALREADY_TAKEN_USERNAME = "0004";
    public static final String ERROR_CODE_INVALID_TOKEN = "0005";
    /**
     * The like codes are 0011 and 0012. Codes 0013 and 0014 are declared below NO_RECORDS, so
     * declaration order is not numeric order.
     */
    public static final String POST_LIKE_SAVED = "0011";
    public static final String POST_LIKE_REMOVED = "0012";
    public static final String NO_RECORDS = "0016";
    public static final String ALREADY_SIGN_UP_WITH_FACEBOOK = "0013";
    public static final String ALREADY_SIGN_UP_WITH_INSTAGRAM= "0014";
    public static final String SUCCESS_PASSWORD_RESET = "0018";

    /**
     * Codes 0018 through 0029 cover password, event join, building list, profile, sign-up and
     * login outcomes.
     */
    public static final String SUCCESS_PASSWORD_CHANGED = "0019";

    public static final String SUCCESS_EVENT_UNJOIN = "0020";
    public static final String SUCCESS_EVENT_JOIN = "0021";
    public static final String SUCCESS_ADDED_BUILDING_LIST = "0022";
    public static final String SUCCESS_DELETED_BUILDING_LIST = "0023";
    public static final String SUCCESS_PROFILE_UPDATE = "0024";
    public static final String SUCCESS_SIGN_UP = "0025";
    public static final String SIGN_UP_WITH_SAME_EMAIL = "0026";
    public static final String ERROR_EMAIL_EXIST = "0027";
    public static final String ERROR_PASSWORDCODE_WRONG = "0028";
    public static final String ERROR_INSTAGRAM_LOGIN = "0029";
}
