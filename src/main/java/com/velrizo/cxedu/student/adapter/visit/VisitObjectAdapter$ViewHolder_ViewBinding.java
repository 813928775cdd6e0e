/*
 * Finds the single name TextView of a VisitObjectAdapter.ViewHolder by id when constructed, and
 * nulls it on unbind; a second unbind throws IllegalStateException.
 */
package com.velrizo.cxedu.student.adapter.visit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class VisitObjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitObjectAdapter.ViewHolder target;

  @UiThread
  public VisitObjectAdapter$ViewHolder_ViewBinding(VisitObjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming this field if the row layout lacks the id or the view is not
    // a TextView.
    target.visitObjectNameTextView = Utils.findRequiredViewAsType(source, R.id.visitObjectNameTextView, "field 'visitObjectNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitObjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitObjectNameTextView = null;
  }
}
