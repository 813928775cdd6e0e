/*
 * Declares the calls the app makes for school office and class management: notices, timetables,
 * conduct, leave, family committee members, activities and funds, votes, class activities and
 * tasks, class mail, visits, live rooms and cost applications. Every method except
 * getLiveRoomUserInfoObservable returns void, takes an RxLifecycle LifecycleTransformer first and
 * a RetrofitCallback last, and hands its result to that callback; the callback's type argument
 * names the payload. A raw RetrofitCallback marks calls whose reply has no typed data to read.
 * Paged queries take a pageNum and answer with a PageModel of the entity rather than a plain List.
 */
package com.velrizo.cxedu.student.http.source;

import com.trello.rxlifecycle3.LifecycleTransformer;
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
import com.velrizo.cxedu.student.enity.familycommittee.MemberAndNormalPerson;
import com.velrizo.cxedu.student.enity.familycommittee.MemberContact;
import com.velrizo.cxedu.student.enity.familycommittee.MemberPermission;
import com.velrizo.cxedu.student.enity.familycommittee.MemberWithPermission;
import com.velrizo.cxedu.student.enity.familycommittee.VotingRequestBody;
import com.velrizo.cxedu.student.enity.leave.LeaveCategory;
import com.velrizo.cxedu.student.enity.leave.LeaveDetail;
import com.velrizo.cxedu.student.enity.leave.LeaveInfo;
import com.velrizo.cxedu.student.enity.leave.LeaveTraceRequestBody;
import com.velrizo.cxedu.student.enity.leave.NewLeave;
import com.velrizo.cxedu.student.enity.leave.NewLeaveRequestBody;
import com.velrizo.cxedu.student.enity.live.LiveAudience;
import com.velrizo.cxedu.student.enity.live.LiveRoom;
import com.velrizo.cxedu.student.enity.live.LiveRoomStatus;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchById;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchByIds;
import com.velrizo.cxedu.student.enity.visit.VisitBody;
import com.velrizo.cxedu.student.enity.visit.VisitCreateRequestBody;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.PageModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface OAManageSource {
    /**
     * Unfiltered paged list of notices; callers unwrap a PageModel to reach the entries.
     */
    void getAllNotificationNotice(LifecycleTransformer lifecycle, int pageNum,
                                  RetrofitCallback<PageModel<NotificationNotice>> callback);

    /**
     * Takes no filter or page at all, so the full answer arrives as one plain List.
     */
    void getHomeScrollNotification(LifecycleTransformer lifecycle, RetrofitCallback<List<NotificationNotice>> callback);

    /**
     * Same id and same NotificationNotice result type as the read-situation variant below, so
     * which one to call cannot be told from the signature alone.
     */
    void getNotificationNoticeById(LifecycleTransformer lifecycle, String id, RetrofitCallback<NotificationNotice> callback);

    void getNotificationNoticeWithReadSituationById(LifecycleTransformer lifecycle, String id,
                                                    RetrofitCallback<NotificationNotice> callback);

    /**
     * Only the notice id is sent; the caller supplies no new status value, and the raw callback
     * reports completion without a typed result.
     */
    void updateNotificationNoticeStatus(LifecycleTransformer lifecycle, String id, RetrofitCallback callback);

    /**
     * Filtered, paged counterpart of getAllNotificationNotice; priorityLevel is an int code whose
     * meaning is not defined in this interface.
     */
    void getNotificationNoticeByStatus(LifecycleTransformer lifecycle, int priorityLevel, int pageNum,
                                       RetrofitCallback<PageModel<NotificationNotice>> callback);

    /**
     * All four ids together select one comment record, each passed as a String.
     */
    void getTeacherCommentDetail(LifecycleTransformer lifecycle, String studentId, String semesterId,
                                 String courseId, String baseCurriculumId, RetrofitCallback<TeacherCommentDetail> callback);

    /**
     * Takes an ArrayList rather than a List, so callers holding another List type must copy it
     * first; the answer is a List of Strings.
     */
    void getCurrentCourse(LifecycleTransformer lifecycle, ArrayList<String> courseId,
                          RetrofitCallback<List<String>> callback);

    void getTimeTable(LifecycleTransformer lifecycle, String semesterId, String gradeClassId,
                      RetrofitCallback<List<TimeTable>> callback);

    /**
     * pageNum follows semesterId here, whereas conductGetRecord below takes pageNum first, so
     * argument order differs between these paged conduct calls.
     */
    void getConductRank(LifecycleTransformer lifecycle, String semesterId, int pageNum,
                        RetrofitCallback<PageModel<ConductRank>> callback);

    /**
     * Both this and getConductInfo take only a studentId and differ only in the entity returned.
     */
    void getConductDetail(LifecycleTransformer lifecycle, String studentId,
                          RetrofitCallback<ConductDetail> callback);

    void getConductInfo(LifecycleTransformer lifecycle, String studentId, RetrofitCallback<ConductInfo> callback);

    /**
     * conductGetRecord and conductGetScore also take a semesterId together with a conductTypeId.
     */
    void conductGetType(LifecycleTransformer lifecycle, String semesterId, RetrofitCallback<List<ConductType>> callback);

    /**
     * Dates travel as Strings, so their format is left to the caller and the implementation.
     */
    void conductGetRecord(LifecycleTransformer lifecycle, int pageNum, String semesterId, String conductTypeId, String startDate,
                          String endDate, String studentId, RetrofitCallback<PageModel<ConductRecord>> callback);

    void getGradeClassesTeacherInfo(LifecycleTransformer lifecycle, String schoolId,
                                    RetrofitCallback<List<GradeClassesTeacherInfoWrapper>> callback);

    void getLeaveCategory(LifecycleTransformer lifecycle, RetrofitCallback<List<LeaveCategory>> callback);

    void getLeaveInfoList(LifecycleTransformer lifecycle, String userId, int pageNum, RetrofitCallback<PageModel<LeaveInfo>> callback);

    void getLeaveDetail(LifecycleTransformer lifecycle, String leaveId, RetrofitCallback<LeaveDetail> callback);

    /**
     * Answers with a single boxed Double for one semester, conduct type and student.
     */
    void conductGetScore(LifecycleTransformer lifecycle, String semesterId, String conductTypeId, String studentId,
                         RetrofitCallback<Double> callback);

    /**
     * days is passed on its own next to startTime and endTime; this signature does not derive it
     * from them.
     */
    void changeLeaveInfo(LifecycleTransformer lifecycle, String leaveId, String leaveName, String startTime,
                         String endTime, int days, int status, RetrofitCallback callback);

    void deleteLeaveInfo(LifecycleTransformer lifecycle, String leaveId, RetrofitCallback callback);

    void getBalance(LifecycleTransformer lifecycle, String gradeClassId, RetrofitCallback<ClassBalance> callback);

    /**
     * Paged fund history for one class, beside the single ClassBalance returned by getBalance.
     */
    void getFundDetailList(LifecycleTransformer lifecycle, String gradeClassId, int pageNum, RetrofitCallback<PageModel<ClassFund>> callback);

    void getMemberWithPermissionList(LifecycleTransformer lifecycle, String gradeClassId, RetrofitCallback<List<MemberWithPermission>> callback);

    void getMemberContactList(LifecycleTransformer lifecycle, String committeeId,
                              RetrofitCallback<List<MemberContact>> callback);

    void getGradeClassContactMail(LifecycleTransformer lifecycle, String gradeClassId,
                                  RetrofitCallback<List<FamilyCommitteeContactMail>> callback);

    /**
     * Unlike getMemberWithPermissionList, which needs only the class, this call takes both
     * committeeId and gradeClassId.
     */
    void getPersonOrMemberPermissionList(LifecycleTransformer lifecycle, String committeeId, String gradeClassId,
                                         RetrofitCallback<List<MemberPermission>> callback);

    void getPersonAndMemberList(LifecycleTransformer lifecycle, String gradeClassId,
                                RetrofitCallback<List<MemberAndNormalPerson>> callback);

    /**
     * The whole activity travels in one request model, and the raw callback carries no created
     * record back.
     */
    void familyCommitteeActivityAdd(LifecycleTransformer lifecycle,
                                    CommitteeActivityRequestModel requestModel,
                                    RetrofitCallback callback);

    void familyCommitteeGetActivityList(LifecycleTransformer lifecycle, int pageNum, String committeeId,
                                        RetrofitCallback<PageModel<CommitteeActivity>> callback);

    /**
     * Same parameters as familyCommitteeGetActivityList but a different entity,
     * CommitteeManageActivity, in the page.
     */
    void familyCommitteeGetActivityManageList(LifecycleTransformer lifecycle, int pageNum, String committeeId,
                                              RetrofitCallback<PageModel<CommitteeManageActivity>> callback);

    /**
     * The only detail call here that takes both pageNum and pageSize, so the caller sizes the
     * paged content inside the detail.
     */
    void familyCommitteeGetDetail(LifecycleTransformer lifecycle, String activityId, int pageNum, int pageSize,
                                  RetrofitCallback<CommitteeActivityDetail> callback);

    /**
     * Keyed by a userActivityId, not the activityId used by the detail and situation calls;
     * familyCommitteeActivitySignUp takes the same kind of id.
     */
    void familyCommitteeActivityKnown(LifecycleTransformer lifecycle, String userActivityId,
                                      RetrofitCallback callback);

    void familyCommitteeGetActivityRecordList(LifecycleTransformer lifecycle, int pageNum, String userId,
                                              RetrofitCallback<PageModel<CommitteeActivityRecord>> callback);

    void familyCommitteeActivityRecordAdd(LifecycleTransformer lifecycle,
                                          CommitteeActivityRecordRequestModel requestModel,
                                          RetrofitCallback callback);

    /**
     * Removal needs both the committee and the member's mapping id; saveMemberInfo takes the same
     * pair plus a memberRole.
     */
    void deleteMember(LifecycleTransformer lifecycle, String committeeId, String committeeUserMappingId,
                      RetrofitCallback callback);

    /**
     * Sign-up and read situations are fetched per activityId as unpaged lists.
     */
    void familyCommitteeGetActivitySignUpSituationList(LifecycleTransformer lifecycle, String activityId,
                                                       RetrofitCallback<List<CommitteeActivitySignUpSituation>> callback);

    void familyCommitteeDeleteActivityRecord(LifecycleTransformer lifecycle, String recordId,
                                             RetrofitCallback callback);

    void familyCommitteeGetActivityReadSituationList(LifecycleTransformer lifecycle, String activityId,
                                                     RetrofitCallback<List<CommitteeActivityReadSituation>> callback);

    /**
     * A single file id still answers with a List, while getFileByIds takes a List of ids and
     * returns a different entity type.
     */
    void getFileById(LifecycleTransformer lifecycle, String fileId, RetrofitCallback<List<OAFileSearchById>> callback);

    void getFileByIds(LifecycleTransformer lifecycle, List<String> fileIds, RetrofitCallback<List<OAFileSearchByIds>> callback);

    void familyCommitteeActivitySignUp(LifecycleTransformer lifecycle, String userActivityId,
                                       RetrofitCallback callback);

    /**
     * A trace is added from a request body and deleted by a plain id in the next method.
     */
    void addLeaveTraceInfo(LifecycleTransformer lifecycle, LeaveTraceRequestBody body,
                           RetrofitCallback callback);

    void deleteLeaveTraceInfo(LifecycleTransformer lifecycle, String id,
                              RetrofitCallback callback);


    void applyApproval(LifecycleTransformer lifecycle, ApprovalRequestBody requestBody, RetrofitCallback callback);

    /**
     * Combines a voteId with a userId and answers with a list of ClassActivitiesTask entries.
     */
    void getClassActivitiesTaskList(LifecycleTransformer lifecycle, String voteId, String userId,
                                    RetrofitCallback<List<ClassActivitiesTask>> callback);

    /**
     * Takes priorityLevel as an int filter, as getNotificationNoticeByStatus does.
     */
    void getVoteList(LifecycleTransformer lifecycle, String gradeClassId,
                     int priorityLevel, int pageNum,
                     RetrofitCallback<PageModel<ClassVote>> callback);

    /**
     * Selects by both the activity and the user's vote id, returning one ClassVoteDetail.
     */
    void getVoteDetailList(LifecycleTransformer lifecycle,
                           String activityId, String userVoteId,
                           RetrofitCallback<ClassVoteDetail> callback);

    void voting(LifecycleTransformer lifecycle, VotingRequestBody body, RetrofitCallback callback);

    void getActivityList(LifecycleTransformer lifecycle, int pageNum, String gradeClassId,
                         RetrofitCallback<PageModel<ClassActivity>> callback);

    void getActivityDetailById(LifecycleTransformer lifecycle, String activityId,
                               RetrofitCallback<ClassActivity> callback);

    /**
     * The classId selects the activity detail here and its files in getClassActivityFiles.
     */
    void getClassActivitiesDetail(LifecycleTransformer lifecycle, String classId,
                                  RetrofitCallback<ClassActivitiesDetailEntity> callback);

    void getClassActivityFiles(LifecycleTransformer lifecycle, String classId, RetrofitCallback<List<ActivityFileEntity>> callback);

    void getClassAlbum(LifecycleTransformer lifecycle, String gradeClassId, RetrofitCallback<List<ClassAlbum>> callback);

    void addClassActivity(LifecycleTransformer lifecycle,
                          AddClassActEntity classActivityBean, RetrofitCallback callback);

    /**
     * Overload that sends a prepared body and reports completion through a raw callback.
     */
    void addNewLeave(LifecycleTransformer lifecycle,
                     NewLeaveRequestBody requestBody,
                     RetrofitCallback callback);

    /**
     * Overload that takes every leave field separately, abnormalTemperature as an int, and answers
     * with the created NewLeave.
     */
    void addNewLeave(LifecycleTransformer lifecycle, String userId, String typeId, String deadlineBegin,
                     String deadlineEnd, String startTime, String endTime, String locationOut,
                     String leaderName, String leaderPhone, int abnormalTemperature, String leaveMemo,
                     RetrofitCallback<NewLeave> callback);

    /**
     * activityStatus is an int filter here, while getAboutMe takes its status as a String.
     */
    void getActivityListByStatus(LifecycleTransformer lifecycle, int activityStatus, int pageNum, String gradeClassId, RetrofitCallback<PageModel<ClassActivity>> callback);

    void getAboutMe(LifecycleTransformer lifecycle, String status, int pageNum, RetrofitCallback<PageModel<ClassActivity>> callback);

    /**
     * Answers with a PageModel yet takes no pageNum, so page selection is not in the caller's
     * hands for this call.
     */
    void getListClassActivityApp(LifecycleTransformer lifecycle, int activityStatus, String searchKey, RetrofitCallback<PageModel<ClassActListEntity>> callback);

    void sureBackSchool(LifecycleTransformer lifecycle, String userId, String applyNo, String cause, RetrofitCallback callback);

    /**
     * userId is an int here and in visitConfirmRead, unlike the String user ids used elsewhere in
     * this interface.
     */
    void visitCreate(LifecycleTransformer lifecycle, int userId, int traceStatus, VisitCreateRequestBody body, RetrofitCallback callback);

    void visitGetDetailByCode(LifecycleTransformer lifecycle, String traceCode, RetrofitCallback<VisitBody> callback);

    /**
     * Takes pageNum and pageSize but answers with a single VisitBody rather than a PageModel.
     */
    void visitGetPage(LifecycleTransformer lifecycle, int pageNum, int pageSize, int status, RetrofitCallback<VisitBody> callback);

    void visitConfirmRead(LifecycleTransformer lifecycle, int userId, String traceId, RetrofitCallback callback);

    void addPayRecord(LifecycleTransformer lifecycle, AddPayRecordRequestBody requestBody, RetrofitCallback callback);

    /**
     * taskStatus filters a paged list scoped to both the user and the class.
     */
    void getClassTaskByStatus(LifecycleTransformer lifecycle, String userId, String gradeClassId, int taskStatus, int pageNum, RetrofitCallback<PageModel<ClassTask>> callback);

    void getClassTaskDetail(LifecycleTransformer lifecycle, String taskId, String userId, RetrofitCallback<ClassTaskDetail> callback);

    void getClassTaskRecord(LifecycleTransformer lifecycle, String taskId, String userId, RetrofitCallback<List<ClassTaskRecord>> callback);

    /**
     * A punch is submitted as one request body; the outcome is read only as success or failure
     * through the raw callback.
     */
    void classTaskPunch(LifecycleTransformer lifecycle, ClassTaskPunchRequestBody requestBody, RetrofitCallback callback);

    /**
     * Keyed by taskId alone, where getClassTaskRecord also needs a userId; both answer with
     * ClassTaskRecord lists.
     */
    void getClassTaskShareRecord(LifecycleTransformer lifecycle, String taskId, RetrofitCallback<List<ClassTaskRecord>> callback);

    /**
     * Inbox for a whole class, while the sent and received variants below are per user and add a
     * startTime filter.
     */
    void classMailGetAllMessages(LifecycleTransformer lifecycle, String classId, int status, int pageNum, RetrofitCallback<PageModel<ClassMailMessage>> callback);

    void classMailGetSendMessages(LifecycleTransformer lifecycle, String userId, int status, String startTime, int pageNum, RetrofitCallback<PageModel<ClassMailMessage>> callback);

    /**
     * Combines status filter and page for one committee, answering with a single manage-detail
     * entity.
     */
    void familyCommitteeGetManageDetail(LifecycleTransformer lifecycle, String committeeId, int status, int pageNum, RetrofitCallback<CommitteeActivityManageDetail> callback);

    void getLiveRoomUserInfo(LifecycleTransformer lifecycle, String roomId, int pageNum, RetrofitCallback<List<LiveAudience>> callback);

    /**
     * Same query as getLiveRoomUserInfo but returns the Observable itself with no lifecycle or
     * callback, so subscribing and binding it to a lifecycle fall to the caller.
     */
    Observable<List<LiveAudience>> getLiveRoomUserInfoObservable(String roomId, int pageNum);

    void getLiveRoomList(LifecycleTransformer lifecycle, RetrofitCallback<List<LiveRoom>> callback);

    void getLiveRoomDetail(LifecycleTransformer lifecycle, String roomId, RetrofitCallback<LiveRoom> callback);

    /**
     * One room gives a typed LiveRoomStatus, while getLiveRoomStatuses for many rooms answers with
     * an untyped Object.
     */
    void getLiveRoomStatusSingle(LifecycleTransformer lifecycle, String roomId, RetrofitCallback<LiveRoomStatus> callback);

    void getLiveRoomStatuses(LifecycleTransformer lifecycle, ArrayList<String> roomIds, RetrofitCallback<Object> callback);

    void classMailCreate(LifecycleTransformer lifecycle, ClassMailMessage classMailMessage, RetrofitCallback callback);

    void classMailGetReceivedMessages(LifecycleTransformer lifecycle, String userId, int status, String startTime, int pageNum, RetrofitCallback<PageModel<ClassMailMessage>> callback);

    /**
     * One message id answers with a List of ClassMailMessage rather than a single message.
     */
    void classMailGetMessageDetail(LifecycleTransformer lifecycle, String messageId, RetrofitCallback<List<ClassMailMessage>> callback);

    void getApplyDetailById(LifecycleTransformer lifecycle, String id, RetrofitCallback<CostApply> callback);

    void addNewActivity(LifecycleTransformer lifecycle, AddActivityRequestBody requestBody, RetrofitCallback callback);

    /**
     * Cost applications can be listed by user, by class, or by either one combined with an int
     * status.
     */
    void getAllCostApplyByUserId(LifecycleTransformer lifecycle, int pageNum, RetrofitCallback<PageModel<CostApply>> callback);

    void changeCostDetail(LifecycleTransformer lifecycle, CostDetailChangeRequestBody requestBody, RetrofitCallback callback);

    void getAllCostApplyByGradeClassId(LifecycleTransformer lifecycle, String gradeClassId, int pageNum, RetrofitCallback<PageModel<CostApply>> callback);

    void getAllCostApplyByStatusAndGradeClassId(LifecycleTransformer lifecycle, String gradeClassId, int status, int pageNum, RetrofitCallback<PageModel<CostApply>> callback);

    void getAllCostApplyByStatusAndUserId(LifecycleTransformer lifecycle, String userId, int status, int pageNum, RetrofitCallback<PageModel<CostApply>> callback);

    void costApply(LifecycleTransformer lifecycle, CostApplyRequestBody requestBody, RetrofitCallback callback);

    /**
     * Uses the same CostApplyRequestBody as costApply.
     */
    void resetCostApplyStatus(LifecycleTransformer lifecycle, CostApplyRequestBody requestBody, RetrofitCallback callback);

    void withdrawApply(LifecycleTransformer lifecycle, String applyId, RetrofitCallback callback);

    void saveMemberInfo(LifecycleTransformer lifecycle, String committeeId, String committeeUserMappingId, String memberRole, RetrofitCallback callback);

    /**
     * status is an int decision code sent with the record id and a free-text memo.
     */
    void approvalLeave(LifecycleTransformer lifecycle, int status, String recordId, String memo, RetrofitCallback callback);
}
