/*
 * Finds the single image view of a picture display row, stores it in the holder, and nulls it on
 * unbind. A missing or wrongly typed view throws in the constructor; unbind throws if called a
 * second time.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class PictureDisplayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureDisplayAdapter.ViewHolder target;

  @UiThread
  public PictureDisplayAdapter$ViewHolder_ViewBinding(PictureDisplayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mediaImage = Utils.findRequiredViewAsType(source, R.id.mediaImage, "field 'mediaImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureDisplayAdapter.ViewHolder target = this.target;
    // this.target is set to null below, so any repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaImage = null;
  }
}
