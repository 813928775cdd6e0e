/*
 * Sends home-screen function and family-committee requests through the shared
 * RetrofitManager.call, each built as a RequestParams map. All but getFamilyCommitteeHomeFunction
 * go with FunctionApi; that one goes with OAManageApi. A single instance is kept statically, and
 * unlike the other repositories it does not hold on to the Context, using it only to fetch the
 * RetrofitManager.
 */
package com.velrizo.cxedu.student.http.repository;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeFunction;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteePermission;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.http.api.FunctionApi;
import com.velrizo.cxedu.student.http.api.OAManageApi;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.source.FunctionSource;

import java.util.List;

public class FunctionRepository implements FunctionSource {

    private static FunctionRepository mRepository;
    private RetrofitManager mRetrofitManager;

    public FunctionRepository(Context context) {
        mRetrofitManager = RetrofitManager.getInstance(context);
    }

    /**
     * Creates the shared instance on first use; later calls return it and ignore their context.
     */
    public static FunctionRepository getInstance(Context context) {
        if (mRepository == null) {
            mRepository = new FunctionRepository(context);
        }
        return mRepository;
    }

    @Override
    public void saveFunctionEdit(LifecycleTransformer lifecycleTransformer, String userId, String menuKeys, RetrofitCallback callback) {
        // menuKeys is one string sent as given, so the caller decides how several keys are joined.
        mRetrofitManager.call(FunctionApi.class, lifecycleTransformer, RequestParams.create()
                .put("userId", userId)
                .put("menuKeys", menuKeys), callback);
    }

    @Override
    public void getNormalFunction(LifecycleTransformer lifecycleTransformer, String schoolId, String userId, int max, RetrofitCallback<FunctionAllInfo> callback) {
        // max is passed through unchecked, so a zero or negative value reaches the server as is.
        mRetrofitManager.call(FunctionApi.class, lifecycleTransformer, RequestParams.create()
                .put("schoolId", schoolId)
                .put("userId", userId)
                .put("max", max), callback);
    }

    @Override
    public void getCmdMessageList(LifecycleTransformer lifecycleTransformer, String userMenuKey, int page,
                                  RetrofitCallback<PageModel<CmdMessage>> callback) {
        // The userMenuKey argument is sent under the key menuKey, with a fixed page size of 20.
        mRetrofitManager.call(FunctionApi.class, lifecycleTransformer, RequestParams.create()
                .put("menuKey", userMenuKey)
                .put("limit", 20)
                .put("page", page), callback);
    }


    @Override
    public void getFamilyCommitteePermissions(LifecycleTransformer lifecycleTransformer, String gradeClassId, RetrofitCallback<FamilyCommitteePermission> callback) {
        mRetrofitManager.call(FunctionApi.class, lifecycleTransformer, RequestParams.create()
                .put("gradeClassId", gradeClassId), callback);
    }

    /**
     * Uses OAManageApi rather than FunctionApi, so changes to this endpoint go in that interface.
     */
    @Override
    public void getFamilyCommitteeHomeFunction(LifecycleTransformer lifecycleTransformer, String gradeClassId, RetrofitCallback<List<FamilyCommitteeFunction>> callback) {
        mRetrofitManager.call(OAManageApi.class, lifecycleTransformer, RequestParams.create()
                .put("gradeClassId", gradeClassId), callback);
    }
}
