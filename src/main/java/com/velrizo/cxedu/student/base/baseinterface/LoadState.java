/*
 * States passed to ILoadView.stopLoading; a separate type from IPageLoadView.LoadState.
 */
package com.velrizo.cxedu.student.base.baseinterface;

public enum LoadState {
    STILL,
    ERROR,
    LOADING,
    EMPTY
}
