/*
 * Looks up the single image view of a ClassAlbumDetailAdapter row when the holder is built, and
 * clears it on unbind.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ClassAlbumDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassAlbumDetailAdapter.ViewHolder target;

  @UiThread
  public ClassAlbumDetailAdapter$ViewHolder_ViewBinding(ClassAlbumDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an ImageView.
    target.classAlbumDetailImage = Utils.findRequiredViewAsType(source, R.id.classAlbumDetailImage, "field 'classAlbumDetailImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAlbumDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the holder reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classAlbumDetailImage = null;
  }
}
