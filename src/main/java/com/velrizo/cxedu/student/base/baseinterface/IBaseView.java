/*
 * Base view type; adds nothing beyond the inherited toast methods.
 */
package com.velrizo.cxedu.student.base.baseinterface;

public interface IBaseView extends IToastView {
}
