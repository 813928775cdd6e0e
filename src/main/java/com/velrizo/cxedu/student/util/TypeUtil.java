package com.velrizo.cxedu.student.util;

/**
 * Constants are grouped in plain interfaces, not enums, so nothing type-checks them, and the same
 * number means different things in different groups.
 */
public class TypeUtil {

    /**
     * 1-家长会 0-正常
     */
    public interface VisitKeyType {

        //普通访问
        int NORMAL = 0;
        //家长会访问
        int PARENT_MEETING = 1;

    }

    /**
     * 1-更多  0-普通
     */
    public interface HomeMessageItemType {

        /**
         * TYPE_NORMAL is 0, so an int field that was never set reads as a normal item.
         */
        int TYPE_NORMAL = 0;
        int TYPE_MORE = 1;

    }

    /**
     * 群聊添加成员类型
     */
    public interface ChatGroupAddMemberType {
        //家长
        int PARENT = 0;
        //老师
        int TEACHER = 1;
    }


    /**
     * Values 0 to 2 filter the inbox and 4 is the sent folder, going by the inline notes; RECEIVED
     * sits between them as 3.
     */
    public interface ClassMailStatusType {
        int ALL = 0;//全部【主要就是收件夹】
        int UNREAD = 1;//未读[收件夹]
        int ALREADY_READ = 2;//已读[收件夹]
        int RECEIVED = 3;
        int SEND = 4;//已发送[发件夹]
    }

    /**
     * Values run from 0 to 5 without gaps, with CUSTOM last.
     */
    public interface ClassMailType {
        int PRAISE = 0;//表扬
        int THANK = 1;//感谢
        int GREET = 2;//问候
        int BLESS = 3;//祝福
        int CRITICISM = 4;//批评
        int CUSTOM = 5;//自定义
    }

    /**
     * 家长给孩子充值类型
     */
    public interface RechargeType {
        //钱包
        int CACHE = 1;
        //电话
        int PHONE = 5;
        //糖果机
        int TRIPPING_MECHINE = 9;
    }

    /**
     * Pay channels are String codes, so compare them with equals(), not ==.
     */
    public interface PayType {
        //支付宝
        String ALIPAY = "alipay";
        //微信
        String WECHAT = "wxpay";
        //银联
        String UNIONPAY = "unionpay";
    }

    /**
     * 消费卡状态 -1-挂失 0-正常
     */
    public interface CardStatus {
        //挂失
        int REPORT_LOSS = -1;
        //正常
        int NORMAL = 0;
    }

    /**
     * 报销类型 0-等待审批 1-采纳 2-不采纳
     */
    public interface FamilyCommitteeCostApplyType {
        //等待审批
        int WAITING_APPROVAL = 0;
        //采纳
        int ADOPT = 1;
        //不采纳
        int NOT_ADOPT = 2;
    }

    /**
     * 报销类型 0-等待审批 1-采纳 2-不采纳
     */
    public interface FamilyCommitteeCostFragmentType {
        //等待审批
        int WAITING_APPROVAL = 0;
        //采纳
        int APPROVAL_ADOPT = 1;
        //不采纳
        int APPROVAL_NOT_ADOPT = 2;
        //等待报销
        int WAITING_REIMBURSE = 3;
        //已报销采纳
        int REIMBURSE_ADOPT = 4;
        //已报销不采纳
        int REIMBURSE_NOT_ADOPT = 5;
    }

    /**
     * 投票状态 0-未开始 1-进行中  2-已结束
     */
    public interface FamilyCommitteeVoteType {
        //未开始
        int NOT_STARTED = 0;
        //进行中
        int IN_PROGRESS = 1;
        //已结束
        int END = 2;
    }

    /**
     * 0-未开始 1-进行中  2-已结束 3-关于我
     */
    public interface FamilyCommitteeActivitiesType {
        //未开始
        int NOT_STARTED = 0;
        //进行中
        int IN_PROGRESS = 1;
        //已结束
        int END = 2;
        //关于我
        int ABOUT_ME = 3;
    }

    /**
     * 0-普通成员 1-班委
     */
    public interface MailListType {
        //普通成员
        int NORMAL = 0;
        //班委
        int DISPLAY = 1;
        //父母
        int PARENT = 2;
    }

    /**
     * 学生性别
     */
    public interface GenderType {
        //男
        int BOY = 0;
        //女
        int GIRL = 1;
        //保密
        int IN_SECRET = 2;
    }

    /**
     * This has the same numbers as GenderType but no IN_SECRET, so a 2 taken from GenderType
     * matches neither constant here.
     */
    public interface Gender {
        //男
        int BOY = 0;
        //女
        int GIRL = 1;
    }

