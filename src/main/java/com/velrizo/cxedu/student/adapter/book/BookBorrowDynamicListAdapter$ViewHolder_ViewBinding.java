/*
 * Connects the views of one book-borrow dynamic list row to the fields of
 * BookBorrowDynamicListAdapter.ViewHolder and later releases them. ButterKnife.bind in the
 * ViewHolder constructor finds this class by name and runs its constructor. The constructor fills
 * all ten fields from the row's view tree, and unbind sets the same ten fields back to null. The
 * calls must come in that order, and unbind may run only once per binding.
 */
package com.velrizo.cxedu.student.adapter.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class BookBorrowDynamicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind, then becomes null, which is how a
   * second unbind is detected.
   */
  private BookBorrowDynamicListAdapter.ViewHolder target;

  @UiThread
  public BookBorrowDynamicListAdapter$ViewHolder_ViewBinding(
      BookBorrowDynamicListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type. A missing id,
    // or a view of another type, throws with the quoted field description in the message, so a
    // layout that lacks any of these ids fails when the row is created rather than when it is
    // bound.
    target.dynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.dynamicTimeTextView, "field 'dynamicTimeTextView'", TextView.class);
    target.bookBorrowDynamicImage = Utils.findRequiredViewAsType(source, R.id.bookBorrowDynamicImage, "field 'bookBorrowDynamicImage'", ImageView.class);
    target.bookBorrowDynamicTypeTextView = Utils.findRequiredViewAsType(source, R.id.bookBorrowDynamicTypeTextView, "field 'bookBorrowDynamicTypeTextView'", TextView.class);
    target.bookBorrowDynamicTypeNameTextView = Utils.findRequiredViewAsType(source, R.id.bookBorrowDynamicTypeNameTextView, "field 'bookBorrowDynamicTypeNameTextView'", TextView.class);
    target.bookBorrowDynamicNameTextView = Utils.findRequiredViewAsType(source, R.id.bookBorrowDynamicNameTextView, "field 'bookBorrowDynamicNameTextView'", CommonTitleContentView.class);
    target.bookBorrowDynamicGradeTextView = Utils.findRequiredViewAsType(source, R.id.bookBorrowDynamicGradeTextView, "field 'bookBorrowDynamicGradeTextView'", CommonTitleContentView.class);
    target.bookBorrowDynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.bookBorrowDynamicTimeTextView, "field 'bookBorrowDynamicTimeTextView'", CommonTitleContentView.class);
    target.bookBorrowDynamicOverdueTextView = Utils.findRequiredViewAsType(source, R.id.bookBorrowDynamicOverdueTextView, "field 'bookBorrowDynamicOverdueTextView'", CommonTitleContentView.class);
    target.bookBorrowDynamicStatusTextView = Utils.findRequiredViewAsType(source, R.id.bookBorrowDynamicStatusTextView, "field 'bookBorrowDynamicStatusTextView'", TextView.class);
    target.oneCardDynamicSeeDetailLayout = Utils.findRequiredViewAsType(source, R.id.oneCardDynamicSeeDetailLayout, "field 'oneCardDynamicSeeDetailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and then cleared before the fields, so a repeated call finds null and throws
    // instead of quietly succeeding. Any override must call this method, as @CallSuper requires.
    BookBorrowDynamicListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicTimeTextView = null;
    target.bookBorrowDynamicImage = null;
    target.bookBorrowDynamicTypeTextView = null;
    target.bookBorrowDynamicTypeNameTextView = null;
    target.bookBorrowDynamicNameTextView = null;
    target.bookBorrowDynamicGradeTextView = null;
    target.bookBorrowDynamicTimeTextView = null;
    target.bookBorrowDynamicOverdueTextView = null;
    target.bookBorrowDynamicStatusTextView = null;
    target.oneCardDynamicSeeDetailLayout = null;
  }
}
