/*
 * Wires a ConductTypeAdapter.ViewHolder to its row's CircleView and two text views. The
 * constructor finds each view by id under the row and stores it in the holder, and unbind clears
 * the fields again. A second call to unbind throws IllegalStateException.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CircleView;

public class ConductTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConductTypeAdapter.ViewHolder target;

  @UiThread
  public ConductTypeAdapter$ViewHolder_ViewBinding(ConductTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The layout must use CircleView at this id, or the typed lookup throws and names the field.
    target.conductTypeCircleView = Utils.findRequiredViewAsType(source, R.id.conductTypeCircleView, "field 'conductTypeCircleView'", CircleView.class);
    target.conductTypeTextView = Utils.findRequiredViewAsType(source, R.id.conductTypeTextView, "field 'conductTypeTextView'", TextView.class);
    target.conductTypeDescribeTextView = Utils.findRequiredViewAsType(source, R.id.conductTypeDescribeTextView, "field 'conductTypeDescribeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConductTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conductTypeCircleView = null;
    target.conductTypeTextView = null;
    target.conductTypeDescribeTextView = null;
  }
}
