/*
 * Wires a ConsumptionRechargeListAdapter.ViewHolder to the date, day and amount text views of its
 * row. The constructor finds each view by id under the row, and unbind clears the fields. A second
 * call to unbind throws IllegalStateException.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ConsumptionRechargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumptionRechargeListAdapter.ViewHolder target;

  @UiThread
  public ConsumptionRechargeListAdapter$ViewHolder_ViewBinding(
      ConsumptionRechargeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks that the view is a TextView and throws, naming the quoted field, if the
    // id is missing or has another type.
    target.mConsumptionRechargeDate = Utils.findRequiredViewAsType(source, R.id.consumptionRechargeDate, "field 'mConsumptionRechargeDate'", TextView.class);
    target.mConsumptionRechargeDay = Utils.findRequiredViewAsType(source, R.id.consumptionRechargeDay, "field 'mConsumptionRechargeDay'", TextView.class);
    target.mConsumptionRechargeAmount = Utils.findRequiredViewAsType(source, R.id.consumptionRechargeAmount, "field 'mConsumptionRechargeAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionRechargeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsumptionRechargeDate = null;
    target.mConsumptionRechargeDay = null;
    target.mConsumptionRechargeAmount = null;
  }
}
