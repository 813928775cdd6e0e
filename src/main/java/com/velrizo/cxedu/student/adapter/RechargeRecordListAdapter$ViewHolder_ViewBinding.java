/*
 * Connects the four views of a recharge record row to a RechargeRecordListAdapter.ViewHolder: an
 * icon, a title, an amount and a date. The constructor looks each one up by id and checks its
 * type, and unbind() clears them again. unbind() may run only once, because a second call finds
 * target null and throws.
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

public class RechargeRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeRecordListAdapter.ViewHolder target;

  @UiThread
  public RechargeRecordListAdapter$ViewHolder_ViewBinding(RechargeRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks that id or the view has a different
    // type, so a mismatched layout fails when the holder is created.
    target.rechargeRecordIconImageView = Utils.findRequiredViewAsType(source, R.id.rechargeRecordIconImageView, "field 'rechargeRecordIconImageView'", ImageView.class);
    target.rechargeRecordTitleTextView = Utils.findRequiredViewAsType(source, R.id.rechargeRecordTitleTextView, "field 'rechargeRecordTitleTextView'", TextView.class);
    target.rechargeRecordAmountTextView = Utils.findRequiredViewAsType(source, R.id.rechargeRecordAmountTextView, "field 'rechargeRecordAmountTextView'", TextView.class);
    target.rechargeRecordDateTextView = Utils.findRequiredViewAsType(source, R.id.rechargeRecordDateTextView, "field 'rechargeRecordDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields makes any later unbind() fail fast instead of
    // repeating the work.
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.rechargeRecordIconImageView = null;
    target.rechargeRecordTitleTextView = null;
    target.rechargeRecordAmountTextView = null;
    target.rechargeRecordDateTextView = null;
  }
}
