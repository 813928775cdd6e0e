/*
 * Holds the app's fixed values as public static final fields: mostly relative endpoint paths for
 * HTTP calls, plus paging sizes, refresh intervals, payment flags, tab indices, version codes and
 * complete web page addresses. The relative paths carry no scheme or host and are meant to be
 * joined to BASE_URL, which already ends with a slash, so most of them start without one. The
 * class has no methods and no mutable state. Every field is a compile-time constant, so Java
 * copies its value into each class that reads it, and a changed value only reaches classes rebuilt
 * against it.
 */
package com.velrizo.cxedu.student.util;

/**
 * Constant in the App , which will be used in Http Request
 * 应用中所用到的常量,方便发请求等需要用到的的情况
 * 请遵循此规范，更好的区分说明变量
 * <p>
 * App Connect with url
 * 与URL相关的
 */

public class AppConstant {
    // App http request domain
    //App http 请求域名
    public static final String BASE_URL = "https://www.cxedu-app.example/";


    /**
     * Kept as a String of digits rather than an int, so it can be concatenated into text or sent
     * as a request field without conversion. It holds no plus sign or separator, so any that a
     * format needs must be added where the value is used.
     */
    public static final String COUNTRY_CODE = "86";

    // 账号密码登录
    public static final String LOGIN_ACCOUNT = "sys/user/parent/account";
    // 获取图片验证码
    public static final String LOGIN_CAPTCHA = "sys/user/parent/captcha";
    // 用户校验
    public static final String LOGIN_CHECK = "sys/user/parent/userCheck";
    // 重置密码
    public static final String LOGIN_CHANGE_PASSWORD = "sys/user/changePassword";
    // 查询绑定的账户
    public static final String LOGIN_FIND_BIND_STUDENT = "sys/user/parent/findBindStudent";
    // 保存验证码
    public static final String LOGIN_SAVE_CAPTCHA = "sys/user/saveCaptcha";
    // 绑定学生
    public static final String LOGIN_BIND_STUDENT = "sys/user/parent/bindStudent";
    // 查询学校
    public static final String LOGIN_LIST_SCHOOLS = "sys/user/parent/listSchools";
    // 查询年纪班级
    public static final String LOGIN_LIST_GRADE_CLASSES = "sys/user/parent/listGradeClasses";
    // 查询学生
    public static final String LOGIN_LIST_STUDENTS = "sys/user/parent/listStudents";
    // 登出
    public static final String LOGIN_LOGOUT = "sys/user/logout";
    // 上传友盟设备ID
    public static final String LOGIN_UMENG_DEVICE_TOKEN = "sys/user/deviceToken";

    // App code
    // App 名称
    public static final String APP_CODE = "app.std.android";

    /**
     * Built as the app package name followed by a .channel suffix. As an identifier it is matched
     * by exact text, so renaming it leaves anything recorded under the old text unmatched.
     */
    public static final String NOTIFICATION_CHANNEL = "com.velrizo.cxedu.student.channel";
    // 客服ID
    public static final String CUSTOM_SREVICE_ID = "client1";

    // 首页 请求最新的消息推送的条数
    public static final int PAGE_LIMIT_HOME_SCORLL_NOTIFICATION = 10;
    // 首页 消息推送 请求最新的消息记录数量
    public static final int PAGE_LIMIT_HOME_CMD = 5;
    // 分页 每次 加载20条
    public static final int PAGE_LIMIT = 20;
    // 后台租户id
    public static final String TENANT_ID = "19720";

    // 验证码发送至手机
    public static final String VERIFY_CODE_SEND_LOGIN = "sys/sms/login/sendCaptcha";

    // 资产管理 获取个人账户
    public static final String GET_USER_CARD_INFO = "hw/card/findCardAndUserInfo";

    // 资产管理 获取当前账户余额及待认领的余额
    public static final String GET_CARD_BALANCE_AND_WAITING_RECEIVE = "hw/card/cardUser/findUserCardBalanceAndUnclaimedMoney";

    // 根据用户id查询联系电话(获取亲情号码)
    public static final String GET_FAMILY_NUMBER_BY_USER = "hw/studentFamilyPhone/listByUser";

    // 新增成员（即新增亲情号码）
    public static final String ADD_FAMILY_NUMBER = "hw/studentFamilyPhone/add";

    // 亲情号码修改
    public static final String CHANGE_FAMILY_NUMBER = "hw/studentFamilyPhone/update";

    // 亲情号码删除
    public static final String DELETE_FAMILY_NUMBER = "hw/studentFamilyPhone/delete";

    //获取每天消费记录列表
    public static final String GET_DAY_CONSUMPTION_RECORD_LIST = "hw/spendMoney/daySpendSummay";

