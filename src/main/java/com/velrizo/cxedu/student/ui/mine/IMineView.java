/*
 * Contract for the personal page view, adding a head-image success callback to the base and
 * loading views.
 */
package com.velrizo.cxedu.student.ui.mine;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IMineView extends IBaseView, ILoadView {
    void changeHeadImageSuccess(String headerImage);
}
