/*
 * Binds ClassMailFragment's recycler, refresh layout and page loading view by id from the inflated
 * view, and sets them back to null on unbind.
 */
package com.velrizo.cxedu.student.ui.classmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class ClassMailFragment_ViewBinding implements Unbinder {
    private ClassMailFragment target;

    @UiThread
    public ClassMailFragment_ViewBinding(ClassMailFragment target, View source) {
        this.target = target;

        // The fragment's layout must contain all three ids. A missing view, or one of the wrong
        // type, throws while binding.
        target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id
                .commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
        target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id
                .commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView,
                "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassMailFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null means the fragment no longer holds the views once it has been
        // unbound.
        target.mCommonRefreshRecycler = null;
        target.mCommonRefreshLayout = null;
        target.mPageLoadingView = null;
    }
}