    //获取某一天消费记录详情
    public static final String GET_ONE_DAY_CONSUMPTION_DETAIL = "hw/spendMoney/findCardUserSomeDaySpends";

    //获取充值记录列表
    public static final String GET_RECHARGE_RECORD_LIST = "pay/cardUserAccount/pageRechargeRecord";

    // 获得联系电话记录
    public static final String GET_FAMILY_NUMBER_RECORD = "hw/studentFamilyPhone/pageStudentTelephoneBills";

    /**
     * URL 图书借阅相关
     */
    // 获取图书借阅信息
    public static final String GET_BOOK_INFO_BY_STATUS = "library/bookBorrow/findPageStatus";
    // 通过Id获取图书信息   --- 图书馆 manageBook资源
    public static final String GET_BOOK_INFO_DETAIL_BY_ID = "library/book/find/Id";

    // URL OA 消息推送
    public static final String GET_CMD_MESSAGE_LIST = "sys/userCmdMessage/pageList";

    // 消息刷新间隔
    public static final int TAB_REFRESH_MESSAGE_SPACE = 5;
    // TAB 切换 自动刷新最小时间间隔 -- 单位毫秒
    public static final int SWITCH_TAB_REFRESH_MESSAGE_SPACE = 3 * 60 * 1000;

    // URL OA 获取班级课程表
    public final static String GRADE_CLASS_TIME_TABLE = "oa/schoolCourse/gradeClass/dayCourse";
    // URL OA 获取班级当前课程表
    public final static String OA_MANAGE_HOME_GET_CURRENT_COURSE = "oa/schoolCourse/gradeClass/nowCourse";

    // URL OA 获取班级活动列表
    public static final String OA_MANAGE_CLASS_LISTCLASSACTIVITYAPP = "oa/classActivity/listClassActivityApp";
    // URL OA 获取班级活动详情
    public static final String OA_MANAGE_CLASS_CLASSACTIVITYDETAILAPP = "oa/classActivity/classActivityDetailApp";
    // URL OA 获取班级活动照片
    public static final String OA_MANAGE_CLASS_classActivityFilesApp = "oa/classActivity/classActivityFilesApp";
    // URL OA 获取班级相册
    public static final String OA_MANAGE_CLASS_ALBUM = "oa/class-album/find/GradeClassId";

    /**
     * URL OA 班主任信箱
     */
    // 获取全部信件
    public static final String OA_MANAGE_CLASS_MAIL_GET_ALL_MESSAGE = "oa/teacherMail/find/pageAll";
    // 获取信件详情
    public static final String OA_MANAGE_CLASS_MAIL_GET_MESSAGE_DETAIL = "oa/teacherMail/find/details";
    // 获取收到的信件
    public static final String OA_MANAGE_CLASS_MAIL_GET_RECEIVED = "oa/teacherMail/find/pageIAcppet";
    // 获取发出的信件
    public static final String OA_MANAGE_CLASS_MAIL_GET_SEND = "oa/teacherMail/find/pageICreate";
    // 写信
    public static final String OA_MANAGE_CLASS_MAIL_MESSAGE_CREATE = "oa/teacherMail/create";

    /**
     * URL OA 课任务.
     */
    // 获取任务列表
    public static final String OA_MANAGER_GET_CLASS_TASK_BY_STATUS = "oa/classTask/parent/paging";
    // 通过ID获取任务详情
    public static final String OA_MANAGER_GET_CLASS_TASK_DETAIL = "oa/classTask/parent/findDetail";
    // 获取任务提交记录
    public static final String OA_MANAGER_GET_CLASS_TASK_RECORD = "oa/classTask/parent/submitHistorys";
    // 提交任务作业
    public static final String OA_MANAGER_CLASS_TASK_PUNCH = "oa/classTask/parent/submit";
    // 获取精彩瞬间
    public static final String OA_MANAGER_GET_SHARE_CLASS_TASK = "oa/classTask/comm/excellentTasks";

    // 留言板
    // 撰写留言
    public static final String MESSAGE_BOARD_SEND = "ebrand/ebrandMessage/saveMessage";
    // 获取留言纪录
    public static final String MESSAGE_BOARD_GET_LIST = "ebrand/ebrandMessage/user/paging";

    /**
     * 安全中心
     */
    // 验证码发送至手机
    public static final String VERIFY_CODE_SEND_ACCOUNT_BIND = "sys/sms/bind/sendCaptcha";

    /**
     * 访客中心
     */
    // 列表
    public static final String OA_MANAGE_VISITOR_GET_PAGE = "oa/visitCenter/findPageByUserId";
    // 预约创建
    public static final String OA_MANAGE_VISITOR_CREATE = "oa/visitCenter/create";
    // 确认
    public static final String OA_MANAGE_VISITOR_CONFIRM = "oa/visitCenter/confirmRead";
    // 详情
    public static final String OA_MANAGE_VISITOR_GET_DETAIL_BY_VIST_CODE = "oa/visitCenter/findByVisitCode";
    // 查询老师信息
    public static final String OA_MANAGE_VISITOR_GET_TEACHERS_BY_IDS = "sys/user/getTeacherInfoByClassId";

