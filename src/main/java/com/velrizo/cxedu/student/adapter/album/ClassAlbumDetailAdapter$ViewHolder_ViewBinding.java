/*
 * Connects the one ImageView of ClassAlbumDetailAdapter.ViewHolder to its row view and nulls it on
 * unbind, which may run only once.
 */
package com.velrizo.cxedu.student.adapter.album;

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

    // If the row layout lacks classAlbumDetailImage or it is not an ImageView, this throws
    // IllegalStateException.
    target.classAlbumDetailImage = Utils.findRequiredViewAsType(source, R.id.classAlbumDetailImage, "field 'classAlbumDetailImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAlbumDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classAlbumDetailImage = null;
  }
}
