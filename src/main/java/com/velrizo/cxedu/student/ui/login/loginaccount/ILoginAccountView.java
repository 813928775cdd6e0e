/*
 * Lists the callbacks the account-login presenter makes on its screen: a successful login that
 * carries the user, or a request to bind a student first. The toast and loading calls it also uses
 * come from the extended interfaces.
 */
package com.velrizo.cxedu.student.ui.login.loginaccount;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.User;

public interface ILoginAccountView extends IBaseView, ILoadView {

    /**
     * 登录成功
     *
     * @param user 用户信息
     */
    void loginSuccess(User user);

    /**
     * 需要进行学生的绑定操作
     */
    void needBindStudent();
}
