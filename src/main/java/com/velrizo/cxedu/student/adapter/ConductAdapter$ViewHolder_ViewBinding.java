/*
 * Fills the five view fields of ConductAdapter.ViewHolder from one row view and nulls them again
 * on unbind, which may run only once per binding.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.velrizo.cxedu.student.R;

public class ConductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConductAdapter.ViewHolder target;

  @UiThread
  public ConductAdapter$ViewHolder_ViewBinding(ConductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.conductDeductTextView = Utils.findRequiredViewAsType(source, R.id.conductDeductTextView, "field 'conductDeductTextView'", TextView.class);
    target.conductContent = Utils.findRequiredViewAsType(source, R.id.conductContent, "field 'conductContent'", TextView.class);
    // The field conductTime is bound to the view whose id is conductTimeTextView, so the field and
    // the id differ in name.
    target.conductTime = Utils.findRequiredViewAsType(source, R.id.conductTimeTextView, "field 'conductTime'", TextView.class);
    // This view is looked up as a QMUIAlphaTextView, so the layout must declare that class or a
    // subclass at this id.
    target.conductDesTextView = Utils.findRequiredViewAsType(source, R.id.conductDesTextView, "field 'conductDesTextView'", QMUIAlphaTextView.class);
    target.conductPersonTextView = Utils.findRequiredViewAsType(source, R.id.conductPersonTextView, "field 'conductPersonTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first makes any later unbind fail at the null check above.
    this.target = null;

    target.conductDeductTextView = null;
    target.conductContent = null;
    target.conductTime = null;
    target.conductDesTextView = null;
    target.conductPersonTextView = null;
  }
}
