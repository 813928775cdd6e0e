/*
 * Declares the home screen's menu and permission endpoints, plus a paged command message list.
 */
package com.velrizo.cxedu.student.http.api;

import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteePermission;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.model.ResultModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FunctionApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the relative paths below.
     */
    @GET("/sys/authority/appMenus/allWithQuick")
    Observable<ResultModel<FunctionAllInfo>> getNormalFunction(@QueryMap RequestParams params);

    @POST("sys/user/parent/saveQuickAppMenu")
    Observable<ResultModel<Object>> saveFunctionEdit(@QueryMap RequestParams params);

    @GET("sys/user/parentCommitteeAuth")
    Observable<ResultModel<FamilyCommitteePermission>> getFamilyCommitteePermissions(@QueryMap RequestParams params);

    /**
     * Same path and signature as ConfigApi.getCmdMessageList; because the service cache is keyed
     * by interface, each interface gets its own generated service.
     */
    @POST("sys/userCmdMessage/pageList")
    Observable<ResultModel<PageModel<CmdMessage>>> getCmdMessageList(@QueryMap RequestParams params);
}
