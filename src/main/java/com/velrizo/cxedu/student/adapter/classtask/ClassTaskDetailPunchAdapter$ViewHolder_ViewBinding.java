/*
 * Wires up the two views of a punch-progress row holder and later releases them. The constructor
 * looks up each view by id in the inflated row and assigns it to the holder's field. `unbind`
 * drops the holder reference and nulls those fields, so the binding can be used only once.
 */
package com.velrizo.cxedu.student.adapter.classtask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ClassTaskDetailPunchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassTaskDetailPunchAdapter.ViewHolder target;

  /**
   * ButterKnife's required lookup fails straight away if the row has no view with this id, or if
   * that view is not of the stated type.
   */
  @UiThread
  public ClassTaskDetailPunchAdapter$ViewHolder_ViewBinding(
      ClassTaskDetailPunchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.classTaskDetailPunchTextView = Utils.findRequiredViewAsType(source, R.id.classTaskDetailPunchTextView, "field 'classTaskDetailPunchTextView'", TextView.class);
    target.classTaskDetailPunchImageView = Utils.findRequiredViewAsType(source, R.id.classTaskDetailPunchImageView, "field 'classTaskDetailPunchImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTaskDetailPunchAdapter.ViewHolder target = this.target;
    // A null target means `unbind` has already run, so a second call throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields, so after this point
    // it keeps nothing alive.
    this.target = null;

    target.classTaskDetailPunchTextView = null;
    target.classTaskDetailPunchImageView = null;
  }
}
