/*
 * Finds the punch-day text and icon views by id for a ClassTaskDetailPunchAdapter.ViewHolder and
 * nulls both fields on unbind. The lookup throws if either id is missing or has another view type.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ClassTaskDetailPunchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the bound holder, which is null after unbind.
   */
  private ClassTaskDetailPunchAdapter.ViewHolder target;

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
    // A second unbind throws, because the first already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTaskDetailPunchTextView = null;
    target.classTaskDetailPunchImageView = null;
  }
}
