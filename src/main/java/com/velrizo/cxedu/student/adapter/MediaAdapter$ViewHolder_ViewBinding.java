/*
 * Fills the three view fields of MediaAdapter.ViewHolder from an inflated row and empties them
 * again. The constructor looks up each view by id and casts it to the field's type, so a row
 * layout without one of these ids fails here. unbind nulls the fields and can succeed once per
 * binding.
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

public class MediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards marks this binding as cleared, so a second unbind
   * throws.
   */
  private MediaAdapter.ViewHolder target;

  @UiThread
  public MediaAdapter$ViewHolder_ViewBinding(MediaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mediaImage = Utils.findRequiredViewAsType(source, R.id.mediaImage, "field 'mediaImage'", ImageView.class);
    target.mediaDeleteImage = Utils.findRequiredViewAsType(source, R.id.mediaDeleteImage, "field 'mediaDeleteImage'", ImageView.class);
    target.mediaTimeTextView = Utils.findRequiredViewAsType(source, R.id.mediaTimeTextView, "field 'mediaTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaImage = null;
    target.mediaDeleteImage = null;
    target.mediaTimeTextView = null;
  }
}
