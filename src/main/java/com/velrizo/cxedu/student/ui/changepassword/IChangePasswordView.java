/*
 * Callbacks the presenter uses to tell the change-password screen that a code request returned a
 * key or that the change succeeded.
 */
package com.velrizo.cxedu.student.ui.changepassword;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.CaptchaKey;

public interface IChangePasswordView extends IBaseView, ILoadView {

    void changePasswordSuccess();

    void getVerifyCodeSuccess(CaptchaKey captchaKeyModel);
}
