/*
 * Finds the activity's top bar, card list and page load view by ID in a source view, assigns them
 * to its fields, and clears them again on unbind.
 */
package com.velrizo.cxedu.student.ui.cardreportloss;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CardReportLossActivity_ViewBinding implements Unbinder {
  private CardReportLossActivity target;

  @UiThread
  public CardReportLossActivity_ViewBinding(CardReportLossActivity target) {
    // With no source given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardReportLossActivity_ViewBinding(CardReportLossActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or of another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCardReportLossRecycler = Utils.findRequiredViewAsType(source, R.id.cardReportLossRecycler, "field 'mCardReportLossRecycler'", RecyclerView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardReportLossActivity target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCardReportLossRecycler = null;
    target.mPageLoadingView = null;
  }
}
