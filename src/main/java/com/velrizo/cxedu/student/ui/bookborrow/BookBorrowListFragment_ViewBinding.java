/*
 * Assigns the fragment's loading view, recycler and refresh layout from the inflated view passed
 * in as source, and clears them in unbind. Only the two-argument constructor exists, so the caller
 * must supply that root view. Each lookup throws if an id is missing or the view has the wrong
 * type.
 */
package com.velrizo.cxedu.student.ui.bookborrow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class BookBorrowListFragment_ViewBinding implements Unbinder {
  private BookBorrowListFragment target;

  @UiThread
  public BookBorrowListFragment_ViewBinding(BookBorrowListFragment target, View source) {
    this.target = target;

    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookBorrowListFragment target = this.target;
    // A repeated unbind throws. Nulling the three fields lets the view hierarchy be released while
    // the fragment object lives on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageLoadingView = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
  }
}
