/*
 * Binds the eleven view fields of the book-detail activity to views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the activity's layout must already be set when binding happens. Any id that is missing
 * from the layout, or whose view has the wrong class, makes construction throw instead of leaving
 * a null field. unbind can run once; after it, the activity's view fields are null.
 */
package com.velrizo.cxedu.student.ui.book.bookborrowdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class BookBorrowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private BookBorrowDetailActivity target;

  @UiThread
  public BookBorrowDetailActivity_ViewBinding(BookBorrowDetailActivity target) {
    // The decor view holds the content set by setContentView, so every id below is searched within
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookBorrowDetailActivity_ViewBinding(BookBorrowDetailActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when this id is absent or its
    // view is not of the expected class; the same applies to each lookup below.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mBookDetailImage = Utils.findRequiredViewAsType(source, R.id.bookDetailImage, "field 'mBookDetailImage'", ImageView.class);
    target.mBookDetailTitleTextView = Utils.findRequiredViewAsType(source, R.id.bookDetailTitleTextView, "field 'mBookDetailTitleTextView'", TextView.class);
    target.mBookDetailWriterTextView = Utils.findRequiredViewAsType(source, R.id.bookDetailWriterTextView, "field 'mBookDetailWriterTextView'", TextView.class);
    target.mBookDetailPublisherLayout = Utils.findRequiredViewAsType(source, R.id.bookDetailPublisherLayout, "field 'mBookDetailPublisherLayout'", CommonTitleContentView.class);
    target.mBookDetailPublishDateLayout = Utils.findRequiredViewAsType(source, R.id.bookDetailPublishDateLayout, "field 'mBookDetailPublishDateLayout'", CommonTitleContentView.class);
    target.mBookDetailISBNLayout = Utils.findRequiredViewAsType(source, R.id.bookDetailISBNLayout, "field 'mBookDetailISBNLayout'", CommonTitleContentView.class);
    target.mBookDetailBookCodeLayout = Utils.findRequiredViewAsType(source, R.id.bookDetailBookCodeLayout, "field 'mBookDetailBookCodeLayout'", CommonTitleContentView.class);
    target.mBookDetailBookDateLayout = Utils.findRequiredViewAsType(source, R.id.bookDetailBookDateLayout, "field 'mBookDetailBookDateLayout'", CommonTitleContentView.class);
    target.mBookDetailReturnDeadLineLayout = Utils.findRequiredViewAsType(source, R.id.bookDetailReturnDeadLineLayout, "field 'mBookDetailReturnDeadLineLayout'", CommonTitleContentView.class);
    target.mPageLoadView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookBorrowDetailActivity target = this.target;
    // A second unbind fails loudly rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity once unbinding
    // completes.
    this.target = null;

    // From here on, any code in the activity that touches these fields sees null.
    target.mTopBar = null;
    target.mBookDetailImage = null;
    target.mBookDetailTitleTextView = null;
    target.mBookDetailWriterTextView = null;
    target.mBookDetailPublisherLayout = null;
    target.mBookDetailPublishDateLayout = null;
    target.mBookDetailISBNLayout = null;
    target.mBookDetailBookCodeLayout = null;
    target.mBookDetailBookDateLayout = null;
    target.mBookDetailReturnDeadLineLayout = null;
    target.mPageLoadView = null;
  }
}