    /**
     * 住校信息 0-走读 1-住校 2-半走读
     */
    public interface Resident {
        //走读
        int WALK = 0;
        //住校
        int RESIDENCE = 1;
        //半走读
        int HALF_WALK = 2;

    }

    /**
     * 版本安装类型
     */
    public interface VersionInstallType {
        //普通升级
        int NORMAL = 0;
        //强制升级
        int FORCE = 1;
    }

    /**
     * 通知公告发布身份类型 1-年级 2-全校
     */
    public interface NotificationPublishType {
        /**
         * 年级学生
         */
        int NOTIFICATION_GRADE_STUDENT = 1;
        /**
         * 全校学生
         */
        int NOTIFICATION_SCHOOL_STUDENT = 2;
    }

    /**
     * 通知公告查看类型
     */
    public interface NotificationType {
        //全部
        int ALL = -1;
        /**
         * 未读
         */
        int NOT_READ = 0;
        /**
         * 已读
         */
        int ALREADY_READ = 1;
    }

    /**
     * 相册item类型
     */
    public interface AlbumItemType {
        /**
         * 普通的item
         */
        int TYPE_NORMAL = 1;
        /**
         * 添加的item
         */
        int TYPE_ADD = 0;
    }

    /**
     * 打卡记录的状态
     */
    public interface ClassPunchRecordType {
        /**
         * 优秀
         */
        int EXCELLENT = 1;
        /**
         * 合格
         */
        int NORMAL = 0;
    }


    /**
     * 媒体文件类型
     */
    public interface MediaType {
        /**
         * 图片
         */
        int PIC = 0;
        /**
         * 视频
         */
        int VIDEO = 1;
        /**
         * 语音
         */
        int AUDIO = 2;
        /**
         * 动图
         */
        int GIF = 3;
        /**
         * 文字图
         */
        int TEXT_DRAWABLE = 4;
        /**
         * 位图
         */
        int BITMAP = 5;
        /**
         * 空的添加标记
         */
        int EMPTY_ADD_TAG = -1;
    }


    /**
     * 打卡任务打卡频率
     */
    public interface ClassTaskPunckFrequencyType {
        /**
         * 每天
         */
        int EVERYDAY = 1;
        /**
         * 间隔天
         */
        int INTERVAL_DAY = 2;
        /**
         * 自定义
         */
        int CUSTOM = 3;
    }

    /**
     * 打卡任务的打卡状态
     */
    public interface ClassTaskPunchStatus {
        /**
         * 未打卡：橙色填充
         */
        int NOT_PUNCH = 0;
        /**
         * 打卡：对勾填充
         */
        int PUNCHED = 1;
        /**
         * 不用打卡：灰色填充
         */
        int NO_NEED_PUNCH = 2;
    }

    /**
     * 班级任务状态类型[1进行中,0未开始,2已结束]
     */
    public interface ClassTaskType {
        /**
         * 未开始
         */
        int NOT_START = 0;
        /**
         * 进行中
         */
        int IN_PROGRESS = 1;
        /**
         * 已结束
         */
        int END = 2;
    }

    /**
     * 查询类型
     */
    public interface SearchType {
        /**
         * 查询老师
         */
        int SEARCH_TEACHER = 0;
        /**
         * 查询学生
         */
        int SEARCH_STUDENT = 1;
    }

    /**
     * 请假类型
     */
    public interface StudentLeaveType {
        /**
         * 离校
         */
        int LEAVE_SCHOOL = 0;
        /**
         * 到不了校
         */
        int CANNOT_ARRIVED_SCHOOL = 1;

    }

    /**
     * 请假状态
     */
    public interface StudentLeaveStatus {
        //待审批
        int WATING_APPROVAL = 0;
        //已允许
        int ADOPT = 1;
        //不允许
        int NOT_ADOPT = 2;
        //请假中
        int LEAVE_SCHOOL = 3;
        //返校中
        int BACK_SCHOOL = 4;
    }

    /**
     * 请假详情变量
     */
    public interface StudentLeaveDetail {
        //请假信息
        int LEAVE_INFO = 0;
        //家长意见
        int PARENTS_OPINION = 1;
        //无需填写家长
        int NO_NEED_PARENTS_OPINION = 2;
        //返校中的详情
        int RETURN_HAPPENING = 3;
        //请假中的详情
        int LEAVE_HAPPENING = 4;
    }


    /**
     * 借阅状态
     */
    public interface BookBorrowStatus {
        //全部
        int ALL = -1;
        //在借
        int IN_BORROW = 0;
        //已归还
        int FINISHED = 1;
        //即将逾期
        int OVERDUE_SOON = 2;
        //已经逾期
        int OVERDUE = 3;
    }

}
