/*
 * Assigns the history activity's six view fields from its layout and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as the search root, and the other
 * looks up each field by id and class under the given root. unbind may be called only once.
 */
package com.velrizo.cxedu.student.ui.chat.chathistory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ChatHistoryActivity_ViewBinding implements Unbinder {
    private ChatHistoryActivity target;

    @UiThread
    public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target, View source) {
        this.target = target;

        // A view missing from source, or of another class, makes the lookup fail, and the error
        // message names the quoted field.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", EditText.class);
        target.mSearchEditContainer = Utils.findRequiredViewAsType(source, R.id.searchEditContainer, "field 'mSearchEditContainer'", LinearLayout.class);
        target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
        target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated call hits the exception above
        // rather than clearing a second time.
        this.target = null;

        // Nulling every field means the activity holds no view after unbinding.
        target.mTopBar = null;
        target.mSearchEditText = null;
        target.mSearchEditContainer = null;
        target.mCommonRefreshRecycler = null;
        target.mCommonRefreshLayout = null;
        target.mPageLoadingView = null;
    }
}
