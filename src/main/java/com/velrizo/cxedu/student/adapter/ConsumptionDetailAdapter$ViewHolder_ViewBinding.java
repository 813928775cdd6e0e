/*
 * Wires a ConsumptionDetailAdapter.ViewHolder to the four views of its timeline row: a connecting
 * line and three text views. The constructor finds each view by id under the row and stores it in
 * the holder. unbind releases them and throws IllegalStateException if the binding was already
 * cleared.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ConsumptionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumptionDetailAdapter.ViewHolder target;

  @UiThread
  public ConsumptionDetailAdapter$ViewHolder_ViewBinding(ConsumptionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The start line is held as a plain View, so it is looked up without a type check; the other
    // three must be TextViews or the lookup throws.
    target.consumptionDetailStartLine = Utils.findRequiredView(source, R.id.consumptionDetailStartLine, "field 'consumptionDetailStartLine'");
    target.consumptionDetailTimeTextView = Utils.findRequiredViewAsType(source, R.id.consumptionDetailTimeTextView, "field 'consumptionDetailTimeTextView'", TextView.class);
    target.consumptionDetailPlaceTextView = Utils.findRequiredViewAsType(source, R.id.consumptionDetailPlaceTextView, "field 'consumptionDetailPlaceTextView'", TextView.class);
    target.consumptionDetailAmountTextView = Utils.findRequiredViewAsType(source, R.id.consumptionDetailAmountTextView, "field 'consumptionDetailAmountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The line field is cleared together with the text views, so the holder keeps no view of the
    // old row after unbind.
    target.consumptionDetailStartLine = null;
    target.consumptionDetailTimeTextView = null;
    target.consumptionDetailPlaceTextView = null;
    target.consumptionDetailAmountTextView = null;
  }
}
