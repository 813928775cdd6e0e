/*
 * Presenter for the location picker; it adds no behaviour to its base class.
 */
package com.velrizo.cxedu.student.ui.location;

import com.velrizo.cxedu.student.base.BasePresenter;

public class LocationPresenter extends BasePresenter<ILocationView> {
}
