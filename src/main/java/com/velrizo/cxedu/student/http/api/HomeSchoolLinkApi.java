/*
 * Declares home-school chat endpoints. Contact lists of class teachers, parents and teachers are
 * fetched with GET. Group chat management calls (deleting records, renaming, and adding, removing
 * or muting members) use POST. Every method takes RequestParams as query parameters. The
 * management calls return a raw ResultModel with no typed data.
 */
package com.velrizo.cxedu.student.http.api;

import com.velrizo.cxedu.student.enity.GradeClassRegisterParent;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.model.ResultModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * cxedu:
 * 家校联系接口
 */

public interface HomeSchoolLinkApi {

    //获取班主任联系人列表
    @GET("sys/userChat/parent/findClassTeacherContacts")
    Observable<ResultModel<List<MailInfo>>> getTeacherMailList(@QueryMap RequestParams params);

    /**
     * Deletes group chat records, while the next method deletes a message by id; both carry their
     * selection in params.
     */
    @POST("sys/userChat/chatgroup/delChatMessage")
    Observable<ResultModel> deleteGroupChatRecord(@QueryMap RequestParams params);

    @POST("sys/userChat/chatgroup/delEasemobMsgById")
    Observable<ResultModel> deleteAppointChatRecord(@QueryMap RequestParams params);

    /**
     * Renames a group; the new name and group travel in params.
     */
    @POST("sys/userChat/chatgroup/updateGroupName")
    Observable<ResultModel> changeGroupName(@QueryMap RequestParams params);

    /**
     * Removes one member, while addGroupMember below adds several at once, as its path shows.
     */
    @POST("sys/userChat/chatgroup/deleteMember")
    Observable<ResultModel> deleteGroupMember(@QueryMap RequestParams params);

    @POST("sys/userChat/chatgroup/addMembers")
    Observable<ResultModel> addGroupMember(@QueryMap RequestParams params);

    //获取年级班家长信息
    @GET("sys/userChat/user/listGradeClassParentUsers")
    Observable<ResultModel<List<GradeClassRegisterParent>>> getGradeClassRegisterParentList(@QueryMap RequestParams params);

    //获取全校注册家长
    @GET("sys/userChat/user/listSchoolParentUsers")
    Observable<ResultModel<List<MailInfo>>> getAllRegisteredParentList(@QueryMap RequestParams params);

    //获取全校注册老师
    @GET("sys/userChat/user/listSchoolTeacherUsers")
    Observable<ResultModel<List<MailInfo>>> getAllRegisteredTeacherList(@QueryMap RequestParams params);

    /**
     * Mutes a group member; relieveForbiddenWords below lifts the mute at its own path, which is
     * used exactly as written.
     */
    @POST("sys/userChat/chatgroup/muteMember")
    Observable<ResultModel> forbiddenWordsGroupMember(@QueryMap RequestParams params);

    @POST("sys/userChat/chatgroup/unmuteMemberv")
    Observable<ResultModel> relieveForbiddenWords(@QueryMap RequestParams params);
}
