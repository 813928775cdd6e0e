/*
 * Declares general-purpose endpoints: file download and upload, version check, command messages,
 * feedback and a message board. Most send RequestParams as query parameters. messageBoardSend
 * instead serializes a MessageBoard into the request body with Gson.
 */
package com.velrizo.cxedu.student.http.api;

import com.velrizo.cxedu.student.enity.MessageBoard;
import com.velrizo.cxedu.student.enity.MessageBoardInfo;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.VersionInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.model.ResultModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * cxedu:
 * 通用请求
 */

public interface ConfigApi {

    @GET
    @Streaming
    Flowable<ResponseBody> download(@Url String url);

    // 检查应用版本
    @POST("sys/globalApi/appVersionCheck")
    Observable<ResultModel<VersionInfo>> getVersionInfo(@QueryMap RequestParams params);

    /**
     * Multipart request where each list element becomes one part, while params still travel in the
     * query string.
     */
    @Multipart
    @POST("file/upload/upfiles")
    Observable<ResultModel<List<UploadFile>>> uploadFiles(@Part ArrayList<MultipartBody.Part> files,
                                                          @QueryMap RequestParams params);

    /**
     * Single-file variant that returns one UploadFile instead of a list.
     */
    @Multipart
    @POST("file/upload/upfile")
    Observable<ResultModel<UploadFile>> uploadFile(@Part MultipartBody.Part file,
                                                          @QueryMap RequestParams params);

    @POST("sys/userCmdMessage/nearestByTab")
    Observable<ResultModel<List<CmdMessage>>> getCmdMessageListNearest(@QueryMap RequestParams params);

    @POST("sys/userCmdMessage/pageByTab")
    Observable<ResultModel<PageModel<CmdMessage>>> getCmdMessageListAllMenuKeys(@QueryMap RequestParams params);

    @POST("sys/userCmdMessage/pageList")
    Observable<ResultModel<PageModel<CmdMessage>>> getCmdMessageList(@QueryMap RequestParams params);

    @POST("sys/userCmdMessage/delete")
    Observable<ResultModel> deleteCmdMessage(@QueryMap RequestParams params);

    @POST("sys/feedback/add")
    Observable<ResultModel> feedback(@QueryMap RequestParams params);

    /**
     * A GET, unlike its neighbours, so the query map is the only way params reach the server.
     */
    @GET("ebrand/ebrandMessage/user/paging")
    Observable<ResultModel<PageModel<MessageBoardInfo>>> messageBoardGetPageList(@QueryMap RequestParams params);

    /**
     * Sends the object as a JSON body instead of a query map.
     */
    @POST("ebrand/ebrandMessage/saveMessage")
    Observable<ResultModel> messageBoardSend(@Body MessageBoard messageBoard);

}
