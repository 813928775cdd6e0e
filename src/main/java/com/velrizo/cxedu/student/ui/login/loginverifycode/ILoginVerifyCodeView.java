/*
 * Screen contract for verification-code login. Results arrive as a logged-in user, a bind key when
 * a student must be bound first, or a captcha key after a code is sent.
 */
package com.velrizo.cxedu.student.ui.login.loginverifycode;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.CaptchaKey;
import com.velrizo.cxedu.student.enity.User;

public interface ILoginVerifyCodeView extends IBaseView, ILoadView {
  void loginSuccess(User user);

  void needBindStudent(String bindKey);

  void getVerifyCodeSuccess(CaptchaKey captchaKey);
}