    /**
     * 用户相关
     */
    // 所有菜单
    public static final String FUNCTION_ALL_APP_MENU = "sys/user/parent/allAppMenuAndQuick";

    // 查询快捷功能
    public static final String FUNCTION_ALL_APP_MENU_WITH_QUICK = "/sys/authority/appMenus/allWithQuick";
    // 保存快捷功能
    public static final String FUNCTION_SAVE_QUICK_APP_MENU = "sys/user/parent/saveQuickAppMenu";
    // 权限
    public static final String FUNCTION_FAMILY_COMMITTEE_PERMISSIONS = "sys/user/parentCommitteeAuth";

    // 提建议
    public static final String FEED_BACK = "sys/feedback/add";

    // 用户信息
    // 修改头像
    public static final String CHANGE_HEAD_PICTURE = "sys/user/headerImage";

    // 图片上传单个文件
    public static final String UPLOAD_FILE = "file/upload/upfile";
    // 图片上传多个文件
    public static final String UPLOAD_FILES = "file/upload/upfiles";

    /**
     * 简单信息
     */
    public static final String USER_SIMPLE_INFO = "sys/user/simpleInfo";

    /**
     * URL OA 消息提醒
     */
    // 首页消息提醒的Top
    public static final String OA_MANAGE_HOME_SCROLL_NOTIFICATION_NOTICE = "oa/notices/parent/reminder";
    // 消息列表 List All
    public static final String OA_MANAGE_NOTIFICATION_NOTICE_GET_ALL = "oa/notices/parent/paging";
    // 消息列表 List with teacher status
    public static final String OA_MANAGE_NOTIFICATION_NOTICE_GET_BY_STATUS = "oa/notices/parent/paging";
    // 查看详情
    public static final String OA_MANAGE_FIND_NOTIFICATION_BY_ID = "oa/notices/class/find";
    // 消息提醒 查看详情
    public static final String OA_MANAGE_GET_NOTIFICATION_DETAIL_WITH_READ_SITUATION = "/oa/notices/findWithRead";

    /**
     * The only endpoint in the oa/notices group here whose path ends in userRead; the others above
     * page or find notices. The two paging constants above share one path,
     * oa/notices/parent/paging, so any difference between those two lists cannot come from the
     * URL. Writing final static instead of static final changes nothing in Java.
     */
    public final static String OA_MANAGE_NOTIFICATION_NOTICE_UPDATE_STATUS = "oa/notices/userRead";

    // 根据权限表id获取权限层级
    public static final String GET_VIEW_LEVEL = "sys/user/appMenu/findViewLevel";

    /**
     * 第三方支付
     */

    // 微信appId
    public final static String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    // 查询支付渠道
    public final static String GET_PAY_WAYS = "pay/payment/findPaymentChannels";
    // 微信支付
    public final static String WECHAT_PAY = "pay/wxpay/createPayOrder";
    // 银联支付
    public final static String UNION_PAY = "pay/unionpay/createPayOrder";
    // 支付宝支付
    public final static String ALIPAY = "pay/alipay/createPayOrder";
    // 查询支付是否成功
    public final static String GET_PAY_IS_SUCCESS = "pay/payment/isOrderHasPay";

    // 银联线上/开发
    public final static String UNION_PAY_ENVIROMENT_DEV = "01";
    /**
     * Both codes are two-character Strings so the leading zero survives. Stored as ints, "00" and
     * "01" would become 0 and 1, and their text form would no longer match "00" or "01".
     */
    public final static String UNION_PAY_ENVIROMENT_ONLINE = "00";

    // 支付渠道标识
    public final static String PAY_ORDER_CHANNEL_WXSUB = "wxsub";
    /**
     * Each channel flag is a distinct lower-case token (wxsub, pc, h5), so a switch or equals test
     * can tell them apart. Matching must keep the exact case, because "PC".equals("pc") is false.
     */
    public final static String PAY_ORDER_CHANNEL_PC = "pc";
    /**
     * Completes the channel-flag trio. Unlike the app values below, none of wxsub, pc and h5
     * repeats another constant's text.
     */
    public final static String PAY_ORDER_CHANNEL_H5 = "h5";

