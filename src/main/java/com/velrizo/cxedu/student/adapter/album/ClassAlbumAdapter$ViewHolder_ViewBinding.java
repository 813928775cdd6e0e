/*
 * Connects the four view fields of ClassAlbumAdapter.ViewHolder to a row's views and nulls them on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus _ViewBinding.
 */
package com.velrizo.cxedu.student.adapter.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ClassAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassAlbumAdapter.ViewHolder target;

  @UiThread
  public ClassAlbumAdapter$ViewHolder_ViewBinding(ClassAlbumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classAlbumImage = Utils.findRequiredViewAsType(source, R.id.classAlbumImage, "field 'classAlbumImage'", ImageView.class);
    target.classAlbumTitleTextView = Utils.findRequiredViewAsType(source, R.id.classAlbumTitleTextView, "field 'classAlbumTitleTextView'", TextView.class);
    target.classAlbumNumberTextView = Utils.findRequiredViewAsType(source, R.id.classAlbumNumberTextView, "field 'classAlbumNumberTextView'", TextView.class);
    // The marker uses the commonCmdNoticeStatusImageView id, as in the teacher-comment row. Any
    // layout used with this holder must contain it or construction throws.
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAlbumAdapter.ViewHolder target = this.target;
    // Once target is cleared, any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classAlbumImage = null;
    target.classAlbumTitleTextView = null;
    target.classAlbumNumberTextView = null;
    target.commonCmdNoticeStatusImageView = null;
  }
}
