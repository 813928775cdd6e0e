/*
 * Declares the function-menu calls. They load the normal-mode functions for a user, school and
 * enrolment year, save an edited layout, fetch command messages by menu key and customer, and
 * query family committee permissions and functions. Results flow back only through the
 * RetrofitCallback, and the LifecycleTransformer binds each request to the caller's lifecycle.
 */
package com.velrizo.cxedu.student.http.source;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeFunction;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteePermission;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.PageModel;

import java.util.List;

/**
 * The edited layout is sent as one rootElements string. getCmdMessageList here takes an int
 * customerId where ConfigSource's method of that name takes a page.
 */
public interface FunctionSource {


    // 查询正常模式下显示的功能
    void getNormalFunction(LifecycleTransformer lifecycle, String userId, String schoolId, int enterYear, RetrofitCallback<FunctionAllInfo> callback);

    // 保存功能编辑
    void saveFunctionEdit(LifecycleTransformer lifecycle, String rootElements, String userId, RetrofitCallback callback);

    // 根据客户编号和菜单keys查询cmd消息
    void getCmdMessageList(LifecycleTransformer lifecycle, String menuKey, int customerId, RetrofitCallback<PageModel<CmdMessage>> callback);

    // 获取家委审查权限判断
    void getFamilyCommitteePermissions(LifecycleTransformer lifecycle, String userId, RetrofitCallback<FamilyCommitteePermission> callback);

    // 获取家委管理模式下的功能
    void getFamilyCommitteeHomeFunction(LifecycleTransformer lifecycle, String userId, RetrofitCallback<List<FamilyCommitteeFunction>> callback);
}
