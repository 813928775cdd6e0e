/*
 * Finds the picture image and its delete icon inside an editable grid cell, stores both in the
 * holder, and nulls them on unbind. Construction throws if either id is absent or of another type.
 * Unbind works once and throws afterwards.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class PictureGridAddDeleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureGridAddDeleteAdapter.ViewHolder target;

  @UiThread
  public PictureGridAddDeleteAdapter$ViewHolder_ViewBinding(PictureGridAddDeleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mediaImage = Utils.findRequiredViewAsType(source, R.id.mediaImage, "field 'mediaImage'", ImageView.class);
    // The delete icon must exist even in the add-tile cell, because bindData hides it there rather
    // than leaving it out.
    target.mediaDeleteImage = Utils.findRequiredViewAsType(source, R.id.mediaDeleteImage, "field 'mediaDeleteImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureGridAddDeleteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaImage = null;
    target.mediaDeleteImage = null;
  }
}
