/*
 * Finds the task item's four views in the inflated row and assigns them to the view holder's
 * fields. Clicks on the delete button and on the person row both go to the holder's onViewClicked,
 * which tells them apart by view id. The two clickable views are kept in fields so unbind can
 * detach their listeners. unbind may run only once, because it nulls target and a second call
 * throws.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;

public class ClassActivitiesAddTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassActivitiesAddTaskAdapter.ViewHolder target;

  /**
   * Delete button, kept so unbind can remove the click listener attached to it.
   */
  private View view7f090118;

  private View view7f09011c;

  @UiThread
  public ClassActivitiesAddTaskAdapter$ViewHolder_ViewBinding(
      final ClassActivitiesAddTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.classActivitiesAddDeleteTitle = Utils.findRequiredViewAsType(source, R.id.classActivitiesAddDeleteTitle, "field 'classActivitiesAddDeleteTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classActivitiesAddDeleteButton, "field 'classActivitiesAddDeleteButton' and method 'onViewClicked'");
    target.classActivitiesAddDeleteButton = Utils.castView(view, R.id.classActivitiesAddDeleteButton, "field 'classActivitiesAddDeleteButton'", QMUIAlphaTextView.class);
    view7f090118 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the click to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classActivitiesAddPersonLayout, "field 'classActivitiesAddPersonLayout' and method 'onViewClicked'");
    target.classActivitiesAddPersonLayout = Utils.castView(view, R.id.classActivitiesAddPersonLayout, "field 'classActivitiesAddPersonLayout'", CommonGroupItemLayout.class);
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classActivitiesAddTaskEdit = Utils.findRequiredViewAsType(source, R.id.classActivitiesAddTaskEdit, "field 'classActivitiesAddTaskEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivitiesAddTaskAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is non-null from construction until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classActivitiesAddDeleteTitle = null;
    target.classActivitiesAddDeleteButton = null;
    target.classActivitiesAddPersonLayout = null;
    target.classActivitiesAddTaskEdit = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the cleared holder.
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
  }
}
