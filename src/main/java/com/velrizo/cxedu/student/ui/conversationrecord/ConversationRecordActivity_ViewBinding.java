/*
 * Wires ConversationRecordActivity to its layout for Butterknife. The constructor finds the top
 * bar, recycler, refresh layout and loading view in the source view and stores each in the
 * activity's matching field. No click listeners are bound here. unbind nulls the four fields and
 * throws if it is called a second time.
 */
package com.velrizo.cxedu.student.ui.conversationrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ConversationRecordActivity_ViewBinding implements Unbinder {
  private ConversationRecordActivity target;

  @UiThread
  public ConversationRecordActivity_ViewBinding(ConversationRecordActivity target) {
    // With no source given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationRecordActivity_ViewBinding(ConversationRecordActivity target, View source) {
    this.target = target;

    // The quoted description names the field in Butterknife's error if the view is missing from
    // the layout.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationRecordActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
