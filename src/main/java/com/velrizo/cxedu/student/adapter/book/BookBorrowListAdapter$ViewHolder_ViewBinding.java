/*
 * Binds the seven views of one borrowed-book row to the fields of BookBorrowListAdapter.ViewHolder
 * when ButterKnife.bind runs in that holder's constructor. unbind sets those fields back to null
 * and may run only once after construction.
 */
package com.velrizo.cxedu.student.adapter.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class BookBorrowListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and clearing it marks the binding as released.
   */
  private BookBorrowListAdapter.ViewHolder target;

  @UiThread
  public BookBorrowListAdapter$ViewHolder_ViewBinding(BookBorrowListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row layout or the view is not of
    // the stated type, so the layout and the field types must stay in step.
    target.bookBorrowImage = Utils.findRequiredViewAsType(source, R.id.bookBorrowImage, "field 'bookBorrowImage'", ImageView.class);
    target.bookBorrowTitleTextView = Utils.findRequiredViewAsType(source, R.id.bookBorrowTitleTextView, "field 'bookBorrowTitleTextView'", TextView.class);
    target.bookBorrowStatusTextView = Utils.findRequiredViewAsType(source, R.id.bookBorrowStatusTextView, "field 'bookBorrowStatusTextView'", TextView.class);
    target.bookBorrowTime = Utils.findRequiredViewAsType(source, R.id.bookBorrowTime, "field 'bookBorrowTime'", CommonTitleContentView.class);
    target.bookBorrowReturnOverdueTime = Utils.findRequiredViewAsType(source, R.id.bookBorrowReturnOverdueTime, "field 'bookBorrowReturnOverdueTime'", CommonTitleContentView.class);
    target.bookBorrowReturnTime = Utils.findRequiredViewAsType(source, R.id.bookBorrowReturnTime, "field 'bookBorrowReturnTime'", CommonTitleContentView.class);
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second call throw IllegalStateException. Any
    // override must call this method, as @CallSuper requires.
    BookBorrowListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookBorrowImage = null;
    target.bookBorrowTitleTextView = null;
    target.bookBorrowStatusTextView = null;
    target.bookBorrowTime = null;
    target.bookBorrowReturnOverdueTime = null;
    target.bookBorrowReturnTime = null;
    target.commonCmdNoticeStatusImageView = null;
  }
}
