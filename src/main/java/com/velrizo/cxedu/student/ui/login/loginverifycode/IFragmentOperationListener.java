/*
 * Callbacks through which a login fragment asks its host to change step, request a code, log in or
 * go back.
 */
package com.velrizo.cxedu.student.ui.login.loginverifycode;

public interface IFragmentOperationListener {
  void showVerifyCodeInputManger();

  void getVerifyCode(String phone);

  void loginWithVerifyCode(String captchaKey, String verifyCode);

  void loginWithAccount();

  void popBack();
}
