/*
 * Loading indicator control, full-page or dialog, whose detailed stop can show a state, an image
 * and texts.
 */
package com.velrizo.cxedu.student.base.baseinterface;

import androidx.annotation.DrawableRes;

public interface ILoadView {

    void startLoading();

    void startDialogLoading();

    void stopDialogLoading();

    void stopLoading();

    void stopLoading(LoadState status, @DrawableRes int imageRes, String title, String detail);

    void retry();
}