    // 确认支付渠道
    public final static String PAY_ORDER_CALL_WAY_APP = "app";
    /**
     * One of the two call-way tokens, app and wap. They differ in text, so a single equals test
     * separates them.
     */
    public final static String PAY_ORDER_CALL_WAY_WAP = "wap";
    /**
     * Has the same text, "app", as PAY_ORDER_CALL_WAY_APP.
     * PAY_ORDER_CHANNEL_APP.equals(PAY_ORDER_CALL_WAY_APP) is therefore true, and a received value
     * of "app" cannot show on its own which of the two constants it came from.
     */
    public final static String PAY_ORDER_CHANNEL_APP = "app";

    /**
     * 即时信息
     */
    // DES KEY
    public static final String DES_KEY = "YOUR_DES_KEY";
    // 环信 KEY
    public static final String HUANXIN_KEY = "YOUR_EASEMOB_APP_KEY";
    // 验证码位数
    public static final int CAPLEN = 4;

    // CMD MESSAGE TAB INDEX
    public static final int CMD_MESSAGE_TAB_INDEX_HOME = 1;
    /**
     * Holds 2, one more than CMD_MESSAGE_TAB_INDEX_HOME's 1. The two ints differ, so either can
     * key a switch case without collision.
     */
    public static final int CMD_MESSAGE_TAB_INDEX_GRADE_CLASS = 2;
    /**
     * A text form for the home tab, for places where a tab is named by a string rather than by the
     * int indices above. A comparison needs the exact camel-case value homeTab.
     */
    public static final String CMD_MESSAGE_TAB_INDEX_HOME_STRING = "homeTab";
    /**
     * The field name says GRADE, but its value is classTab; code that compares strings matches on
     * the value, not the name.
     */
    public static final String CMD_MESSAGE_TAB_INDEX_GRADE_STRING = "classTab";

    /**
     * 消息
     */
    public final static String BREAK_NEWS_LIST_ALL_MENUKEYS = "sys/userCmdMessage/pageByTab";
    /**
     * Sits beside pageByTab in the sys/userCmdMessage group. Both are keyed by tab, and
     * nearestByTab differs only in its last segment.
     */
    public final static String BREAK_NEWS_LIST_NEAREST = "sys/userCmdMessage/nearestByTab";
    /**
     * Holds the same path, sys/userCmdMessage/pageList, as GET_CMD_MESSAGE_LIST higher up. The two
     * names point at one endpoint, but editing one string does not move the other.
     */
    public final static String BREAK_NEWS_LIST_BY_MENUKEY = "sys/userCmdMessage/pageList";
    /**
     * Shares the sys/userCmdMessage prefix with the three message paths above it, so a prefix
     * change on the server means editing all four.
     */
    public final static String BREAK_NEWS_DELETE = "sys/userCmdMessage/delete";
    // 获取默认Token
    public final static String CONFIG_GET_ACCESS_TOKEN = "sys/globalApi/anonymousAccessToken";
    // 获取版本信息
    public final static String CONFIG_GET_VERSION_INFO = "sys/globalApi/appVersionCheck";

    // 贫困证明
    public final static String OA_MANAGER_FAMILY_COMMITTEE_CREATE_APPLY = "oa/parent-money-apply/create/apply";
    // 撤销申请
    public final static String OA_MANAGER_FAMILY_COMMITTEE_WITHDRAW_APPLY_BEFORE_APPROVAL = "oa/parent-money-apply/delete";
    // 我的申请
    public final static String OA_MANAGER_FAMILY_COMMITTEE_GET_ALL_APPLY_BY_USER = "oa/parent-money-apply/find/page/all/userId";
    // 全部申请 -- 被要求到年级班级
    public final static String OA_MANAGER_FAMILY_COMMITTEE_GET_ALL_APPLY_BY_GRADE_CLASS = "oa/parent-money-apply/find/page/all";
    // 重新申请
    public final static String OA_MANAGER_FAMILY_COMMITTEE_RESET_APPLY_TO_NOT_APPROVAL = "oa/parent-money-apply/update/apply";
    // 运行审批通过
    public final static String OA_MANAGER_FAMILY_COMMITTEE_APPROVAL = "oa/parent-money-apply/approval";
    // 根据 ID 查找申请详情
    public final static String OA_MANAGER_FAMILY_COMMITTEE_GET_APPLY_DETAIL_BY_ID = "oa/parent-money-apply/find/id";
    // 贫困生证明申请 ==> 我的/全部
    public final static String OA_MANAGER_FAMILY_COMMITTEE_GET_APPLY_OF_STATUS_BY_USER = "oa/parent-money-apply/find/page/status/userId";
    // 贫困生证明管理 ==> >待审批/已审批
    public final static String OA_MANAGER_FAMILY_COMMITTEE_GET_APPLY_OF_STATUS_BY_GRADE_CLASS = "oa/parent-money-apply/find/page/status";

    // 搜索文件信息 -- 贫困生申请证件
    public final static String OA_MANAGE_FILE_SEARCH_IDS = "oa/resources/findByIds";

