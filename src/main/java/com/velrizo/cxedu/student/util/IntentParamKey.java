/*
 * Central string keys for Intent and Bundle extras, so the screen that puts a value and the screen
 * that reads it use the same key. Bundle keys match whole strings exactly and share one namespace
 * per Intent, so two constants with equal values address the same entry.
 */
package com.velrizo.cxedu.student.util;

/**
 *  Intent传输对象key
 */
public class IntentParamKey {

    /**
     * A final String constant: the compiler copies its value into callers.
     */
    public static final String USER_ID             = "user_id";

    /**
     * From here the keys are public static but not final, so they are read at run time rather than
     * inlined, and cannot serve as switch case labels.
     */
    public static String CHECK_MODEL = "check_model";
    public static String CHECK_BUNDLE = "check_bundle";
    public static String HAS_PERMISSION = "has_permission";

    public static String STUDENT_ID = "student_id";
    public static String STUDENT = "student";

    public static String FRAGMENT_TYPE = "fragment_type";

    /**
     * The video keys' values drop the word play that their names carry, e.g. VIDEO_PLAY_PATH is
     * video_path; senders must use the constant, not a string built from the name.
     */
    public static String VIDEO_PLAY_PATH = "video_path";
    public static String VIDEO_HYPHENATE_MESSAGE = "video_hyphenate_message";
    public static String VIDEO_PLAY_TITLE = "video_title";
    public static String VIDEO_PLAY_IS_TRANSITION = "video_is_transition";

    /**
     * Short generic values, list and index, can meet another extra of the same name on one Intent;
     * the later put wins.
     */
    public static String PHOTO_PREVIEW_LISTS = "list";
    public static String PHOTO_PREVIEW_INDEX = "index";

    public static String AUDIO_PLAY_PATH = "audio_path";
    public static String AUDIO_PLAY_TIME = "audio_time";

    public static String SCAN_QRCODE = "scan_qrcode";

    public static String APPLY_TYPE = "apply_type";

    /**
     * Two distinct keys; ADD_REMARK_PICTURE_LIST's value ends in _list, which keeps it apart from
     * ADD_REMARK_CONTENT.
     */
    public static String ADD_REMARK_PICTURE_LIST = "family_committee_apply_add_remark_content_list";
    public static String ADD_REMARK_CONTENT = "family_committee_apply_add_remark_content";

    public static String FAMILY_COMMITTEE_MEMBER = "family_committee_member";
    public static String FAMILY_COMMITTEE_APPROVAL_APPLY_ID = "family_committee_approval_apply_id";
    public static String FAMILY_COMMITTEE_APPROVAL_STATUS = "family_committee_approval_status";
    public static String FAMILY_COMMITTEE_ACTIVITY_ID = "family_committee_activity_id";
    public static String FAMILY_COMMITTEE_CLASS_CHOOSE_ACTIVITY = "family_committee_choose_activity";
    public static String FAMILY_COMMITTEE_CLASS_CHOOSE_PERSON = "family_committee_choose_person";
    public static String FAMILY_COMMITTEE_CLASS_CHOOSE_PERSON_LIST = "family_committee_choose_person_list";
    public static String FAMILY_COMMITTEE_CLASS_FUND_DETAIL = "family_committee_fund_detail";
    public static String FAMILY_COMMITTEE_MEMBER_WITH_NORMAL_LIST = "family_committee_member_with_normal_list";
    public static String FAMILY_COMMITTEE_MEMBER_PERMISSION_LIST = "family_committee_member_permission_list";
    public static String FAMILY_COMMITTEE_CLASS_VOTE = "family_committee_class_vote";
    public static String FAMILY_COMMITTEE_CLASS_VOTE_TITLE = "family_committee_class_vote_title";
    public static String FAMILY_COMMITTEE_CLASS_VOTE_ID = "family_committee_class_vote_id";
    public static String FAMILY_COMMITTEE_CLASS_VOTE_STATUS = "family_committee_class_vote_status";
    public static String FAMILY_COMMITTEE_CLASS_VOTE_ENABLE = "family_committee_class_vote_enable";
    public static String FAMILY_COMMITTEE_IS_MANAGER = "family_committee_is_manager";
    public static String FAMILY_COMMITTEE_APPLY_DETAIL = "family_committee_apply_detail";
    public static String FAMILY_COMMITTEE_APPLY_DETAIL_IS_APPROVAL = "family_committee_apply_detail_is_approval";
    /**
     * Its value lacks the family_committee_ prefix the neighbouring keys use, so it is
     * class_activity_detail.
     */
    public static String FAMILY_COMMITTEE_CLASS_ACTIVITY_DETAIL = "class_activity_detail";

