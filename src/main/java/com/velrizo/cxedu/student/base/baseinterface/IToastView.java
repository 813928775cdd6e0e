/*
 * Shows short messages from a string resource id or plain text.
 */
package com.velrizo.cxedu.student.base.baseinterface;

import androidx.annotation.StringRes;

/**
 * 完成Toast的显示
 */
public interface IToastView {

    void showToast(@StringRes int msgId);

    void showToast(String msg);
}
