/*
 * Connects a MediaAddDeleteAdapter row holder to its five child views. The constructor finds each
 * view by id in the row and stores it in the holder, and unbind clears those fields again. The
 * holder's constructor reads these fields right after binding, so all five views must exist in the
 * layout.
 */
package com.velrizo.cxedu.student.adapter.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.media.AudioPlayProgressView;

public class MediaAddDeleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaAddDeleteAdapter.ViewHolder target;

  @UiThread
  public MediaAddDeleteAdapter$ViewHolder_ViewBinding(MediaAddDeleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mediaImage = Utils.findRequiredViewAsType(source, R.id.mediaImage, "field 'mediaImage'", ImageView.class);
    target.mediaDeleteImage = Utils.findRequiredViewAsType(source, R.id.mediaDeleteImage, "field 'mediaDeleteImage'", ImageView.class);
    target.mediaTimeTextView = Utils.findRequiredViewAsType(source, R.id.mediaTimeTextView, "field 'mediaTimeTextView'", TextView.class);
    // The field name and the id differ here: audioPlayProgressView is bound to the view with id
    // mediaAudioPlayProgressView.
    target.audioPlayProgressView = Utils.findRequiredViewAsType(source, R.id.mediaAudioPlayProgressView, "field 'audioPlayProgressView'", AudioPlayProgressView.class);
    target.mediaImageContainer = Utils.findRequiredViewAsType(source, R.id.mediaImageContainer, "field 'mediaImageContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaAddDeleteAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaImage = null;
    target.mediaDeleteImage = null;
    target.mediaTimeTextView = null;
    target.audioPlayProgressView = null;
    target.mediaImageContainer = null;
  }
}
