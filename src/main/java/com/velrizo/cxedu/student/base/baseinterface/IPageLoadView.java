/*
 * Page load view contract: exposes its View, a state to set and read, and a retry click listener.
 */
package com.velrizo.cxedu.student.base.baseinterface;

import android.view.View;

public interface IPageLoadView {

    /**
     * A nested enum, separate from the package-level LoadState, which has STILL instead of
     * SUCCESS.
     */
    enum LoadState {
        SUCCESS, ERROR, LOADING, EMPTY;

    }

    View getView();

    void setState(LoadState state);

    LoadState getState();

    void setOnRetryListener(View.OnClickListener listener);
}
