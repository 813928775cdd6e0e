/*
 * Finds the title TextView and the check recycler in the dialog's view tree and assigns them to
 * the dialog's fields; unbind sets both to null and throws if called a second time.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.check.CommonCheckRecyclerView;

public class SingleCheckListDialog_ViewBinding implements Unbinder {
  private SingleCheckListDialog target;

  @UiThread
  public SingleCheckListDialog_ViewBinding(SingleCheckListDialog target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleCheckListDialog_ViewBinding(SingleCheckListDialog target, View source) {
    this.target = target;

    target.mCheckDialogTitle = Utils.findRequiredViewAsType(source, R.id.checkDialogTitle, "field 'mCheckDialogTitle'", TextView.class);
    target.mCheckDialogRecycler = Utils.findRequiredViewAsType(source, R.id.checkDialogRecycler, "field 'mCheckDialogRecycler'", CommonCheckRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleCheckListDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckDialogTitle = null;
    target.mCheckDialogRecycler = null;
  }
}