    // 搜索文件信息 -- 贫困生申请证件
    public final static String OA_MANAGE_FILE_SEARCH_ID = "oa/resources/find/entity-id";

    // 根据Ids 获取附件信息
    public final static String SEARCH_FILES_DETAIL_BY_IDS = "file/upload/findAttachmentByIds";
    // 根据Ids列表获取附件信息
    public final static String SEARCH_FILES_DETIAL = "file/upload/findAttachmentByIdList";
    // 根据 文件Id 获取附件详情
    public final static String SEARCH_FILE_DETAIL = "file/upload/findAttachmentById";

    /**
     * 首页学校入口
     */
    // 班主任通讯录
    public final static String HOME_SCHOOL_LINK_MAIL_LIST = "sys/userChat/parent/findClassTeacherContacts";
    // 通过班级ID查询注册用户
    public final static String HOME_SCHOOL_LINK_GET_REGISTERED_USER = "sys/userChat/user/listGradeClassParentUsers";
    // 群主添加群成员
    public final static String HOME_SCHOOL_LINK_OWNER_ADD_GROUP_MEMBERE = "sys/userChat/chatgroup/addMembers";
    // 群主删除群成员
    public final static String HOME_SCHOOL_LINK_OWNER_DELETE_GROUP_MEMBER = "sys/userChat/chatgroup/deleteMember";
    // 群主修改群名字
    public final static String HOME_SCHOOL_LINK_OWNER_CHANGE_GROUP_NAME = "sys/userChat/chatgroup/updateGroupName";

    // 群主删除相应的聊天记录
    public final static String HOME_SCHOOL_LINK_OWNER_DELETE_APPOINT_CHAT_RECORD = "sys/userChat/chatgroup/delEasemobMsgById";
    // 群主批量删除聊天记录
    public final static String HOME_SCHOOL_LINK_OWNER_DELETE_GROUP_CHAT_RECORD = "sys/userChat/chatgroup/delChatMessage";
    // 群主禁止群成员说话
    public final static String HOME_SCHOOL_LINK_OWNER_FORBIDDEN_WORDS = "sys/userChat/chatgroup/muteMember";
    // 群主解禁群成员说话
    public final static String HOME_SCHOOL_LINK_OWNER_RELIEVE_FORBIDDEN_WORDS = "sys/userChat/chatgroup/unmuteMemberv";
    // query all teacher in the parent`s account school
    // 获取本家长所在学校注册的所有老师
    public final static String HOME_SCHOOL_LINK_GET_REGISTERED_ALL_TEACHER = "sys/userChat/user/listSchoolTeacherUsers";
    // query all parent register in the app
    // 获取当前家长所在学校注册app的全部家长
    public final static String HOME_SCHOOL_LINK_GET_REGISTERED_ALL_PARENT = "sys/userChat/user/listSchoolParentUsers";

    /**
     * OA 教师评语
     */
    public final static String OA_MANAGE_GET_TEACHER_COMMENT_DETAIL = "oa/comment/findHistory";

    /**
     * OA 操行评分
     */
    // 操行详情
    public static final String OA_MANAGE_CONDUCT_DETAIL = "oa/conduct-student/find/details-id";
    // 家长查看的评分类型
    public static final String OA_MANAGE_CONDUCT_HOME_TYPE = "oa/teacherScoreSchoolPhone/parentLookType";
    // 操行排名
    public static final String OA_MANAGE_CONDUCT_RANK = "oa/conduct-student/find/page/order";
    // 评分历史记录
    public static final String OA_MANAGE_CONDUCT_RECORD = "oa/teacherScoreSchoolPhone/findForHistoryPage";
    // 学生当前分数
    public static final String OA_MANAGE_CONDUCT_SCORE = "oa/teacherScoreSchoolPhone/findStudentCurrentScore";
    // 学生全部操行信息
    public static final String OA_MANAGE_CONDUCT_SCORE_INFO = "oa/conduct-student/find/student/all";


    /**
     * 日程安排
     */
    // create class activity arrangement
    // 创建班级活动
    public final static String OA_MANAGE_CLASS_ADDCLASSACTIVITYAPPTEACHER = "oa/classActivity/addClassActivityAppTeacher";

    /**
     * 家委会
     */
    // 发布投票信息
    public static final String OA_MANAGE_FAMILY_COMMITTEE_CREATE_VOTE = "oa/parent-vote/create-vote";
    // 投票
    public static final String OA_MANAGE_FAMILY_COMMITTEE_VOTING = "oa/parent-vote/update/vote-number";
    // 查看投票的状态列表
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_VOTE_LIST = "oa/parent-vote/find/page/status";
    // 通过ID 查询详情
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_VOTE_DETAIL_BY_ID = "oa/parent-vote/find/details/voteId";

