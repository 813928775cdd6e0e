/*
 * Callbacks through which a screen learns that adding, changing or deleting a family number
 * succeeded, on top of the base and load view contracts.
 */
package com.velrizo.cxedu.student.ui.family.familynumberaddnew;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IAddNewFamilyNumberView extends IBaseView, ILoadView {
    void addFamilyNumberSuccess();

    void changeFamilyNumberSuccess();

    void deleteFamilyNumberSuccess();
}
