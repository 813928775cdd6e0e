/*
 * Holds the int request codes the student app uses to tell apart the results of the screens and
 * actions it starts, each with a short description above it. The 29 values run from 100 to 128
 * with no gaps or repeats, so a returned result can be matched by value alone. A new code should
 * take 129 to keep every value distinct.
 */
package com.velrizo.cxedu.student.util;

/**
 * Only static constants live here, so nothing needs an instance.
 */
public class RequestCode {
    /**
     * 拍照录像
     */
    public static final int REQUEST_PHOTO_VIDEO = 100;

    /**
     * 拍照
     */
    public static final int REQUEST_CAMERA = 101;

    /**
     * 用户自定义首页功能
     */
    public static final int REQUEST_HOME_CHANGE_FUNCTION = 102;

    /**
     * 选择学校
     */
    public static final int CHOOSE_SCHOOL_REQUEST_CODE = 103;

    /**
     * 选择班级
     */
    public static final int CHOOSE_GRADE_CLASS_REQUEST_CODE = 104;

    /**
     * 查找学生
     */
    public static final int SEARCH_STUDENT_REQUEST_CODE = 105;

    /**
     * 查找老师
     */
    public static final int SEARCH_TEACHER_REQUEST_CODE = 106;

    /**
     * 增加新的家庭成员
     */
    public static final int ADD_NEW_FAMILY_NUMBER = 107;

    /**
     * 意见答复发送视频
     */
    public static final int REQUEST_CODE_RECORD_VIDEO = 108;

    /**
     * 发起家委会活动
     */
    public static final int FAMILY_COMMITTEE_CHOOSE_ACTIVITY = 109;

    /**
     * 费用申请修改
     */
    public static final int FAMILY_COMMITTEE_COST_APPLY_CHANGE = 110;

    /**
     * 费用申请审批
     */
    public static final int FAMILY_COMMITTEE_COST_APPLY_REMARK = 111;

    /**
     * 收支详情修改
     */
    public static final int FAMILY_COMMITTEE_COST_DETAIL_CHANGE = 112;

    /**
     * 发布投票人员选择
     */
    public static final int FAMILY_COMMITTEE_CHOOSE_PERSON = 113;
    /**
     * 发起班级投票
     */
    public static final int FAMILY_COMMITTEE_CLASS_VOTE = 114;

    /**
     * Only this code has no description; its value 115 keeps the sequence unbroken between
     * FAMILY_COMMITTEE_CLASS_VOTE and CLASS_PUNCH.
     */
    public static final int CHOOSE_STUDENT = 115;

    /**
     * 班级打卡
     */
    public static final int CLASS_PUNCH = 116;

    /**
     * 编辑请假信息
     */
    public static final int EDIT_LEAVE_INFO = 117;

    /**
     * 支付宝支付
     */
    public static final int ALI_PAY = 118;
    /**
     * 微信支付
     */
    public static final int WX_PAY = 119;


    /**
     * 邮箱编辑返回码
     */
    public static final int CLASS_MAIL_EDIT = 120;

    /**
     * 添加源用户
     */
    public static final int REQUEST_CODE_ADD_USER = 121;

    /**
     * 选择文件
     */
    public static final int REQUEST_CODE_SELECT_FILE = 122;

    /**
     * 跳转直播间
     */
    public static final int REQUEST_CODE_LIVE = 123;
    /**
     * 访客申请
     */
    public static final int VISIT_CHOOSE_OBJECT = 124;

    /**
     * 家委会成员权限设置
     */
    public static final int REQUEST_CODE_FAMILY_COMMITTEE_MEMBER_PERMISSION_CHOOSE = 125;
    /**
     * 家委会普通人员设置
     */
    public static final int REQUEST_CODE_FAMILY_COMMITTEE_NORMAL_PERSON_CHOOSE = 126;

    /**
     * 学生请假分类选择
     */
    public static final int REQUEST_CODE_STUDENT_LEAVE_CHOOSE_CATEGORY = 127;

    /**
     * 启动页展示权限
     */
    public static final int REQUEST_CODE_SPLASH_SHOW_PERMISSION = 128;
}
