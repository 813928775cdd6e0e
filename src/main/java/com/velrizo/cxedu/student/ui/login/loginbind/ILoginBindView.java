/*
 * Callbacks a presenter calls on the login-bind screen: a finished binding with the refreshed
 * user, a student found or not found for the phone, and an issued captcha key.
 */
package com.velrizo.cxedu.student.ui.login.loginbind;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;

public interface ILoginBindView extends IBaseView, ILoadView {
    void bindSuccess(User user);
    void getBindStudentSuccess(Student bindStudent);
    void noStudentToBind();
    void getVerifyCodeSuccess(CaptchaKey captchaKey);
}
