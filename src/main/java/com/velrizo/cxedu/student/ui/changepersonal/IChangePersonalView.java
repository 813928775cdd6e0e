/*
 * Defines the view for the profile screen: the shared base view and loading-view methods, plus a
 * callback once the new head image URL is saved.
 */
package com.velrizo.cxedu.student.ui.changepersonal;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IChangePersonalView extends IBaseView, ILoadView {
    void changeHeadImageSuccess(String imageUrl);
}
