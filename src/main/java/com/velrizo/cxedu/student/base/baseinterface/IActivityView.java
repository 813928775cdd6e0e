/*
 * Declares a single finish call that takes one boolean flag.
 */
package com.velrizo.cxedu.student.base.baseinterface;

public interface IActivityView {
    void finish(boolean applyToChange);
}
