/*
 * Turns each group-chat and contact-list operation into one request on the shared RetrofitManager.
 * Every method copies its arguments into a RequestParams map and passes that map to call. It also
 * passes HomeSchoolLinkApi.class, the caller's LifecycleTransformer and the RetrofitCallback, then
 * returns at once. All methods return void, so any result or failure has to come back through the
 * callback. The only state is the manager reference, plus one instance cached statically by
 * getInstance.
 */
package com.velrizo.cxedu.student.http.repository;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.GradeClassRegisterParent;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.http.api.HomeSchoolLinkApi;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.source.HomeSchoolLinkSource;

import java.util.List;

public class HomeSchoolLinkRepository implements HomeSchoolLinkSource {
    /**
     * Cached instance. It is set on the first getInstance call and handed back on every later one.
     */
    private static HomeSchoolLinkRepository mRepository;
    /**
     * Taken once in the constructor from RetrofitManager.getInstance and used by every request
     * method below.
     */
    private RetrofitManager mRetrofitManager;

    /**
     * The constructor is public, so an object built with new is separate from the one getInstance
     * caches. Both still use the manager obtained for their context.
     */
    public HomeSchoolLinkRepository(Context context) {
        mRetrofitManager = RetrofitManager.getInstance(context);
    }

    public static HomeSchoolLinkRepository getInstance(Context context) {
        // Lazy creation: only the context given on the first call is used. After that the argument
        // is ignored and the cached object is returned.
        if (mRepository == null) mRepository = new HomeSchoolLinkRepository(context);
        return mRepository;
    }

    @Override
    public void getTeacherMailList(LifecycleTransformer lifecycleTransformer,
                                   RetrofitCallback<List<MailInfo>> callback) {
        // An empty parameter map is sent. getAllRegisteredParentList and
        // getAllRegisteredTeacherList pass exactly the same arguments to call, so nothing in these
        // arguments tells the three requests apart.
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create(), callback);
    }

    @Override
    public void changeGroupName(LifecycleTransformer lifecycleTransformer, String easemobGroupId,
                                String groupName, RetrofitCallback callback) {
        // The group is named by the easemobGroupId string as given, and the new name goes under
        // the key groupName.
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create().put("easemobGroupId",easemobGroupId)
                        .put("groupName",groupName), callback);
    }

    @Override
    public void addGroupMember(LifecycleTransformer lifecycleTransformer, String easemobGroupId,
                               String userIds, RetrofitCallback callback) {
        // userIds travels as a single string. If several members are added at once, the caller
        // must combine them into it before this call.
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create().put("easemobGroupId",easemobGroupId)
                        .put("userIds",userIds), callback);
    }

    @Override
    public void deleteGroupMember(LifecycleTransformer lifecycleTransformer, String easemobGroupId,
                                  String userId, RetrofitCallback callback) {
        // Sends the same two keys as relieveForbiddenWords, easemobGroupId and userId. Only the
        // method invoked differs, not the parameters.
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create().put("easemobGroupId",easemobGroupId)
                        .put("userId",userId), callback);
    }

    @Override
    public void forbiddenWordsGroupMember(LifecycleTransformer lifecycleTransformer,
                                          String easemobGroupId, String userId, int muteSeconds,
                                          RetrofitCallback callback) {
        // muteSeconds is put as an int, for example 600 for ten minutes. There is no range check
        // here, so zero or a negative value is sent unchanged.
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create().put("easemobGroupId",easemobGroupId)
                        .put("userId",userId).put("muteSeconds",muteSeconds), callback);
    }

    @Override
    public void relieveForbiddenWords(LifecycleTransformer lifecycleTransformer,
                                      String easemobGroupId, String userId,
                                      RetrofitCallback callback) {
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create().put("easemobGroupId",easemobGroupId)
                        .put("userId",userId), callback);
    }

    @Override
    public void deleteGroupChatRecord(LifecycleTransformer lifecycleTransformer,
                                      String easemobGroupId, String startTime,
                                      RetrofitCallback callback) {
        // startTime is forwarded as the caller's string, with no parsing or format check in this
        // method.
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create().put("easemobGroupId",easemobGroupId)
                        .put("startTime",startTime), callback);
    }

    @Override
    public void deleteAppointChatRecord(LifecycleTransformer lifecycleTransformer,
                                        String easemobGroupId, String easemobMsgId,
                                        RetrofitCallback callback) {
        // Targets one message by easemobMsgId inside the group. deleteGroupChatRecord takes a
        // start time instead.
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create().put("easemobGroupId",easemobGroupId)
                        .put("easemobMsgId",easemobMsgId), callback);
    }

    @Override
    public void getGradeClassRegisterParentList(LifecycleTransformer lifecycleTransformer,
                                                String gradeClassId,
                                                RetrofitCallback<List<GradeClassRegisterParent>>
                                                        callback) {
        // Only gradeClassId is sent. The callback is typed for a list of GradeClassRegisterParent.
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create().put("gradeClassId",gradeClassId), callback);
    }

    @Override
    public void getAllRegisteredParentList(LifecycleTransformer lifecycleTransformer,
                                           RetrofitCallback<List<MailInfo>> callback) {
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create(), callback);
    }

    @Override
    public void getAllRegisteredTeacherList(LifecycleTransformer lifecycleTransformer,
                                            RetrofitCallback<List<MailInfo>> callback) {
        mRetrofitManager.call(HomeSchoolLinkApi.class,lifecycleTransformer,
                RequestParams.create(), callback);
    }
}
