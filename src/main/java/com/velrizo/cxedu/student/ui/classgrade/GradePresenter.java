/*
 * Presenter for the grade screen, typed to IGradeView, adding nothing to BasePresenter.
 */
package com.velrizo.cxedu.student.ui.classgrade;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BasePresenter;

public class GradePresenter extends BasePresenter<IGradeView> {

	public GradePresenter(LifecycleTransformer lt) {
	}
}
