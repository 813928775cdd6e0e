/*
 * Adds the score-success and score-failure callbacks to the page and load view contracts used by
 * ConductPresenter.
 */
package com.velrizo.cxedu.student.ui.conduct;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IConductView extends IBasePageView, ILoadView {

    void getConductScoreSuccess(Double conductScore);

    void getDataFailed();
}
