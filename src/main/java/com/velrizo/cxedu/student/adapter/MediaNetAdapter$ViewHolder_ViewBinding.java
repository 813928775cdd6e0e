/*
 * Assigns MediaNetAdapter.ViewHolder's image and duration fields from an inflated row by id,
 * casting each to its field type, and nulls them in unbind. The row layout must supply both ids,
 * and unbind may run only once per binding.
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

public class MediaNetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a later unbind throw.
   */
  private MediaNetAdapter.ViewHolder target;

  @UiThread
  public MediaNetAdapter$ViewHolder_ViewBinding(MediaNetAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mediaTimeTextView = Utils.findRequiredViewAsType(source, R.id.mediaTimeTextView, "field 'mediaTimeTextView'", TextView.class);
    target.mediaImage = Utils.findRequiredViewAsType(source, R.id.mediaImage, "field 'mediaImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaNetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaTimeTextView = null;
    target.mediaImage = null;
  }
}
