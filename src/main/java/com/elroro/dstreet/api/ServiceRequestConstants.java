/*
 * Integer tags that pair each asynchronous request with its handler: callers pass one to callAPI
 * and branch on it in onServiceSuccess or onServiceFailure.
 */
package com.elroro.dstreet.api;

/**
 * Values are passed as requestCode to ServiceGenerator.callAPI and echoed to RestServiceListener.
 * The next unused value is 7034.
 */
public class ServiceRequestConstants {
    /**
     * Values must stay distinct, because a listener serving several requests tells the replies
     * apart only by this number. Each of 7001 through 7033 is used once.
     */
    public static final int REQUEST_CODE_REGISTER = 7001;
    public static final int REQUEST_CODE_OTP_VERIFICATION = 7002;
    public static final int REQUEST_CODE_PROFILE = 7003;
    public static final int REQUEST_CODE_GET_STATUS_LIST = 7004;
    public static final int REQUEST_CODE_UPLOAD_CONTACT_LIST = 7005;
    public static final int REQUEST_CODE_SEND_TEXT_MESSAGE = 7006;
    public static final int REQUEST_CODE_SEND_IMAGE_MESSAGE = 7007;
    public static final int REQUEST_CODE_SEND_CONTACT_MESSAGE = 7008;
    public static final int REQUEST_CODE_SEND_STORY = 7009;
    public static final int REQUEST_CODE_DELETE_MESSAGE = 7010;
    public static final int REQUEST_CODE_INSERT_GROUP = 7011;
    public static final int REQUEST_CODE_ADD_MEMBER = 7012;
    public static final int REQUEST_CODE_REMOVE_MEMBER = 7013;
    public static final int REQUEST_CODE_MAKE_ADMIN = 7014;
    public static final int REQUEST_CODE_REMOVE_ADMIN = 7015;
    public static final int REQUEST_CODE_SUPER_ADMIN = 7016;
    public static final int REQUEST_CODE_LEAVE_MEMBER = 7017;
    public static final int REQUEST_CODE_REPORT_GROUP = 7018;
    /**
     * Listed out of numeric order: 7032 sits between 7018 and 7019, so read the values rather than
     * the positions when choosing a new one.
     */
    public static final int REQUEST_CODE_EDIT_GROUP_NAME = 7032;
    public static final int REQUEST_CODE_EDIT_GROUP_INFO = 7019;
    public static final int REQUEST_CODE_EDIT_GROUP_PICTURE = 7020;
    public static final int REQUEST_RECENT_CHAT = 7021;
    /**
     * Likewise, 7033 appears between 7021 and 7022.
     */
    public static final int REQUEST_CODE_SOCIAL_LIST = 7033;
    public static final int REQUEST_CODE_DELETE_ACCOUNT_OTP = 7022;
    public static final int REQUEST_FACEBOOK_REGISTER = 7023;
    public static final int REQUEST_GOOGLE_REGISTER = 7024;
    public static final int REQUEST_NEARBY_PROFIELS = 7025;
    public static final int REQUEST_LIKE_PROFILE = 7026;
    public static final int REQUEST_DISLIKE_PROFILE = 7027;
    public static final int REQUEST_SUMMARY = 7028;
    public static final int REQUEST_FRIEND_PROFILE = 7029;
    public static final int REQUEST_MESSAGE_COUNTER = 7030;
    /**
     * The highest code is 7033, on REQUEST_CODE_SOCIAL_LIST, not this last entry at 7031.
     */
    public static final int REQUEST_HIDE_SHOW_PROFILE = 7031;

}
