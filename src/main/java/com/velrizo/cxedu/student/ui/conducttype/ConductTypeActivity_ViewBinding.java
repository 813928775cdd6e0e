/*
 * Binds ConductTypeActivity's recycler, page loading view and top bar fields to their layout views
 * by id, and unbind releases them again.
 */
package com.velrizo.cxedu.student.ui.conducttype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ConductTypeActivity_ViewBinding implements Unbinder {
    private ConductTypeActivity target;

    @UiThread
    public ConductTypeActivity_ViewBinding(ConductTypeActivity target) {
        // The one-argument form looks the views up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConductTypeActivity_ViewBinding(ConductTypeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the view up by id and casts it; the string names the field
        // in the error raised when the view is missing or of another class.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.conductTypeRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConductTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws instead of running twice.
        this.target = null;

        target.mRecycler = null;
        target.mPageLoadingView = null;
        target.mTopBar = null;
    }
}
