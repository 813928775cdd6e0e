/*
 * Binds MessageBoardListActivity's four views to its fields with ButterKnife helpers and clears
 * them again in unbind; no click handlers are bound.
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
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class MessageBoardListActivity_ViewBinding implements Unbinder {
    private MessageBoardListActivity target;

    @UiThread
    public MessageBoardListActivity_ViewBinding(MessageBoardListActivity target) {
        // Searches from the window's decor view, which covers the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageBoardListActivity_ViewBinding(MessageBoardListActivity target, View source) {
        this.target = target;

        // A missing id or wrong view class throws here with the field name in the message, so a
        // layout that drops one of these views fails at bind time.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mRefreshRecycler'", NestRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBoardListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw rather than clear the fields twice.
        this.target = null;

        target.mTopBar = null;
        target.mRefreshRecycler = null;
        target.mRefreshLayout = null;
        target.mPageLoadingView = null;
    }
}
