/*
 * Declares the contact and group chat calls: teacher and registered parent or teacher directories,
 * per-class parent lists, chat history deletion, and group renaming, membership, muting and
 * unmuting. Each result is delivered through the RetrofitCallback. List queries are typed as
 * List<MailInfo> or List<GradeClassRegisterParent>, and calls that change data use an untyped
 * callback.
 */
package com.velrizo.cxedu.student.http.source;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.GradeClassRegisterParent;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;

import java.util.List;

/**
 * Every group operation pairs a postQuery string with a userId, and forbiddenWordsGroupMember adds
 * an int hour for the mute. deleteAppointChatRecord instead pairs postQuery with the
 * mailReceiverId whose records it targets. The three directory lists take no user or class
 * argument.
 */
public interface HomeSchoolLinkSource {

    // 获取老师通讯录列表
    void getTeacherMailList(LifecycleTransformer lifecycle, RetrofitCallback<List<MailInfo>> callback);

    // 获取班级注册成功家长列表
    void getGradeClassRegisterParentList(LifecycleTransformer lifecycle, String classId, RetrofitCallback<List<GradeClassRegisterParent>> callback);

    // 删除指定某人的聊天记录
    void deleteAppointChatRecord(LifecycleTransformer lifecycle, String mailReceiverId, String postQuery, RetrofitCallback callback);

    // 获取注册成功家长列表All
    void getAllRegisteredParentList(LifecycleTransformer lifecycle, RetrofitCallback<List<MailInfo>> callback);

    // 获取注册成功老师列表All
    void getAllRegisteredTeacherList(LifecycleTransformer lifecycle, RetrofitCallback<List<MailInfo>> callback);

    // 修改群名称
    void changeGroupName(LifecycleTransformer lifecycle, String postQuery, String userId, RetrofitCallback callback);

    // 添加群成员
    void addGroupMember(LifecycleTransformer lifecycle, String postQuery, String userId, RetrofitCallback callback);

    // 移除群成员
    void deleteGroupMember(LifecycleTransformer lifecycle, String postQuery, String userId, RetrofitCallback callback);

    // 清空聊天记录
    void deleteGroupChatRecord(LifecycleTransformer lifecycle, String postQuery, String userId, RetrofitCallback callback);

    // 禁言
    void forbiddenWordsGroupMember(LifecycleTransformer lifecycle, String postQuery, String userId, int hour, RetrofitCallback callback);

    // 解除禁言
    void relieveForbiddenWords(LifecycleTransformer lifecycle, String postQuery, String userId, RetrofitCallback callback);
}