    public static String WX_PAY_ORDER_PARAMS = "wx_pay_order_params";
    public static String CONSUMPTION_RECORD_DETAIL = "consumption_record_detail";

    public static String LEAVE_INFO = "leave_info";
    /**
     * Values from here are bare words such as phone, latitude and address, unlike the prefixed
     * keys above.
     */
    public static String RESET_PASSWORD_PHONE = "phone";

    public static String LOCATION_INFO = "location_info";
    public static String LOCATION_LATITUDE = "latitude";
    public static String LOCATION_LONGITUDE = "longitude";
    public static String LOCATION_ADDRESS = "address";

    /**
     * These three values are camelCase, e.g. searchType, unlike the snake_case keys elsewhere;
     * keys are case-sensitive.
     */
    public static String SEARCH_TYPE = "searchType";
    public static String SEARCH_RESULT = "searchResult";
    public static String SEARCH_BUNDLE = "searchBundle";

    public static String CLASS_PUNCH_RECORD_TYPE = "punch_type";

    /**
     * gradeClassId and mail_list_grade_class_id are different keys, so a value put under one is
     * not found under the other.
     */
    public static String GRADE_CLASS_ID = "gradeClassId";

    public static String CHAT_GROUP_ADD_NEW_MEMBER = "chat_group_add_new_member";

    public static String MAIL_LIST_GRADE_CLASS_ID = "mail_list_grade_class_id";

    public static String ACTIVITY_TYPE = "activity_type";

    //通知Id
    public static final String NOTICE_ID = "notice_id";

    //通知信息
    public static final String NOTIFICATION_NOTICE  = "notification_notice";

    //班级通讯录类型
    public static final String CLASS_MAIL_TYPE = "class_mail_type";

    public static final String CLASS_MAIL_EDIT_IS_SEND = "class_mail_edit_is_send";

    //班级通讯录点击的联系人
    public static final String CLASS_MAIL_MESSAGE= "class_mail_message";

    public static final String CLASS_MAIL_EDIT_IS_CAN = "class_mail_edit_is_can";

    public static final String CHAT_GROUP_ADD_NEW_MEMBER_TYPE = "chat_group_add_new_member_type";

    public static final String ACTIVITY_START_ID = "activity_start_id";

    public static final String CLASS_ALBUM = "class_album";

    /**
     * Its value begins with menu_key, the value of MENU_KEY, but Bundle keys match whole strings,
     * so the two never collide.
     */
    public static final String CMD_MESSAGE_TAB_INDEX = "menu_key_tab_index";

    public static final String LIVE_ROOM = "live_room";
    //班级作业id参数
    public static final String CLASS_TASK_ID = "class_task";

    /**
     * Same value as CLASS_TASK_ID, so both constants address one extra: putting both keeps only
     * the last value put, and either reads it back.
     */
    public static final String CLASS_TASK = "class_task";

    public static final String MENU_KEY = "menu_key";

    //亲情号码
    public static final String FAMILY_NUMBER = "family_number";

    public static final String CONDUCT_SCORE = "conduct_score";
    public static final String CONDUCT_TYPE = "conduct_type";

    public static final String STUDENT_LEAVE_ID = "student_leave_id";

    public static final String STUDENT_LEAVE_CATEGORY = "student_leave_category";

    public static final String STUDENT_LEAVE_AGREE = "student_leave_agree";

    /**
     * A separate key from USER_ID, so both ids can travel on the same Intent without overwriting
     * each other.
     */
    public static final String RECHARGE_CARD_USER_ID = "recharge_card_user_id";

    public static final String VISIT_OBJECT = "visit_object";

    public static final String VISIT_CODE = "visit_code";

    public static final String VISIT_DETAIL = "visit_detail";

    public static final String URI = "uri";

    public static final String BOOK_INFO= "book_info";

}
