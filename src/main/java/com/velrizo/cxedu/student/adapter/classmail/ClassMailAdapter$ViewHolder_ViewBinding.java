/*
 * Connects a ClassMailAdapter.ViewHolder to its row. The constructor finds seven views in the
 * given row view (two images and five text views) and stores each one in the matching holder
 * field, and unbind sets them all back to null. A binding can be released only once, because
 * unbind clears its target first and rejects any later call.
 */
package com.velrizo.cxedu.student.adapter.classmail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ClassMailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassMailAdapter.ViewHolder target;

  @UiThread
  public ClassMailAdapter$ViewHolder_ViewBinding(ClassMailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the lookup fail, and
    // the quoted field name labels that failure.
    target.classMailListStatusImage = Utils.findRequiredViewAsType(source, R.id.classMailListStatusImage, "field 'classMailListStatusImage'", ImageView.class);
    target.classMailListImage = Utils.findRequiredViewAsType(source, R.id.classMailListImage, "field 'classMailListImage'", ImageView.class);
    target.classMailListNameTextView = Utils.findRequiredViewAsType(source, R.id.classMailListNameTextView, "field 'classMailListNameTextView'", TextView.class);
    target.classMailListContentTextView = Utils.findRequiredViewAsType(source, R.id.classMailListContentTextView, "field 'classMailListContentTextView'", TextView.class);
    target.classMailListTimeTextView = Utils.findRequiredViewAsType(source, R.id.classMailListTimeTextView, "field 'classMailListTimeTextView'", TextView.class);
    target.classMailListTypeTextView = Utils.findRequiredViewAsType(source, R.id.classMailListTypeTextView, "field 'classMailListTypeTextView'", TextView.class);
    target.classMailListTypeNameTextView = Utils.findRequiredViewAsType(source, R.id.classMailListTypeNameTextView, "field 'classMailListTypeNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above
    // instead of running twice.
    this.target = null;

    target.classMailListStatusImage = null;
    target.classMailListImage = null;
    target.classMailListNameTextView = null;
    target.classMailListContentTextView = null;
    target.classMailListTimeTextView = null;
    target.classMailListTypeTextView = null;
    target.classMailListTypeNameTextView = null;
  }
}
