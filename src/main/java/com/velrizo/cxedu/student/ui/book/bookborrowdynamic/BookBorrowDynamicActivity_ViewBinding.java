/*
 * Binds the four view fields of the borrow-dynamic list activity to views under a root view and
 * nulls them on unbind. The one-argument form searches the window's decor view, so the layout must
 * be set first. A missing id or a view of the wrong class throws during binding, and a second
 * unbind throws.
 */
package com.velrizo.cxedu.student.ui.book.bookborrowdynamic;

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

public class BookBorrowDynamicActivity_ViewBinding implements Unbinder {
  private BookBorrowDynamicActivity target;

  @UiThread
  public BookBorrowDynamicActivity_ViewBinding(BookBorrowDynamicActivity target) {
    // Uses the decor view so ids are found anywhere in the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookBorrowDynamicActivity_ViewBinding(BookBorrowDynamicActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    // Each lookup throws, with the quoted field name in its message, if the id is absent or the
    // view is not of the given class.
    target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
    target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookBorrowDynamicActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCommonRefreshRecycler = null;
    target.mCommonRefreshLayout = null;
    target.mPageLoadingView = null;
  }
}