    // 费用 -- 获取总余额
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_TOTAL_BALANCE = "oa/parent-money/find/money";
    // 费用 -- 创建费用
    public static final String OA_MANAGE_FAMILY_COMMITTEE_CREATE_FUND = "oa/parent-money/create/gradeClassId";
    // 费用 -- 添加缴费记录
    public static final String OA_MANAGE_FAMILY_COMMITTEE_ADD_PAY_RECORD = "oa/parent-money/add-money";
    // 费用 -- 修改费用
    public static final String OA_MANAGE_FAMILY_COMMITTEE_COST_DETAIL_CHANGE = "oa/parent-money/update";
    // 费用 -- 获取记录
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COST_LIST = "oa/parent-money/find/page/details";


    // 活动 -- 创建
    public static final String OA_MANAGE_FAMILY_COMMITTEE_CREATE_ACTIVITY = "oa/parent-job/create";
    // 活动 -- 获取详情
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_ACTIVITY_DETAIL = "oa/parent-job/find/id";
    // 活动 -- 获取未被要求接管的列表
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_ACTIVITY_LIST = "oa/parent-job/find/gradeClassId";
    // 活动 -- 获取自己正在运行的活动
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_ACTIVITY_LIST_BY_STATUS = "oa/parent-job/find/gradeClassId/status";
    // 活动 -- 获取有关我的任务
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_ACTIVITY_ABOUT_ME = "/oa/parent-job/find/gradeClassId/userId";
    // 查找我所在家委会的岗位
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_DUTY_LIST = "oa/parent-job/find/duty";


    // 家委会 -- 群管理
    // 查看家长群权限、成员列表
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_MEMBER_AND_PERMISSION_LIST = "oa/parent-group/find/parentGroupHandleList";
    // 添加成员到家长群
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_SAVE_MEMBER_INFO = "oa/parent-group/save/parentGroupMemberInfo";
    // 删除家长群成员
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_DELETE_MEMBER = "oa/parent-group/delete/parentGroupMember";
    // 查看群主及群成员的权限列表（查看个人的家长群权限列表）
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_PERSON_OWNER_PERMISSION_LIST = "oa/parent-group/find/handleParentGroupPermissionsList";
    // 查看家长群拥有功能的成员
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_PERSON_AND_MEMBER_LIST = "oa/parent-group/find/handleParentGroupMemberList";
    // 家长群成员联系人列表
    public static final String OA_MANAGE_FAMILY_COMMITTEE_MEMBER_CONTACT = "oa/parent-group/find/thisParentGroupContacts";
    // 查看家长群的群模块列表
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_FUNCTION = "oa/parent-group/find/parentGroupModularList";
    // 查看家长群联系人
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_CONTACT_LIST = "oa/parent-group/find/thisParentGroupContacts";

    //家委会-班级活动
    // 新增活动
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_ADD = "oa/parent-activity/save/parentActivity";
    // 活动详情
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_DETAIL = "oa/parent-activity/find/parentActivityDetails";
    // 活动回执
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_KNOWN = "oa/parent-activity/receiptParentActivity";
    // 活动列表
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_LIST = "oa/parent-activity/find/parentActivityList";
    // 管理活动详情
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_MANAGE_DETAIL = "oa/parent-activity/find/parentActivityHandleDetails";
    // 管理活动列表
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_MANAGE_LIST = "oa/parent-activity/find/parentActivityHandleList";
    // 回执情况
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_READ_SITUATION = "oa/parent-activity/find/parentActivityReceiptList";
    // 活动记录列表
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_RECORD_LIST = "oa/parent-activity/find/parentActivityRecordList";
    // 上传活动记录
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_RECORD_UPLOAD = "oa/parent-activity/save/parentActivityRecord";
    // 删除活动记录
    public static final String OA_MANAGE_FAMILY_COMMITTEE_DELETE_COMMITTEE_ACTIVITY_RECORD = "oa/parent-activity/delete/parentActivityRecord";
    // 活动报名
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_SIGN_UP = "oa/parent-activity/signUpParentActivity";
    // 报名情况
    public static final String OA_MANAGE_FAMILY_COMMITTEE_GET_COMMITTEE_ACTIVITY_SIGN_UP_SITUATION = "oa/parent-activity/find/parentActivityRegistrationList";

