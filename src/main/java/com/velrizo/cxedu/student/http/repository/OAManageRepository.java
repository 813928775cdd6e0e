/*
 * Implements OAManageSource as a thin request layer over one RetrofitManager, taken from the
 * Context given at construction. Most overridden methods put their arguments into a chained
 * RequestParams map, a request-body object or a bare list. They pass it, with the caller's
 * LifecycleTransformer and RetrofitCallback, to RetrofitManager.call against OAManageApi, and
 * results come back only through that callback. The live-audience query and two public file
 * lookups instead return an Observable from getApiObservable, where the API method is named by a
 * string. Most paged calls fix the page size at 20, so callers pass only a page number.
 */
package com.velrizo.cxedu.student.http.repository;

import android.content.Context;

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
import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.http.api.OAManageApi;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.source.OAManageSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-request state: its only fields are the static cached instance and the manager. Its
 * methods can therefore be called in any order once an instance exists, and need no setup beyond
 * construction.
 */
public class OAManageRepository implements OAManageSource {
    /**
     * Filled lazily by getInstance and then kept in a static field. Every later getInstance call
     * returns this same object, whatever Context it is handed.
     */
    private static OAManageRepository mOARepository;
    /**
     * Assigned once in the constructor and not reassigned by any code in this class. Every request
     * method reads it, so it must be set before any of them runs, which construction guarantees.
     */
    private RetrofitManager mRetrofitManager;

    /**
     * Builds a standalone repository. Code that calls this directly gets an object separate from
     * the one getInstance caches, although both take their manager from
     * RetrofitManager.getInstance with the Context they were given.
     */
    public OAManageRepository(Context context) {
        mRetrofitManager = RetrofitManager.getInstance(context);
    }

    /**
     * Returns the cached repository and creates it only when the field is still null. The context
     * argument is read only on that first call, so a different Context passed later is ignored and
     * the first one decides which RetrofitManager is used.
     */
    public static OAManageRepository getInstance(Context context) {
        if (mOARepository == null) {
            mOARepository = new OAManageRepository(context);
        }
        return mOARepository;
    }

