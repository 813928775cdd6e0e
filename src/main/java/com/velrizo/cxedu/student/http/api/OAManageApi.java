/*
 * Declares the HTTP calls the student app makes to the school OA backend, as a Retrofit service
 * interface. It covers notices, timetables, teacher comments, live rooms, files and albums,
 * family-committee funds, votes and activities, class activities, visits, student leave, conduct,
 * class tasks and class mail. Retrofit generates the implementation at runtime, and each method
 * returns an RxJava Observable that performs its request only when subscribed. The server reply is
 * converted into a ResultModel whose type argument says what payload to expect. The interface
 * keeps no state, so calls may be made in any order.
 */
package com.velrizo.cxedu.student.http.api;

import com.velrizo.cxedu.student.enity.ClassAlbum;
import com.velrizo.cxedu.student.enity.GradeClassesTeacherInfoWrapper;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.enity.TeacherCommentDetail;
import com.velrizo.cxedu.student.enity.TimeTable;
import com.velrizo.cxedu.student.enity.classactivity.ActivityFileEntity;
import com.velrizo.cxedu.student.enity.classactivity.AddClassActEntity;
import com.velrizo.cxedu.student.enity.classactivity.ClassActListEntity;
import com.velrizo.cxedu.student.enity.classactivity.ClassActivitiesDetailEntity;
import com.velrizo.cxedu.student.enity.classmail.ClassMailMessage;
import com.velrizo.cxedu.student.enity.classtask.ClassTask;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskDetail;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskPunchRequestBody;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskRecord;
import com.velrizo.cxedu.student.enity.conduct.ConductDetail;
import com.velrizo.cxedu.student.enity.conduct.ConductInfo;
import com.velrizo.cxedu.student.enity.conduct.ConductRank;
import com.velrizo.cxedu.student.enity.conduct.ConductRecord;
import com.velrizo.cxedu.student.enity.conduct.ConductType;
import com.velrizo.cxedu.student.enity.familycommittee.AddActivityRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.AddPayRecordRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.ApprovalRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivitiesTask;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivity;
import com.velrizo.cxedu.student.enity.familycommittee.ClassBalance;
import com.velrizo.cxedu.student.enity.familycommittee.ClassFund;
import com.velrizo.cxedu.student.enity.familycommittee.ClassVote;
import com.velrizo.cxedu.student.enity.familycommittee.ClassVoteDetail;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivity;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityDetail;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityManageDetail;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityReadSituation;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecord;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRecordRequestModel;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivityRequestModel;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeActivitySignUpSituation;
import com.velrizo.cxedu.student.enity.familycommittee.CommitteeManageActivity;
import com.velrizo.cxedu.student.enity.familycommittee.CostApply;
import com.velrizo.cxedu.student.enity.familycommittee.CostApplyRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.CostDetailChangeRequestBody;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeContactMail;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeFunction;
import com.velrizo.cxedu.student.enity.familycommittee.MemberAndNormalPerson;
import com.velrizo.cxedu.student.enity.familycommittee.MemberContact;
import com.velrizo.cxedu.student.enity.familycommittee.MemberPermission;
import com.velrizo.cxedu.student.enity.familycommittee.MemberWithPermission;
import com.velrizo.cxedu.student.enity.familycommittee.VotingRequestBody;
import com.velrizo.cxedu.student.enity.leave.LeaveCategory;
import com.velrizo.cxedu.student.enity.leave.LeaveDetail;
import com.velrizo.cxedu.student.enity.leave.LeaveInfo;
import com.velrizo.cxedu.student.enity.leave.LeaveTraceRequestBody;
import com.velrizo.cxedu.student.enity.leave.NewLeaveRequestBody;
import com.velrizo.cxedu.student.enity.live.LiveAudience;
import com.velrizo.cxedu.student.enity.live.LiveRoom;
import com.velrizo.cxedu.student.enity.live.LiveRoomStatus;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchById;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchByIds;
import com.velrizo.cxedu.student.enity.visit.VisitBody;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.model.ResultModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface OAManageApi {

    /**
     * 获取首页滚动通知
     *
     * @return
     */
    @POST("oa/notices/parent/reminder")
    Observable<ResultModel<List<NotificationNotice>>> getHomeScrollNotification(@QueryMap RequestParams parameter);

    /**
     * 获取所有通知
     *
     * @return
     */
    @POST("oa/notices/parent/paging")
    Observable<ResultModel<PageModel<NotificationNotice>>> getAllNotificationNotice(@QueryMap RequestParams parameter);

    /**
     * 获取通知详情
     *
     * @return
     */
    @GET("oa/notices/class/find")
    Observable<ResultModel<NotificationNotice>> getNotificationNoticeById(@QueryMap RequestParams parameter);


    /**
     * 【获取所有通知】
     *
     * @return
     */
    @POST("oa/notices/parent/paging")
    Observable<ResultModel<PageModel<NotificationNotice>>> getNotificationNoticeByStatus(@QueryMap RequestParams parameter);

    /**
     * 获取通知详情
     *
     * @return
     */
    @GET("/oa/notices/findWithRead")
    Observable<ResultModel<NotificationNotice>> getNotificationNoticeWithReadSituationById(@QueryMap RequestParams parameter);

    /**
     * Sends the notice identifiers and user identifiers in the query string of a GET to
     * oa/notices/userRead and returns an untyped ResultModel. Callers can check only the outcome
     * carried by the envelope, not any updated notice. Unlike
     * getNotificationNoticeWithReadSituationById above, this path has no leading slash, so it
     * stays under the base URL's path.
     */
    @GET("oa/notices/userRead")
    Observable<ResultModel> updateNotificationNoticeStatus(@QueryMap RequestParams parameter);


    // 获取课表
    @GET("oa/schoolCourse/gradeClass/dayCourse")
    Observable<ResultModel<List<TimeTable>>> getTimeTable(@QueryMap RequestParams parameter);



    // 获取老师评语
    @GET("oa/comment/findHistory")
    Observable<ResultModel<TeacherCommentDetail>> getTeacherCommentDetail(@QueryMap RequestParams parameter);

    // 根据班级id获取老师信息
    @POST("sys/user/getTeacherInfoByClassId")
    Observable<ResultModel<List<GradeClassesTeacherInfoWrapper>>> getGradeClassesTeacherInfo(@QueryMap RequestParams parameter);

    /**
     * 根据roomId获取当前直播状态
     *
     * @param parameter
     * @return
     */
    @GET("sys/liveChannel/status")
    Observable<ResultModel<LiveRoomStatus>> getLiveRoomStatusSingle(@QueryMap RequestParams parameter);

    /**
     * 根据userId获取房间列表（包含房间详情）
     *
     * @return
     */
    @GET("sys/liveChannel/user/channels")
    Observable<ResultModel<List<LiveRoom>>> getLiveRoomList(@QueryMap RequestParams parameter);

    /**
     * 根据roomId获取单个房间详情
     *
     * @return
     */
    @GET("sys/liveChannel/detail")
    Observable<ResultModel<LiveRoom>> getLiveRoomDetail(@QueryMap RequestParams parameter);

    /**
     * 根据roomId获取观看用户列表
     *
     * @return
     */
    @GET("sys/liveChannel/chatroom/pageUsers")
    Observable<ResultModel<List<LiveAudience>>> getLiveRoomUserInfo(@QueryMap RequestParams parameter);
    /**
     * 根据roomId数组获取多个房间状态
     * @return
     */
    @POST("sys/liveChannel/statuses")
    Observable<ResultModel<Object>> getLiveRoomStatuses(@Body ArrayList<String> roomIds);
    /**
     * 根据id数组获取文件
     * @param strings
     * @return
     */
    @POST("oa/resources/findByIds")
    Observable<ResultModel<List<OAFileSearchByIds>>> getFileByIds(@Body ArrayList<String> strings);

    /**
     * 根据id获取文件
     * @param parameter
     * @return
     */
    @GET("oa/resources/find/entity-id")
    Observable<ResultModel<List<OAFileSearchById>>> getFileById(@QueryMap RequestParams parameter);

    /**
     * 获取班级相册
     *
     * @param params
     * @return
     */
    @GET("oa/class-album/find/GradeClassId")
    Observable<ResultModel<List<ClassAlbum>>> getClassAlbum(@QueryMap RequestParams params);



    /**
     * 删除人员
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-group/delete/parentGroupMember")
    Observable<ResultModel> deleteMember(@QueryMap RequestParams parameter);

    //    获取支出详情
    @GET("oa/parent-money/find/page/details")
    Observable<ResultModel<PageModel<ClassFund>>> getFundDetailList(@QueryMap RequestParams parameter);
    //    【现金流开通】
    @GET("oa/parent-money/create/gradeClassId")
    Observable<ResultModel> createFundManage(@QueryMap RequestParams parameter);

    /**
     * 获取班级余额
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-money/find/money")
    Observable<ResultModel<ClassBalance>> getBalance(@QueryMap RequestParams parameter);

    /**
     * 【获取所有的资金管控申请记录】
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-money-apply/find/page/status/userId")
    Observable<ResultModel<PageModel<CostApply>>> getAllCostApplyByStatusAndUserId(@QueryMap RequestParams parameter);

    /**
     * 【获取所有的资金管控申请记录】
     *
     * @return
     */
    @GET("oa/parent-money-apply/find/page/status")
    Observable<ResultModel<PageModel<CostApply>>> getAllCostApplyByStatusAndGradeClassId(@QueryMap RequestParams parameter);

    /**
     * 【获取本人发起的所有的资金管控申请记录】
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-money-apply/find/page/all/userId")
    Observable<ResultModel<PageModel<CostApply>>> getAllCostApplyByUserId(@QueryMap RequestParams parameter);

    /**
     * 【获取所有的资金管控申请记录】
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-money-apply/find/page/all")
    Observable<ResultModel<PageModel<CostApply>>> getAllCostApplyByGradeClassId(@QueryMap RequestParams parameter);

    /**
     * 【获取资金管控申请详情】
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-money-apply/find/id")
    Observable<ResultModel<CostApply>> getApplyDetailById(@QueryMap RequestParams parameter);

    /**
     * 【审批】
     *
     * @param parameter
     * @return
     */
    @POST("oa/parent-money-apply/approval")
    Observable<ResultModel> applyApproval(@Body ApprovalRequestBody parameter);

    /**
     * 【添加新的支出】
     *
     * @param parameter
     * @return
     */
    @POST("oa/parent-money/add-money")
    Observable<ResultModel> addPayRecord(@Body AddPayRecordRequestBody parameter);

    /**
     * 【根据状态获取活动列表】
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-job/find/gradeClassId/status")
    Observable<ResultModel<PageModel<ClassActivity>>> getActivityListByStatus(@QueryMap RequestParams parameter);

    /**
     * 获取班级活动列表
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-job/find/gradeClassId")
    Observable<ResultModel<PageModel<ClassActivity>>> getActivityList(@QueryMap RequestParams parameter);

    /**
     * 获取任务列表
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-job/find/duty")
    Observable<ResultModel<List<ClassActivitiesTask>>> getClassActivitiesTaskList(@QueryMap RequestParams parameter);

    /**
     * 【参加表决】
     *
     * @param parameter
     * @return
     */
    @POST("oa/parent-vote/update/vote-number")
    Observable<ResultModel> voting(@Body VotingRequestBody parameter);

    /**
     * 获取表决详情（根据活动id）
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-vote/find/details/voteId")
    Observable<ResultModel<ClassVoteDetail>> getVoteDetailList(@QueryMap RequestParams parameter);

    /**
     * 新建一个举办活动
     *
     * @param parameter
     * @return
     */
    @POST("oa/parent-job/create")
    Observable<ResultModel> addNewActivity(@Body AddActivityRequestBody parameter);

    /**
     * 重置资金申请状态 并重新发起请求
     *
     * @param parameter
     * @return
     */
    @POST("oa/parent-money-apply/update/apply")
    Observable<ResultModel> resetCostApplyStatus(@Body CostApplyRequestBody parameter);

    /**
     * 资金申请
     *
     * @param parameter
     * @return
     */
    @POST("oa/parent-money-apply/create/apply")
    Observable<ResultModel> costApply(@Body CostApplyRequestBody parameter);

    /**
     * 修改支出详情
     *
     * @param parameter
     * @return
     */
    @POST("oa/parent-money/update")
    Observable<ResultModel> changeCostDetail(@Body CostDetailChangeRequestBody parameter);

    /**
     * 撤回资金申请
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-money-apply/delete")
    Observable<ResultModel> withdrawApply(@QueryMap RequestParams parameter);

    /**
     * 获取所有投票分页
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-vote/find/page/status")
    Observable<ResultModel<PageModel<ClassVote>>> getVoteList(@QueryMap RequestParams parameter);

    /**
     * 获取联系人邮箱地址
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-group/find/thisParentGroupContacts")
    Observable<ResultModel<List<FamilyCommitteeContactMail>>> getGradeClassContactMail(@QueryMap RequestParams parameter);

    /**
     * 根据指定人员id获取其可以使用的功能
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-group/find/parentGroupModularList")
    Observable<ResultModel<List<FamilyCommitteeFunction>>> getFamilyCommitteeHomeFunction(@QueryMap RequestParams parameter);

    /**
     * 获取班级家委会成员
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-group/find/thisParentGroupContacts")
    Observable<ResultModel<List<MemberContact>>> getMemberContactList(@QueryMap RequestParams parameter);

    /**
     * 获取成员及其权限列表
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-group/find/parentGroupHandleList")
    Observable<ResultModel<List<MemberWithPermission>>> getMemberWithPermissionList(@QueryMap RequestParams parameter);

    /**
     * 根据班级id和userId获取成员列表和普通人员列表
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-group/find/handleParentGroupMemberList")
    Observable<ResultModel<List<MemberAndNormalPerson>>> getPersonAndMemberList(@QueryMap RequestParams parameter);

    /**
     * 根据userId和班级id 设置成员
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-group/save/parentGroupMemberInfo")
    Observable<ResultModel> saveMemberInfo(@QueryMap RequestParams parameter);

    /**
     * 根据userId和班级id获取成员或者人员的权限列表
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-group/find/handleParentGroupPermissionsList")
    Observable<ResultModel<List<MemberPermission>>> getPersonOrMemberPermissionList(@QueryMap RequestParams parameter);

    /**
     * 获取列表根据计划管理状态
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/find/parentActivityHandleList")
    Observable<ResultModel<PageModel<CommitteeManageActivity>>> familyCommitteeGetActivityManageList(@QueryMap RequestParams parameter);

    /**
     * 获取计划管理详情
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/find/parentActivityHandleDetails")
    Observable<ResultModel<CommitteeActivityManageDetail>> familyCommitteeGetManageDetail(@QueryMap RequestParams parameter);

    /**
     * 获取活动报名情况
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/find/parentActivityRegistrationList")
    Observable<ResultModel<List<CommitteeActivitySignUpSituation>>> familyCommitteeGetActivitySignUpSituationList(@QueryMap RequestParams parameter);

    /**
     * 获取活动回执情况
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/find/parentActivityReceiptList")
    Observable<ResultModel<List<CommitteeActivityReadSituation>>> familyCommitteeGetActivityReadSituationList(@QueryMap RequestParams parameter);

    /**
     * 删除活动记录
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/delete/parentActivityRecord")
    Observable<ResultModel> familyCommitteeDeleteActivityRecord(@QueryMap RequestParams parameter);

    /**
     * 新增活动记录
     *
     * @param parameter
     * @return
     */
    @POST("oa/parent-activity/save/parentActivityRecord")
    Observable<ResultModel> familyCommitteeActivityRecordAdd(@Body CommitteeActivityRecordRequestModel parameter);

    /**
     * 获取活动记录情况
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/find/parentActivityRecordList")
    Observable<ResultModel<PageModel<CommitteeActivityRecord>>> familyCommitteeGetActivityRecordList(@QueryMap RequestParams parameter);

    /**
     * 活动报名
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/signUpParentActivity")
    Observable<ResultModel> familyCommitteeActivitySignUp(@QueryMap RequestParams parameter);

    /**
     * 回执活动
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/receiptParentActivity")
    Observable<ResultModel> familyCommitteeActivityKnown(@QueryMap RequestParams parameter);

    /**
     * 新增活动
     *
     * @param parameter
     * @return
     */
    @POST("oa/parent-activity/save/parentActivity")
    Observable<ResultModel> familyCommitteeActivityAdd(@Body CommitteeActivityRequestModel parameter);

    /**
     * 获取列表根据活动状态
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/find/parentActivityList")
    Observable<ResultModel<PageModel<CommitteeActivity>>> familyCommitteeGetActivityList(@QueryMap RequestParams parameter);

    /**
     * 获取详情
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-activity/find/parentActivityDetails")
    Observable<ResultModel<CommitteeActivityDetail>> familyCommitteeGetDetail(@QueryMap RequestParams parameter);

    /**
     * 获取班级活动对我的任务
     *
     * @param parameter
     * @return
     */
    @GET("/oa/parent-job/find/gradeClassId/userId")
    Observable<ResultModel<PageModel<ClassActivity>>> getAboutMe(@QueryMap RequestParams parameter);

    /**
     * 获取活动详情
     *
     * @param parameter
     * @return
     */
    @GET("oa/parent-job/find/id")
    Observable<ResultModel<ClassActivity>> getActivityDetailById(@QueryMap RequestParams parameter);


    /**
     * 获取班级活动列表
     * @return
     */
    @GET("oa/classActivity/listClassActivityApp")
    Observable<ResultModel<PageModel<ClassActListEntity>>> getListClassActivityApp(@QueryMap RequestParams parameter);

    /**
     * 获取班级活动附件文件
     * @return
     */
    @GET("oa/classActivity/classActivityFilesApp")
    Observable<ResultModel<List<ActivityFileEntity>>> getClassActivityFiles(@QueryMap RequestParams parameter);

    /**
     * 获取班级活动详情
     * @return
     */
    @GET("oa/classActivity/classActivityDetailApp")
    Observable<ResultModel<ClassActivitiesDetailEntity>> getClassActivitiesDetail(@QueryMap RequestParams parameter);

    /**
     * 新增班级活动
     * @return
     */
    @POST("oa/classActivity/addClassActivityAppTeacher")
    Observable<ResultModel> addClassActivity(@Body AddClassActEntity parameter);

    /**
     * 【根据时间段获取课程】
     *
     * @return
     */
    @POST("oa/schoolCourse/gradeClass/nowCourse")
    Observable<ResultModel<List<String>>> getCurrentCourse(@Body ArrayList<String> parameter);

    /**
     * 获取投诉、建议、咨询列表
     *
     * @param parameter
     * @return
     */
    @GET("oa/visitCenter/findPageByUserId")
    Observable<ResultModel<VisitBody>> visitGetPage(@QueryMap RequestParams parameter);

    /**
     * 新增投诉、建议、咨询
     *
     * @param parameter
     * @return
     */
    @POST("oa/visitCenter/create")
    Observable<ResultModel> visitCreate(@Body VisitBody parameter);

    /**
     * 根据投诉、建议、咨询详细
     *
     * @param parameter
     * @return
     */
    @GET("oa/visitCenter/findByVisitCode")
    Observable<ResultModel<VisitBody>> visitGetDetailByCode(@QueryMap RequestParams parameter);

    /**
     * 已阅读
     *
     * @param parameter
     * @return
     */
    @GET("oa/visitCenter/confirmRead")
    Observable<ResultModel> visitConfirmRead(@QueryMap RequestParams parameter);

    /**
     * 获取去向列表
     * @param parameter
     * @return
     */
    @GET("oa/studentLeave/parent/pageList")
    Observable<ResultModel<PageModel<LeaveInfo>>> getLeaveInfoList(@QueryMap RequestParams parameter);
    /**
     * 发起新的去向
     * @param parameter
     * @return
     */
    @POST("/oa/studentLeave/parent/add")
    Observable<ResultModel> addNewLeave(@Body NewLeaveRequestBody parameter);
//    通过去向id获取去向详情
    @GET("oa/studentLeave/detail")
    Observable<ResultModel<LeaveDetail>> getLeaveDetail(@QueryMap RequestParams parameter);
    //    校园审批
    @POST("oa/studentLeave/chk")
    Observable<ResultModel> approvalLeave(@QueryMap RequestParams parameter);
//    删除去向
    @GET("oa/studentLeave/delete")
    Observable<ResultModel> deleteLeaveInfo(@QueryMap RequestParams parameter);
    //    修改去向
    @POST("oa/studentLeave/updateTime")
    Observable<ResultModel> changeLeaveInfo(@QueryMap RequestParams parameter);

    /**
     * 获去向选项列表
     * @param parameter
     * @return
     */
    @GET("oa/studentLeave/reasonTypeSelects")
    Observable<ResultModel<List<LeaveCategory>>> getLeaveCategory(@QueryMap RequestParams parameter);

    /**
     * 增加去向到达跟踪
     * @param parameter
     * @return
     */
    @POST("/oa/studentLeave/trace/add")
    Observable<ResultModel> addLeaveTraceInfo(@Body LeaveTraceRequestBody parameter);

    /**
     * 删除去向到达跟踪
     * @param parameter
     * @return
     */
    @GET("/oa/studentLeave/trace/delete")
    Observable<ResultModel> deleteLeaveTraceInfo(@QueryMap RequestParams parameter);

    /**
     * 学生确认返校
     * @param parameter
     * @return
     */
    @POST("oa/studentLeave/student/confirmComeback")
    Observable<ResultModel> sureBackSchool(@QueryMap RequestParams parameter);

    /**
     * 行为列表
     *
     * @param parameter
     * @return
     */
    @GET("oa/teacherScoreSchoolPhone/findForHistoryPage")
    Observable<ResultModel<PageModel<ConductRecord>>> conductGetRecord(@QueryMap RequestParams parameter);

    /**
     * 行为分数
     *
     * @return
     */
    @GET("oa/teacherScoreSchoolPhone/findStudentCurrentScore")
    Observable<ResultModel<Double>> conductGetScore(@QueryMap RequestParams parameter);

    /**
     * 获取行为检查类型
     *
     * @param parameter
     * @return
     */
    @GET("oa/teacherScoreSchoolPhone/parentLookType")
    Observable<ResultModel<List<ConductType>>> conductGetType(@QueryMap RequestParams parameter);

    /**
     * Fetches a single aggregate ConductInfo for a student from the conduct-student endpoints. It
     * shares that path prefix with getConductDetail and getConductRank below. These three are
     * separate from the teacherScoreSchoolPhone endpoints that conductGetRecord, conductGetScore
     * and conductGetType call, so conduct data for one screen can come from two server families.
     * What the query map must contain depends on the server, because nothing here fixes its keys.
     */
    @GET("oa/conduct-student/find/student/all")
    Observable<ResultModel<ConductInfo>> getConductInfo(@QueryMap RequestParams parameter);

    // 获取行为记录详情
    @GET("oa/conduct-student/find/details-id")
    Observable<ResultModel<ConductDetail>> getConductDetail(@QueryMap RequestParams parameter);

    /**
     * 行为排名
     *
     * @param parameter
     * @return
     */
    @GET("oa/conduct-student/find/page/order")
    Observable<ResultModel<PageModel<ConductRank>>> getConductRank(@QueryMap RequestParams parameter);



    /**
     * 获取任务发布列表
     *
     * @param parameter
     * @return
     */
    @GET("oa/classTask/parent/paging")
    Observable<ResultModel<PageModel<ClassTask>>> getClassTaskByStatus(@QueryMap RequestParams parameter);

    /**
     * 获取任务发布详情
     *
     * @param parameter
     * @return
     */
    @GET("oa/classTask/parent/findDetail")
    Observable<ResultModel<ClassTaskDetail>> getClassTaskDetail(@QueryMap RequestParams parameter);
    //获取当前用户任务打卡记录
    @GET("oa/classTask/parent/submitHistorys")
    Observable<ResultModel<List<ClassTaskRecord>>> getClassTaskRecord(@QueryMap RequestParams parameter);
    //分享列表获取
    @GET("oa/classTask/comm/excellentTasks")
    Observable<ResultModel<List<ClassTaskRecord>>> getClassTaskShareRecord(@QueryMap RequestParams parameter);
    //任务打卡
    @POST("oa/classTask/parent/submit")
    Observable<ResultModel> classTaskPunch(@Body ClassTaskPunchRequestBody parameter);

    /**
     * 新增邮件
     *
     * @param classMailMessage
     * @return
     */
    @POST("oa/teacherMail/create")
    Observable<ResultModel> classMailCreate(@Body ClassMailMessage classMailMessage);

    /**
     * 获取收件箱
     *
     * @param parameter
     * @return
     */
    @GET("oa/teacherMail/find/pageIAcppet")
    Observable<ResultModel<PageModel<ClassMailMessage>>> classMailGetReceivedMessages(@QueryMap RequestParams parameter);

    /**
     * 获取发件箱
     *
     * @param parameter
     * @return
     */
    @GET("oa/teacherMail/find/pageICreate")
    Observable<ResultModel<PageModel<ClassMailMessage>>> classMailGetSendMessages(@QueryMap RequestParams parameter);

    /**
     * 获取全部邮件
     *
     * @param parameter
     * @return
     */
    @GET("oa/teacherMail/find/pageAll")
    Observable<ResultModel<PageModel<ClassMailMessage>>> classMailGetAllMessages(@QueryMap RequestParams parameter);

    /**
     * 获取邮件详情
     *
     * @param parameter
     * @return
     */
    @GET("oa/teacherMail/find/details")
    Observable<ResultModel<List<ClassMailMessage>>> classMailGetMessageDetail(@QueryMap RequestParams parameter);
}