    /**
     * OA 请假 相关
     */
    public static final String OA_MANAGER_LEAVE_GET_LIST = "oa/studentLeave/parent/pageList";
    /**
     * Its path sits under a student segment, while the list above uses parent. Both remain
     * relative with no leading slash.
     */
    public static final String OA_MANAGER_LEAVE_SURE_COME_BACK_SCHOOL = "oa/studentLeave/student/confirmComeback";
    /**
     * Unlike most paths here, this one begins with a slash. Joined by plain concatenation to
     * BASE_URL, which ends in a slash, it would give a double slash, so whether it resolves as
     * intended depends on how the request layer joins the two.
     */
    public static final String OA_MANAGER_LEAVE_ADD_TRACE = "/oa/studentLeave/trace/add";
    /**
     * Also begins with a slash, like the trace paths. It is the only parent-segment leave path
     * written that way, while the parent list path above has none.
     */
    public static final String OA_MANAGER_LEAVE_ADD_NEW = "/oa/studentLeave/parent/add";
    /**
     * Its last segment is the short form chk, not a full word; the string must be sent exactly as
     * written.
     */
    public static final String OA_MANAGER_LEAVE_APPROVAL = "oa/studentLeave/chk";
    /**
     * Plain relative path. The detail lookup and the update and delete paths that follow share the
     * oa/studentLeave prefix with no role segment.
     */
    public static final String OA_MANAGER_LEAVE_LOOK_DETAIL = "oa/studentLeave/detail";
    /**
     * Its path ends in updateTime, so this endpoint's path names only a time update, not a general
     * edit.
     */
    public static final String OA_MANAGER_LEAVE_CHANGE_INFO = "oa/studentLeave/updateTime";
    /**
     * Fetches the reason-type choices, going by its path reasonTypeSelects. It is the only leave
     * path here whose last segment is a noun and not a verb.
     */
    public static final String OA_MANAGER_LEAVE_GET_CATEGORY = "oa/studentLeave/reasonTypeSelects";
    /**
     * Relative with no leading slash, unlike the trace delete just below. The two deletions differ
     * in prefix form as well as in target.
     */
    public static final String OA_MANAGER_LEAVE_DELETE_INFO = "oa/studentLeave/delete";
    /**
     * Pairs with OA_MANAGER_LEAVE_ADD_TRACE: both sit under /oa/studentLeave/trace and both start
     * with a slash, so they join to BASE_URL the same way.
     */
    public static final String OA_MANAGER_LEAVE_DELETE_TRACE = "/oa/studentLeave/trace/delete";

    /**
     * 挂失卡相关
     */
    public final static int CARD_REPORT_LOSS_CHANNEL = 3;
    /**
     * Shares the hw/card prefix with GET_USER_CARD_INFO near the top. CARD_REPORT_LOSS_CHANNEL
     * just above is an int, unlike the String channel flags in the payment block, so it goes into
     * text only after conversion.
     */
    public final static String CARD_REPORT_LOSS = "hw/card/lossCardOfMy";
    /**
     * Sits beside CARD_REPORT_LOSS under the same hw/card prefix. The two report actions are
     * separate endpoints, not one endpoint with a flag.
     */
    public final static String CARD_REPORT_CANCEL_LOSS = "hw/card/cancelLossCard";

    /**
     * OA 班主任、导师
     */
    // 获取导师和班主任
    public final static String GET_STUDENT_CHARGE_HEADMASTER = "sys/student/findChargeTeacher";

    /**
     * 直播
     */
    // 直播间详情
    public static final String GET_LIVE_ROOM_DETAIL = "sys/liveChannel/detail";
    // 直播间列表
    public static final String GET_LIVE_ROOM_LIST = "sys/liveChannel/user/channels";
    // 多个直播间状态
    public static final String GET_LIVE_ROOM_STATUS_MUILT = "sys/liveChannel/statuses";
    // 单个直播间状态
    public static final String GET_LIVE_ROOM_STATUS_SINGLE = "sys/liveChannel/status";
    // 直播聊天室用户
    public static final String GET_LIVE_ROOM_USER_INFO = "sys/liveChannel/chatroom/pageUsers";

    // App 版本号
    public final static int APP_VERSION_CODE_V_1_0 = 1;
    /**
     * Version codes rise with the version: 1.0 is 1, 1.0.1 to 1.0.3 are 2 to 4, and 1.1.0 is 5. An
     * installed code of 4 therefore tests below this constant, and 5 or more tests at or above it.
     */
    public final static int APP_VERSION_CODE_V_1_1_0 = 5;
    /**
     * Holds 8, one more than APP_VERSION_CODE_V_1_2_0's 7.
     */
    public final static int APP_VERSION_CODE_V_1_2_1 = 8;
    /**
     * Equal to APP_VERSION_CODE_V_1_2_1, both 8, so an == or >= test against one gives exactly the
     * result of the same test against the other.
     */
    public final static int APP_VERSION_CODE_V_1_3 = 8;

    // 限制最多七个子菜单
    public final static int FUNCTION_MAX_NUMBER = 7;

