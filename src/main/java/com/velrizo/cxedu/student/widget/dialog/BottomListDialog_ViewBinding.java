/*
 * Wires BottomListDialog to its layout. The constructor stores the required RecyclerView in the
 * dialog and routes clicks on the bottom button to onViewClicked. It keeps that button so unbind
 * can detach its listener and clear both references.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class BottomListDialog_ViewBinding implements Unbinder {
  private BottomListDialog target;

  private View view7f0900b0;

  @UiThread
  public BottomListDialog_ViewBinding(final BottomListDialog target, View source) {
    this.target = target;

    View view;
    target.mBottomListDialogRecycler = Utils.findRequiredViewAsType(source, R.id.bottomListDialogRecycler, "field 'mBottomListDialogRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomListDialogButton, "method 'onViewClicked'");
    view7f0900b0 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset it
    // posts, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomListDialogRecycler = null;

    // Removing the listener drops the button's hold on the anonymous class, which references the
    // dialog.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
