/*
 * Wires a ConductRankAdapter.ViewHolder to the image and two text views of its row. The
 * constructor looks up each view by id under the row view and stores it in the holder. unbind sets
 * those fields back to null. ButterKnife.bind in the holder's constructor creates this object, and
 * unbind may run only once per binding.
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

public class ConductRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConductRankAdapter.ViewHolder target;

  @UiThread
  public ConductRankAdapter$ViewHolder_ViewBinding(ConductRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks that id or
    // the view there has another type.
    target.mConductRankImage = Utils.findRequiredViewAsType(source, R.id.conductRankImage, "field 'mConductRankImage'", ImageView.class);
    target.mConductRankNameTextView = Utils.findRequiredViewAsType(source, R.id.conductRankNameTextView, "field 'mConductRankNameTextView'", TextView.class);
    target.mConductRankPointTextView = Utils.findRequiredViewAsType(source, R.id.conductRankPointTextView, "field 'mConductRankPointTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConductRankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConductRankImage = null;
    target.mConductRankNameTextView = null;
    target.mConductRankPointTextView = null;
  }
}