    /**
     * Belongs to the version series, though it is declared after FUNCTION_MAX_NUMBER. With the
     * next two fields it fills codes 2 to 4, between V_1_0 at 1 and V_1_1_0 at 5.
     */
    public final static int APP_VERSION_CODE_V_1_0_1 = 2;
    /**
     * Holds 3 in the same series.
     */
    public final static int APP_VERSION_CODE_V_1_0_2 = 3;
    /**
     * Holds 4, one below APP_VERSION_CODE_V_1_1_0.
     */
    public final static int APP_VERSION_CODE_V_1_0_3 = 4;

    /**
     * Holds 7. No constant in this class holds 6, so the series skips that value between 1.1.0 at
     * 5 and this one.
     */
    public final static int APP_VERSION_CODE_V_1_2_0 = 7;


    /**
     * 应用下载
     */
    public final static String URL_APP_DOWNLOAD = "https://a.app.qq.com/o/simple.jsp?pkgname=com.velrizo.cxedu.student";

    /**
     * Unlike the endpoint paths, this and the addresses below are complete URLs and are not joined
     * to BASE_URL. They repeat its host in their own text, so a host change must be made in each
     * of them as well as in BASE_URL.
     */
    public static final String URL_PRIMARY = "https://www.cxedu-app.example/helper/privacy.html";
    /**
     * A static page on the same host as the privacy address above. It is complete as written and
     * needs nothing appended.
     */
    public static final String URL_USER_PROTOCOL = "https://www.cxedu-app.example/helper/userProtocal.html";
    /**
     * Ends with accessToken=, so a caller appends only the token value: URL_STUDENT_ACHIEVEMENT +
     * "abc" gives ...std_statistics_student_exam?accessToken=abc. Because the query comes after
     * the # mark, it belongs to the fragment, which browsers keep on the client and do not send to
     * the server.
     */
    public static final String URL_STUDENT_ACHIEVEMENT = "https://www.cxedu-app.example/h5/#/std_statistics_student_exam?accessToken=";
    /**
     * Built like URL_STUDENT_ACHIEVEMENT: a hash route, then an accessToken= query that the caller
     * completes with the token.
     */
    public static final String URL_HEALTHY_DATA_STATISTICS = "https://www.cxedu-app.example/h5/#/std_statistics_student_health?accessToken=";
    /**
     * Same hash-route shape and trailing accessToken=; only the route name
     * std_statistics_student_borrow differs.
     */
    public static final String URL_BORROW_STATISTICS = "https://www.cxedu-app.example/h5/#/std_statistics_student_borrow?accessToken=";
    /**
     * Same hash-route shape as the three statistics addresses above, with the route
     * std_statistics_student_school_gate.
     */
    public static final String URL_LEAVE_STATISTICS = "https://www.cxedu-app.example/h5/#/std_statistics_student_school_gate?accessToken=";
    /**
     * Uses freeAccessToken instead of accessToken and has no # mark. Its query is a real query
     * string, sent to the server with the request, and the appended value must go under that
     * parameter name.
     */
    public static final String URL_EPIDEMIC_NEWS_ARTICLE = "https://www.cxedu-app.example/epidemic/news/index?freeAccessToken=";
    /**
     * Ends with a bare ?, so the caller appends one or more name=value pairs joined by &. The ?
     * comes after #/vote, so those pairs sit inside the fragment, as in the statistics addresses.
     */
    public static final String URL_FAMILY_COMMITTEE_VOTE = "https://www.cxedu-app.example/#/vote?";

    /**
     * Shares the epidemic path prefix and the freeAccessToken parameter with
     * URL_EPIDEMIC_NEWS_ARTICLE, so the caller appends the token value in the same way.
     */
    public static final String URL_ELECTIVE_COURSE = "https://www.cxedu-app.example/epidemic/stuDyn/optCourse/list?freeAccessToken=";
    /**
     * 每日签到
     */
    public static final String USER_DAILY_SIGN = "sys/userIntegral/dailySign";
    /**
     * Sits under sys/userIntegral beside the daily-sign path; only the last segment differs,
     * findIntegral versus dailySign.
     */
    public static final String USER_FIND_INTEGRAL = "sys/userIntegral/findIntegral";
    /**
     * 验证码
     */
    public static final String VERIFY_CODE_CHECK = "sys/sms/checkCaptcha";
    /**
     * The send-captcha paths differ only in their middle segment: login, bind, pwd and comm here.
     * Choosing the wrong constant sends the request to a different endpoint with no other change.
     */
    public static final String VERIFY_CODE_SEND_NO_SENSE = "sys/sms/comm/sendCaptcha";
    /**
     * Completes the sys/sms/.../sendCaptcha family with the pwd segment. VERIFY_CODE_CHECK above
     * has no such segment, so a single check path serves every send variant.
     */
    public static final String VERIFY_CODE_SEND_CHANGE_PASSWORD = "sys/sms/pwd/sendCaptcha";

}
