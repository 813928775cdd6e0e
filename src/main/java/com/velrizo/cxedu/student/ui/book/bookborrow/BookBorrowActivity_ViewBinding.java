/*
 * Binds the activity's top bar, tab segment and view pager fields to their layout views, and
 * clears them again on unbind.
 */
package com.velrizo.cxedu.student.ui.book.bookborrow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class BookBorrowActivity_ViewBinding implements Unbinder {
  private BookBorrowActivity target;

  @UiThread
  public BookBorrowActivity_ViewBinding(BookBorrowActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookBorrowActivity_ViewBinding(BookBorrowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has the wrong type. A layout that
    // lacks any of these three views fails here.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mBookBorrowTabView = Utils.findRequiredViewAsType(source, R.id.bookBorrowTabView, "field 'mBookBorrowTabView'", QMUITabSegment.class);
    target.mBookBorrowViewPager = Utils.findRequiredViewAsType(source, R.id.bookBorrowViewPager, "field 'mBookBorrowViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookBorrowActivity target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBookBorrowTabView = null;
    target.mBookBorrowViewPager = null;
  }
}
