/*
 * Binds MessageBoardListFragment's refresh list, refresh layout and page-loading view to its
 * fields, and clears them in unbind.
 */
package com.velrizo.cxedu.student.ui.meesageboard.messageboardlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;

public class MessageBoardListFragment_ViewBinding implements Unbinder {
    private MessageBoardListFragment target;

    /**
     * Takes the fragment's root view as source, because a fragment has no window of its own to
     * search. Each lookup throws if the id is missing or belongs to another view class.
     */
    @UiThread
    public MessageBoardListFragment_ViewBinding(MessageBoardListFragment target, View source) {
        this.target = target;

        target.mRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mRefreshRecycler'", NestRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBoardListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so a second unbind throws. Clearing the fields stops the fragment holding
        // views from a destroyed layout.
        this.target = null;

        target.mRefreshRecycler = null;
        target.mRefreshLayout = null;
        target.mPageLoadingView = null;
    }
}