    /**
     * Sends the list of grade-and-name strings as the request itself rather than wrapping it in
     * RequestParams. The callback is typed to receive a List<String>.
     */
    @Override
    public void getCurrentCourse(LifecycleTransformer lifecycle,
                                 ArrayList<String> classGradeAndNames,
                                 RetrofitCallback<List<String>> callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, classGradeAndNames, callback);
    }

    /**
     * Pages class activities with a status filter. For example, status 1, page 2 and classId "c7"
     * send gradeClassId=c7, page=2, limit=20 and status=1. No status value is checked here;
     * whatever int is given is sent.
     */
    @Override
    public void getActivityListByStatus(LifecycleTransformer lifecycle,
                                        int status,
                                        int page,
                                        String classId,
                                        RetrofitCallback<PageModel<ClassActivity>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("page", page)
                        .put("limit", 20)
                        .put("status", status),
                callback);
    }

    /**
     * Builds the same map as getActivityListByStatus but without the status key, so no status
     * filter is sent. Page size stays fixed at 20.
     */
    @Override
    public void getActivityList(LifecycleTransformer lifecycle,
                                int page,
                                String classId,
                                RetrofitCallback<PageModel<ClassActivity>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("page", page)
                        .put("limit", 20),
                callback);
    }

    /**
     * Builds the same gradeClassId, page and limit=20 map as getActivityList. Its parameters come
     * as classId then page, the reverse of getActivityList, so moving a call site between the two
     * means reordering the arguments.
     */
    @Override
    public void getAboutMe(LifecycleTransformer lifecycle,
                           String classId,
                           int page,
                           RetrofitCallback<PageModel<ClassActivity>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("limit", 20)
                        .put("page", page),
                callback);
    }

    /**
     * activityId goes out under the key jobId and userId under its own name. Neither is checked
     * for null or empty here before the map is handed on.
     */
    @Override
    public void getClassActivitiesTaskList(LifecycleTransformer lifecycle,
                                           String activityId,
                                           String userId,
                                           RetrofitCallback<List<ClassActivitiesTask>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("jobId", activityId)
                        .put("userId", userId),
                callback);
    }

    /**
     * Forwards the request body untouched. The raw RetrofitCallback fixes no result type, so a
     * success handler here should not expect a typed payload.
     */
    @Override
    public void addNewActivity(LifecycleTransformer lifecycle, AddActivityRequestBody body, RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * Looks up one activity by the plain key id. The callback expects a single ClassActivity, not
     * a page.
     */
    @Override
    public void getActivityDetailById(LifecycleTransformer lifecycle,
                                      String id,
                                      RetrofitCallback<ClassActivity> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", id),
                callback);
    }

    /**
     * Vote paging puts classId, status, a fixed limit of 20 and page into one map. status is
     * passed through unchecked, just as in getActivityListByStatus.
     */
    @Override
    public void getVoteList(LifecycleTransformer lifecycle,
                            String classId,
                            int status,
                            int page,
                            RetrofitCallback<PageModel<ClassVote>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("status", status)
                        .put("limit", 20)
                        .put("page", page),
                callback);
    }

    /**
     * voteId is sent as parentVoteId together with userId. The reply is typed as one
     * ClassVoteDetail, not a list or page.
     */
    @Override
    public void getVoteDetailList(LifecycleTransformer lifecycle,
                                  String voteId,
                                  String userId,
                                  RetrofitCallback<ClassVoteDetail> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("parentVoteId", voteId)
                        .put("userId", userId),
                callback);
    }

    /**
     * Posts the voting body as given. Like the other body-only writes in this class, it answers
     * through an untyped callback.
     */
    @Override
    public void voting(LifecycleTransformer lifecycle, VotingRequestBody body, RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                body,
                callback);
    }

    /**
     * Forwards CostApplyRequestBody without filling or checking any field. resetCostApplyStatus
     * further down sends the same body type.
     */
    @Override
    public void costApply(LifecycleTransformer lifecycle, CostApplyRequestBody body, RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * Forwards AddPayRecordRequestBody as is; nothing is added to it here. The raw callback
     * declares no payload type.
     */
    @Override
    public void addPayRecord(LifecycleTransformer lifecycle, AddPayRecordRequestBody body, RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * Needs only the class id, sent as gradeClassId. The reply is a single ClassBalance object.
     */
    @Override
    public void getBalance(LifecycleTransformer lifecycle,
                           String classId,
                           RetrofitCallback<ClassBalance> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("gradeClassId", classId),
                callback);
    }

    /**
     * Pages fund entries for a class at 20 per page. page is not bounds-checked, so 0 or a
     * negative number reaches the request unchanged.
     */
    @Override
    public void getFundDetailList(LifecycleTransformer lifecycle,
                                  String classId,
                                  int page,
                                  RetrofitCallback<PageModel<ClassFund>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("limit", 20)
                        .put("page", page),
                callback);
    }

    /**
     * Forwards the change body untouched. Which entry changes, and how, is carried entirely inside
     * CostDetailChangeRequestBody.
     */
    @Override
    public void changeCostDetail(LifecycleTransformer lifecycle,
                                 CostDetailChangeRequestBody body,
                                 RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * A single-key query on gradeClassId. The reply is a plain list with no paging keys.
     */
    @Override
    public void getGradeClassContactMail(LifecycleTransformer lifecycle,
                                         String classId,
                                         RetrofitCallback<List<FamilyCommitteeContactMail>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId),
                callback);
    }

    /**
     * Sends the same one-key gradeClassId map as getGradeClassContactMail. Only the element type
     * of the reply, MemberAndNormalPerson, differs.
     */
    @Override
    public void getPersonAndMemberList(LifecycleTransformer lifecycle,
                                       String classId,
                                       RetrofitCallback<List<MemberAndNormalPerson>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId),
                callback);
    }

    /**
     * personOrMemberId goes out under userId alongside gradeClassId. Both keys together scope the
     * permission list that comes back.
     */
    @Override
    public void getPersonOrMemberPermissionList(LifecycleTransformer lifecycle,
                                                String classId,
                                                String personOrMemberId,
                                                RetrofitCallback<List<MemberPermission>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("userId", personOrMemberId),
                callback);
    }

    /**
     * Another gradeClassId-only query; the reply is typed as a list of MemberWithPermission. No
     * page or limit is sent, so the whole list arrives in one reply.
     */
    @Override
    public void getMemberWithPermissionList(LifecycleTransformer lifecycle,
                                            String classId,
                                            RetrofitCallback<List<MemberWithPermission>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId),
                callback);
    }

    /**
     * Like the other class-scoped lookups, this sends only gradeClassId and no paging keys.
     */
    @Override
    public void getMemberContactList(LifecycleTransformer lifecycle,
                                     String classId,
                                     RetrofitCallback<List<MemberContact>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId),
                callback);
    }

    /**
     * permissionId and memberId are single strings sent under the plural keys
     * parentGroupPermissionsIds and userIds. They go out exactly as given, with no splitting or
     * joining here.
     */
    @Override
    public void saveMemberInfo(LifecycleTransformer lifecycle,
                               String classId,
                               String permissionId,
                               String memberId,
                               RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("parentGroupPermissionsIds", permissionId)
                        .put("userIds", memberId),
                callback);
    }

    /**
     * Sends gradeClassId plus the member id under userId, the same two keys as
     * getPersonOrMemberPermissionList. The callback is untyped.
     */
    @Override
    public void deleteMember(LifecycleTransformer lifecycle,
                             String classId,
                             String memberId,
                             RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("userId", memberId),
                callback);
    }

    /**
     * The record id travels alone as parentActivityRecordId; no class id is included in this map.
     */
    @Override
    public void familyCommitteeDeleteActivityRecord(LifecycleTransformer lifecycle,
                                                    String activityRecordId,
                                                    RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("parentActivityRecordId", activityRecordId),
                callback);
    }

    /**
     * Unlike most paged calls here, the caller chooses limit. For example, limit 10 and page 1
     * send parentActivityId, limit=10 and page=1.
     */
    @Override
    public void familyCommitteeGetDetail(LifecycleTransformer lifecycle,
                                         String activityId,
                                         int limit,
                                         int page,
                                         RetrofitCallback<CommitteeActivityDetail> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("parentActivityId", activityId)
                        .put("limit", limit)
                        .put("page", page),
                callback);
    }

    /**
     * Builds exactly the same map as familyCommitteeGetDetail, with the caller-chosen limit. Only
     * the callback's type, CommitteeActivityManageDetail, differs.
     */
    @Override
    public void familyCommitteeGetManageDetail(LifecycleTransformer lifecycle,
                                               String activityId,
                                               int limit,
                                               int page,
                                               RetrofitCallback<CommitteeActivityManageDetail> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("parentActivityId", activityId)
                        .put("limit", limit)
                        .put("page", page),
                callback);
    }

    /**
     * Uses the same gradeClassId, page and limit=20 map as familyCommitteeGetActivityList. The
     * reply is typed as a page of CommitteeManageActivity instead.
     */
    @Override
    public void familyCommitteeGetActivityManageList(LifecycleTransformer lifecycle,
                                                     int page,
                                                     String classId,
                                                     RetrofitCallback<PageModel<CommitteeManageActivity>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("page", page)
                        .put("limit", 20),
                callback);
    }

    /**
     * Pages committee activities for one class at a fixed 20 per page. Note the parameter order is
     * page before classId.
     */
    @Override
    public void familyCommitteeGetActivityList(LifecycleTransformer lifecycle,
                                               int page,
                                               String classId,
                                               RetrofitCallback<PageModel<CommitteeActivity>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("page", page)
                        .put("limit", 20),
                callback);
    }

    /**
     * Pages the records under one activity, keyed by parentActivityId rather than a class id, at
     * 20 per page.
     */
    @Override
    public void familyCommitteeGetActivityRecordList(LifecycleTransformer lifecycle,
                                                     int page,
                                                     String activityId,
                                                     RetrofitCallback<PageModel<CommitteeActivityRecord>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("parentActivityId", activityId)
                        .put("page", page)
                        .put("limit", 20),
                callback);
    }

    /**
     * Sends only parentActivityId. The reply is a plain list with no paging, so all entries arrive
     * at once.
     */
    @Override
    public void familyCommitteeGetActivitySignUpSituationList(LifecycleTransformer lifecycle,
                                                              String activityId,
                                                              RetrofitCallback<List<CommitteeActivitySignUpSituation>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("parentActivityId", activityId),
                callback);
    }

    /**
     * Sends the same single-key parentActivityId map as the sign-up and read-situation calls. The
     * untyped callback carries no declared payload.
     */
    @Override
    public void familyCommitteeActivityKnown(LifecycleTransformer lifecycle,
                                             String activityId,
                                             RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("parentActivityId", activityId),
                callback);
    }

    /**
     * Forwards CommitteeActivityRequestModel as the request body without changes.
     */
    @Override
    public void familyCommitteeActivityAdd(LifecycleTransformer lifecycle,
                                           CommitteeActivityRequestModel body,
                                           RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * Forwards CommitteeActivityRecordRequestModel unchanged. The activity the record belongs to
     * must already be set inside that model, since nothing else is sent.
     */
    @Override
    public void familyCommitteeActivityRecordAdd(LifecycleTransformer lifecycle,
                                                 CommitteeActivityRecordRequestModel body,
                                                 RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * Identical map to familyCommitteeActivityKnown, just parentActivityId. Only the method called
     * distinguishes the two requests in this class.
     */
    @Override
    public void familyCommitteeActivitySignUp(LifecycleTransformer lifecycle,
                                              String activityId,
                                              RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("parentActivityId", activityId),
                callback);
    }

    /**
     * Same one-key map as the sign-up list call; the reply element type is
     * CommitteeActivityReadSituation.
     */
    @Override
    public void familyCommitteeGetActivityReadSituationList(LifecycleTransformer lifecycle,
                                                            String activityId,
                                                            RetrofitCallback<List<CommitteeActivityReadSituation>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("parentActivityId", activityId),
                callback);
    }

    /**
     * date is a string sent as given, with no format imposed here. The classId goes out as
     * gradeClassId.
     */
    @Override
    public void getTimeTable(LifecycleTransformer lifecycle,
                             String date,
                             String classId,
                             RetrofitCallback<List<TimeTable>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("date", date)
                        .put("gradeClassId", classId),
                callback);
    }

    /**
     * fileId is sent under entityId. The callback takes a list even though one id is sent.
     */
    @Override
    public void getFileById(LifecycleTransformer lifecycle,
                            String fileId,
                            RetrofitCallback<List<OAFileSearchById>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("entityId", fileId),
                callback);
    }

    /**
     * The whole id list is placed under the single key ids. getFileByIdsObservable below sends the
     * list bare instead of wrapping it.
     */
    @Override
    public void getFileByIds(LifecycleTransformer lifecycle,
                             List<String> ids,
                             RetrofitCallback<List<OAFileSearchByIds>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("ids", ids),
                callback);
    }

    /**
     * applyId goes out under the plain key id. The reply is one CostApply record.
     */
    @Override
    public void getApplyDetailById(LifecycleTransformer lifecycle,
                                   String applyId,
                                   RetrofitCallback<CostApply> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", applyId),
                callback);
    }

    /**
     * Pages all cost applications of one class at 20 per page. The gradeClassId argument keeps its
     * name on the wire.
     */
    @Override
    public void getAllCostApplyByGradeClassId(LifecycleTransformer lifecycle,
                                              String gradeClassId,
                                              int page,
                                              RetrofitCallback<PageModel<CostApply>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", gradeClassId)
                        .put("limit", 20)
                        .put("page", page),
                callback);
    }

    /**
     * Sends no user or class id, only limit=20 and page. Whose applications come back is not
     * decided by anything in this map.
     */
    @Override
    public void getAllCostApplyByUserId(LifecycleTransformer lifecycle,
                                        int page,
                                        RetrofitCallback<PageModel<CostApply>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("limit", 20)
                        .put("page", page),
                callback);
    }

    /**
     * Adds a status filter to the class-scoped paging of getAllCostApplyByGradeClassId. For
     * example, status 2 and page 1 send gradeClassId, limit=20, page=1 and status=2.
     */
    @Override
    public void getAllCostApplyByStatusAndGradeClassId(LifecycleTransformer lifecycle,
                                                      String gradeClassId,
                                                      int status,
                                                      int page,
                                                      RetrofitCallback<PageModel<CostApply>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", gradeClassId)
                        .put("limit", 20)
                        .put("page", page)
                        .put("status", status),
                callback);
    }

    @Override
    public void getAllCostApplyByStatusAndUserId(LifecycleTransformer lifecycle,
                                                           String userId,
                                                           int status,
                                                           int page,
                                                           RetrofitCallback<PageModel<CostApply>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", userId)
                        .put("limit", 20)
                        .put("page", page)
                        .put("status", status),
                callback);
    }

    /**
     * Reuses CostApplyRequestBody, the same type costApply sends. The body is forwarded unchanged,
     * so the status to set must already be inside it.
     */
    @Override
    public void resetCostApplyStatus(LifecycleTransformer lifecycle,
                                     CostApplyRequestBody body,
                                     RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * Forwards ApprovalRequestBody as is; the approval decision travels inside the body.
     */
    @Override
    public void applyApproval(LifecycleTransformer lifecycle,
                              ApprovalRequestBody body,
                              RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * Only the application id is sent, under the key ParentMoneyApplyId, spelled exactly as shown.
     */
    @Override
    public void withdrawApply(LifecycleTransformer lifecycle,
                              String applyId,
                              RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("ParentMoneyApplyId", applyId),
                callback);
    }

    /**
     * Scopes task records by both studentId and classTaskId. The reply is a list, not a page.
     */
    @Override
    public void getClassTaskRecord(LifecycleTransformer lifecycle,
                                   String studentId,
                                   String classTaskId,
                                   RetrofitCallback<List<ClassTaskRecord>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("studentId", studentId)
                        .put("classTaskId", classTaskId),
                callback);
    }

    /**
     * Omits the studentId that getClassTaskRecord sends, so this query is scoped by classTaskId
     * alone.
     */
    @Override
    public void getClassTaskShareRecord(LifecycleTransformer lifecycle,
                                        String classTaskId,
                                        RetrofitCallback<List<ClassTaskRecord>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("classTaskId", classTaskId),
                callback);
    }

    /**
     * Combines class, student and task-status filters with paging at 20. For example, taskStatus 0
     * and page 1 send gradeClassId, studentId, taskStatus=0, limit=20 and page=1.
     */
    @Override
    public void getClassTaskByStatus(LifecycleTransformer lifecycle,
                                     String classId,
                                     String studentId,
                                     int taskStatus,
                                     int page,
                                     RetrofitCallback<PageModel<ClassTask>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("studentId", studentId)
                        .put("taskStatus", taskStatus)
                        .put("limit", 20)
                        .put("page", page),
                callback);
    }

    /**
     * Sends the same two keys as getClassTaskRecord, but the reply is typed as one
     * ClassTaskDetail.
     */
    @Override
    public void getClassTaskDetail(LifecycleTransformer lifecycle,
                                   String studentId,
                                   String classTaskId,
                                   RetrofitCallback<ClassTaskDetail> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("studentId", studentId)
                        .put("classTaskId", classTaskId),
                callback);
    }

    /**
     * Forwards the punch body unchanged; the callback is untyped.
     */
    @Override
    public void classTaskPunch(LifecycleTransformer lifecycle,
                               ClassTaskPunchRequestBody body,
                               RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * Passes an empty RequestParams rather than nothing, so the manager still receives a params
     * object when there are no arguments.
     */
    @Override
    public void getLeaveCategory(LifecycleTransformer lifecycle,
                                 RetrofitCallback<List<LeaveCategory>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create(),
                callback);
    }

    /**
     * Maps parameter names onto different wire keys: leaveReasonNo to sno, userId to studentId,
     * userName to studentName, authId to chargeTeacherId, authName to chargeTeacherName,
     * teacherTelNum to chargeTeacherTel and userNum to loginUserTel. Eleven positional values are
     * easy to misorder, and nothing here validates them.
     */
    @Override
    public void addNewLeave(LifecycleTransformer lifecycle,
                            String beginTime,
                            String endTime,
                            String leaveReason,
                            String leaveReasonNo,
                            String userId,
                            String userName,
                            String authId,
                            String authName,
                            String teacherTelNum,
                            int leaveType,
                            String userNum,
                            RetrofitCallback<NewLeave> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("beginTime", beginTime)
                        .put("endTime", endTime)
                        .put("leaveReason", leaveReason)
                        .put("sno", leaveReasonNo)
                        .put("studentId", userId)
                        .put("studentName", userName)
                        .put("chargeTeacherId", authId)
                        .put("chargeTeacherName", authName)
                        .put("chargeTeacherTel", teacherTelNum)
                        .put("leaveType", leaveType)
                        .put("loginUserTel", userNum),
                callback);
    }

    /**
     * Overload that sends a prepared NewLeaveRequestBody instead of building a map. Unlike the map
     * version, its callback is untyped rather than RetrofitCallback<NewLeave>.
     */
    @Override
    public void addNewLeave(LifecycleTransformer lifecycle, NewLeaveRequestBody body,
                            RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                body,
                callback);
    }

    /**
     * The int state is sent under agree and the reason under chkReason. No range is enforced on
     * state here.
     */
    @Override
    public void approvalLeave(LifecycleTransformer lifecycle,
                              int state,
                              String leaveId,
                              String reason,
                              RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("agree", state)
                        .put("id", leaveId)
                        .put("chkReason", reason),
                callback);
    }

    /**
     * Fetches one leave by the plain key id; the reply is a single LeaveDetail.
     */
    @Override
    public void getLeaveDetail(LifecycleTransformer lifecycle,
                               String leaveId,
                               RetrofitCallback<LeaveDetail> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", leaveId),
                callback);
    }

    /**
     * The leave id goes under studentLeaveId, and the two image strings go under comebackImage and
     * comebackThumImage. Both strings are sent as given.
     */
    @Override
    public void sureBackSchool(LifecycleTransformer lifecycle,
                               String leaveId,
                               String imageUrl,
                               String imageThumbnailUrl,
                               RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("studentLeaveId", leaveId)
                        .put("comebackImage", imageUrl)
                        .put("comebackThumImage", imageThumbnailUrl),
                callback);
    }

    /**
     * A single studentId is sent under the plural key studentIds, paged at 20 per entry page.
     */
    @Override
    public void getLeaveInfoList(LifecycleTransformer lifecycle,
                                 String studentId,
                                 int page,
                                 RetrofitCallback<PageModel<LeaveInfo>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("studentIds", studentId)
                        .put("limit", 20)
                        .put("page", page),
                callback);
    }

    /**
     * Reuses the key names of addNewLeave for times, reason and leaveType, and adds the leave id
     * under id and reasonType. Both ints are passed without checks.
     */
    @Override
    public void changeLeaveInfo(LifecycleTransformer lifecycle,
                                String beginTime,
                                String endTime,
                                String leaveId,
                                String reason,
                                int leaveType,
                                int reasonType,
                                RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("beginTime", beginTime)
                        .put("endTime", endTime)
                        .put("id", leaveId)
                        .put("leaveReason", reason)
                        .put("leaveType", leaveType)
                        .put("reasonType", reasonType),
                callback);
    }

    /**
     * Deletes by the plain key id, the same single-key map that getLeaveDetail builds.
     */
    @Override
    public void deleteLeaveInfo(LifecycleTransformer lifecycle,
                                String leaveId,
                                RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", leaveId),
                callback);
    }

    /**
     * Forwards LeaveTraceRequestBody unchanged; the callback is untyped.
     */
    @Override
    public void addLeaveTraceInfo(LifecycleTransformer lifecycle,
                                  LeaveTraceRequestBody body,
                                  RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * The trace id goes out as studentLeaveTraceId. That key differs from the studentLeaveId used
     * by sureBackSchool.
     */
    @Override
    public void deleteLeaveTraceInfo(LifecycleTransformer lifecycle,
                                     String leaveTraceId,
                                     RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("studentLeaveTraceId", leaveTraceId),
                callback);
    }

    /**
     * Sends only gradeClassId. The album list comes back unpaged.
     */
    @Override
    public void getClassAlbum(LifecycleTransformer lifecycle,
                              String classId,
                              RetrofitCallback<List<ClassAlbum>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("gradeClassId", classId),
                callback);
    }

    /**
     * detailsId is sent as itemDetailId, while getConductDetail sends its argument of the same
     * name as detailsId. All six filters go into the map as given, so any null among them is
     * handed to RequestParams to deal with.
     */
    @Override
    public void conductGetRecord(LifecycleTransformer lifecycle,
                                 int page,
                                 String detailsId,
                                 String itemId,
                                 String schoolId,
                                 String studentId,
                                 String typeId,
                                 RetrofitCallback<PageModel<ConductRecord>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("page", page)
                        .put("limit", 20)
                        .put("itemDetailId", detailsId)
                        .put("itemId", itemId)
                        .put("schoolId", schoolId)
                        .put("studentId", studentId)
                        .put("typeId", typeId),
                callback);
    }

    /**
     * Here detailsId keeps its own name on the wire, unlike in conductGetRecord.
     */
    @Override
    public void getConductDetail(LifecycleTransformer lifecycle,
                                 String detailsId,
                                 RetrofitCallback<ConductDetail> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("detailsId", detailsId),
                callback);
    }

    /**
     * Pages the class ranking at 20 per page. classId goes out as gradeClassId.
     */
    @Override
    public void getConductRank(LifecycleTransformer lifecycle,
                               String classId,
                               int page,
                               RetrofitCallback<PageModel<ConductRank>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("page", page)
                        .put("limit", 20),
                callback);
    }

    /**
     * Single-key lookup by studentId; the reply is one ConductInfo object.
     */
    @Override
    public void getConductInfo(LifecycleTransformer lifecycle,
                               String studentId,
                               RetrofitCallback<ConductInfo> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("studentId", studentId),
                callback);
    }

    /**
     * The reply is typed as a Double score. The keys are studentId, scoreSchoolId and typeId, in
     * that order.
     */
    @Override
    public void conductGetScore(LifecycleTransformer lifecycle,
                                String scoreSchoolId,
                                String studentId,
                                String typeId,
                                RetrofitCallback<Double> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("studentId", studentId)
                        .put("scoreSchoolId", scoreSchoolId)
                        .put("typeId", typeId),
                callback);
    }

    /**
     * Sends only studentId; the reply is a list of ConductType.
     */
    @Override
    public void conductGetType(LifecycleTransformer lifecycle,
                               String studentId,
                               RetrofitCallback<List<ConductType>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("studentId", studentId),
                callback);
    }

    /**
     * Pages notices with no filter at all, only page and limit=20.
     */
    @Override
    public void getAllNotificationNotice(LifecycleTransformer lifecycle,
                                         int page,
                                         RetrofitCallback<PageModel<NotificationNotice>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("page", page)
                        .put("limit", 20),
                callback);
    }

    /**
     * The status argument is sent under the key read. For example, status 0 and page 3 send
     * read=0, page=3 and limit=20.
     */
    @Override
    public void getNotificationNoticeByStatus(LifecycleTransformer lifecycle,
                                              int status,
                                              int page,
                                              RetrofitCallback<PageModel<NotificationNotice>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("read", status)
                        .put("page", page)
                        .put("limit", 20),
                callback);
    }

    /**
     * Sends only the notice id under id. Which status is set is not carried by this map.
     */
    @Override
    public void updateNotificationNoticeStatus(LifecycleTransformer lifecycle,
                                               String noticeId,
                                               RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", noticeId),
                callback);
    }

    /**
     * Requests at most 10 notices through the fixed max key; callers cannot change that count
     * here.
     */
    @Override
    public void getHomeScrollNotification(LifecycleTransformer lifecycle,
                                          RetrofitCallback<List<NotificationNotice>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("max", 10),
                callback);
    }

    /**
     * Fetches one notice by id. The reply is a single NotificationNotice.
     */
    @Override
    public void getNotificationNoticeById(LifecycleTransformer lifecycle,
                                          String noticeId,
                                          RetrofitCallback<NotificationNotice> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", noticeId),
                callback);
    }

    /**
     * Builds exactly the same id map as getNotificationNoticeById, with the same reply type.
     */
    @Override
    public void getNotificationNoticeWithReadSituationById(LifecycleTransformer lifecycle,
                                                           String noticeId,
                                                           RetrofitCallback<NotificationNotice> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", noticeId),
                callback);
    }

    /**
     * The message object itself is the request body; nothing is added to it here.
     */
    @Override
    public void classMailCreate(LifecycleTransformer lifecycle,
                                ClassMailMessage message,
                                RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, message, callback);
    }

    /**
     * Sends one id but the reply is typed as a list of ClassMailMessage.
     */
    @Override
    public void classMailGetMessageDetail(LifecycleTransformer lifecycle,
                                          String messageId,
                                          RetrofitCallback<List<ClassMailMessage>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", messageId),
                callback);
    }

    @Override
    public void classMailGetAllMessages(LifecycleTransformer lifecycle,
                                        String classId,
                                        int page,
                                        int perPageCount,
                                        RetrofitCallback<PageModel<ClassMailMessage>> callback) {
        RequestParams requestParams = RequestParams.create()
                .put("gradeClassId", classId)
                .put("page", page)
                .put("limit", 20);
        mRetrofitManager.call(OAManageApi.class, lifecycle, requestParams, callback);
    }

    /**
     * userId is sent under createUserName, and status is passed through unchanged, with paging at
     * 20.
     */
    @Override
    public void classMailGetReceivedMessages(LifecycleTransformer lifecycle,
                                             String classId,
                                             int page,
                                             String userId,
                                             int status,
                                             RetrofitCallback<PageModel<ClassMailMessage>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("page", page)
                        .put("limit", 20)
                        .put("createUserName", userId)
                        .put("status", status),
                callback);
    }

    /**
     * userId is sent under the key accpetUserName, spelled exactly as shown, and paged at 20.
     */
    @Override
    public void classMailGetSendMessages(LifecycleTransformer lifecycle,
                                         String classId,
                                         int page,
                                         String userId,
                                         int status,
                                         RetrofitCallback<PageModel<ClassMailMessage>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("gradeClassId", classId)
                        .put("page", page)
                        .put("limit", 20)
                        .put("accpetUserName", userId),
                callback);

    }

    /**
     * Renames on the way out: beginData goes to beginDate, endData to endDate, and classId to
     * teamId. studentId keeps its name.
     */
    @Override
    public void getTeacherCommentDetail(LifecycleTransformer lifecycle,
                                        String beginData,
                                        String endData,
                                        String studentId,
                                        String classId,
                                        RetrofitCallback<TeacherCommentDetail> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("beginDate", beginData)
                        .put("endDate", endData)
                        .put("studentId", studentId)
                        .put("teamId", classId),
                callback);
    }

    /**
     * Sends an empty RequestParams; the reply is the full room list, with no paging.
     */
    @Override
    public void getLiveRoomList(LifecycleTransformer lifecycle,
                                RetrofitCallback<List<LiveRoom>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create(),
                callback);
    }

    /**
     * The single id goes out under a key of the same name as the parameter. The reply is one
     * LiveRoomStatus.
     */
    @Override
    public void getLiveRoomStatusSingle(LifecycleTransformer lifecycle,
                                        String netEaseCid,
                                        RetrofitCallback<LiveRoomStatus> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("netEaseCid", netEaseCid),
                callback);
    }

    /**
     * Sends the ArrayList itself as the request and declares Object as the result type. Callers
     * must inspect or cast the reply themselves.
     */
    @Override
    public void getLiveRoomStatuses(LifecycleTransformer lifecycle,
                                    ArrayList<String> netEaseCid,
                                    RetrofitCallback<Object> callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, netEaseCid, callback);
    }

    /**
     * Looks up one room by the plain key id.
     */
    @Override
    public void getLiveRoomDetail(LifecycleTransformer lifecycle,
                                  String id,
                                  RetrofitCallback<LiveRoom> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", id),
                callback);
    }

    /**
     * Asks for up to 500 audience entries per page, far more than the 20 used by the other paged
     * calls. roomId goes out under the room-id key shown.
     */
    @Override
    public void getLiveRoomUserInfo(LifecycleTransformer lifecycle,
                                    String roomId,
                                    int page,
                                    RetrofitCallback<List<LiveAudience>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("easemobRoomId", roomId)
                        .put("page", page)
                        .put("limit", 500),
                callback);
    }

    /**
     * Builds the same map as getLiveRoomUserInfo but names the API method by the string
     * getLiveRoomUserInfo, so renaming that method would not be caught at compile time. No
     * lifecycle binding or schedulers are applied, so whoever subscribes chooses the threads and
     * handles disposal.
     */
    @Override
    public Observable<List<LiveAudience>> getLiveRoomUserInfoObservable(String roomId, int page) {
        return mRetrofitManager.getApiObservable(OAManageApi.class,
                "getLiveRoomUserInfo",
                RequestParams.create()
                        .put("easemobRoomId", roomId)
                        .put("page", page)
                        .put("limit", 500));

    }

    /**
     * The int keyType is sent as is, and id goes out under parentMeetingId.
     */
    @Override
    public void visitConfirmRead(LifecycleTransformer lifecycle,
                                 int keyType,
                                 String id,
                                 RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("keyType", keyType)
                        .put("parentMeetingId", id),
                callback);
    }

    /**
     * Unlike the other body calls, this one builds its own wrapper. A new VisitBody gets userType,
     * keyType and the caller's body as its ordinary visit DTO, and only that wrapper is sent.
     */
    @Override
    public void visitCreate(LifecycleTransformer lifecycle,
                            int keyType,
                            int userType,
                            VisitCreateRequestBody body,
                            RetrofitCallback callback) {
        VisitBody visitBody = new VisitBody();
        visitBody.setUserType(userType);
        visitBody.setKeyType(keyType);
        visitBody.setOrdinaryVisitParentDto(body);
        mRetrofitManager.call(OAManageApi.class, lifecycle, visitBody, callback);
    }

    /**
     * code is sent under visitCode. The reply is one VisitBody, the same type visitCreate sends.
     */
    @Override
    public void visitGetDetailByCode(LifecycleTransformer lifecycle,
                                     String code,
                                     RetrofitCallback<VisitBody> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("visitCode", code),
                callback);
    }

    /**
     * Sends keyType, page, userType and a fixed limit of 20. The callback is typed as a single
     * VisitBody, not a PageModel.
     */
    @Override
    public void visitGetPage(LifecycleTransformer lifecycle,
                             int keyType,
                             int page,
                             int userType,
                             RetrofitCallback<VisitBody> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("keyType", keyType)
                        .put("page", page)
                        .put("userType", userType)
                        .put("limit", 20),
                callback);
    }

    /**
     * One class id is sent under the plural key gradeClassIds; the reply is a list of wrappers.
     */
    @Override
    public void getGradeClassesTeacherInfo(LifecycleTransformer lifecycle,
                                           String gradeClassId,
                                           RetrofitCallback<List<GradeClassesTeacherInfoWrapper>> callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle,
                RequestParams.create().put("gradeClassIds", gradeClassId), callback);
    }

    /**
     * Forwards AddClassActEntity unchanged, with an untyped callback.
     */
    @Override
    public void addClassActivity(LifecycleTransformer lifecycle,
                                 AddClassActEntity body,
                                 RetrofitCallback callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycle, body, callback);
    }

    /**
     * Keys the class as classId rather than the gradeClassId used by the family-committee activity
     * lists, and pages at 20.
     */
    @Override
    public void getListClassActivityApp(LifecycleTransformer lifecycle,
                                        int page,
                                        String classId,
                                        RetrofitCallback<PageModel<ClassActListEntity>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create()
                        .put("classId", classId)
                        .put("page", page)
                        .put("limit", 20),
                callback);
    }

    /**
     * The id goes out under the plain key id; the reply is one ClassActivitiesDetailEntity.
     */
    @Override
    public void getClassActivitiesDetail(LifecycleTransformer lifecycle,
                                         String appId,
                                         RetrofitCallback<ClassActivitiesDetailEntity> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", appId),
                callback);
    }

    /**
     * Builds the same id map as getClassActivitiesDetail; only the reply type, a list of
     * ActivityFileEntity, differs.
     */
    @Override
    public void getClassActivityFiles(LifecycleTransformer lifecycle,
                                      String appId,
                                      RetrofitCallback<List<ActivityFileEntity>> callback) {
        mRetrofitManager.call(OAManageApi.class,
                lifecycle,
                RequestParams.create().put("id", appId),
                callback);
    }

    /**
     * Sends the bare list to the API method named getFileByIds, where the overridden getFileByIds
     * wraps it under ids. Work is subscribed on the io scheduler and results are observed on the
     * Android main thread, so subscribers may touch views directly. No lifecycle binding is
     * applied.
     */
    public Observable getFileByIdsObservable(ArrayList<String> ids) {
        return mRetrofitManager.getApiObservable(OAManageApi.class,
                "getFileByIds", ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same entityId map as getFileById but returns an Observable. Like
     * getFileByIdsObservable, it runs on io and is observed on the main thread.
     */
    public Observable getFileByIdObservable(String id) {
        return mRetrofitManager.getApiObservable(OAManageApi.class,
                "getFileById",
                RequestParams.create().put("entityId", id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Exposes the shared manager so callers can make requests that this class does not wrap.
     */
    public RetrofitManager getRetrofitManager() {
        return mRetrofitManager;
    }
}
