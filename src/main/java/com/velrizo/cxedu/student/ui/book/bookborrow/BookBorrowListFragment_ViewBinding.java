/*
 * Binds the fragment's loading view, recycler and refresh layout from the given root view, and
 * clears them again on unbind.
 */
package com.velrizo.cxedu.student.ui.book.bookborrow;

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

  /**
   * The source view is the fragment's inflated root. Each lookup throws if the id is missing or
   * the view has the wrong type.
   */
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
    // A second unbind finds target already null and throws. The first call then clears all three
    // fields, so views are not held after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageLoadingView = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
  }
}
