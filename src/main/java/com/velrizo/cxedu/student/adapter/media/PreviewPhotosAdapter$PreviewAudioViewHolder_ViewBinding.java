/*
 * Binds the audio preview holder's five views to its fields, and clears them again, through
 * ButterKnife's Unbinder contract. The constructor runs when PreviewAudioViewHolder calls
 * ButterKnife.bind on its item view. Each view is looked up by resource id inside the source view
 * and cast to the field's type. A missing view fails with the quoted field name in its message.
 * unbind nulls the same fields so the holder keeps no view references.
 */
package com.velrizo.cxedu.student.adapter.media;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class PreviewPhotosAdapter$PreviewAudioViewHolder_ViewBinding implements Unbinder {
  private PreviewPhotosAdapter.PreviewAudioViewHolder target;

  @UiThread
  public PreviewPhotosAdapter$PreviewAudioViewHolder_ViewBinding(
      PreviewPhotosAdapter.PreviewAudioViewHolder target, View source) {
    this.target = target;

    target.previewAudioPlayButton = Utils.findRequiredViewAsType(source, R.id.previewAudioPlayButton, "field 'previewAudioPlayButton'", ImageButton.class);
    target.previewAudioPauseButton = Utils.findRequiredViewAsType(source, R.id.previewAudioPauseButton, "field 'previewAudioPauseButton'", ImageButton.class);
    target.previewAudioPlayingTimeTextView = Utils.findRequiredViewAsType(source, R.id.previewAudioPlayingTimeTextView, "field 'previewAudioPlayingTimeTextView'", TextView.class);
    target.previewAudioPlaySeekBar = Utils.findRequiredViewAsType(source, R.id.previewAudioPlaySeekBar, "field 'previewAudioPlaySeekBar'", AppCompatSeekBar.class);
    target.previewAudioTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.previewAudioTotalTimeTextView, "field 'previewAudioTotalTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPhotosAdapter.PreviewAudioViewHolder target = this.target;
    // A second unbind is an error rather than a no-op, because target is cleared just below on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewAudioPlayButton = null;
    target.previewAudioPauseButton = null;
    target.previewAudioPlayingTimeTextView = null;
    target.previewAudioPlaySeekBar = null;
    target.previewAudioTotalTimeTextView = null;
  }
}
