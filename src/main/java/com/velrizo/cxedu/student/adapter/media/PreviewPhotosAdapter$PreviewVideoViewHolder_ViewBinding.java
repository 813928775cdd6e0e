/*
 * Binds the single player view of PreviewVideoViewHolder by id when that holder calls
 * ButterKnife.bind, and releases it again in unbind.
 */
package com.velrizo.cxedu.student.adapter.media;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.media.SimpleControlVideo;

public class PreviewPhotosAdapter$PreviewVideoViewHolder_ViewBinding implements Unbinder {
  private PreviewPhotosAdapter.PreviewVideoViewHolder target;

  @UiThread
  public PreviewPhotosAdapter$PreviewVideoViewHolder_ViewBinding(
      PreviewPhotosAdapter.PreviewVideoViewHolder target, View source) {
    this.target = target;

    // The view must be a SimpleControlVideo, because the holder's constructor uses its controls
    // right after binding.
    target.mediaPreviewVideo = Utils.findRequiredViewAsType(source, R.id.mediaPreviewVideo, "field 'mediaPreviewVideo'", SimpleControlVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPhotosAdapter.PreviewVideoViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaPreviewVideo = null;
  }
}
