/*
 * Connects AudioPlayActivity's seek bar and its play and pause buttons to the activity's fields.
 * It routes clicks on those two buttons and the close button through debouncing listeners to
 * onViewClicked. Each button view is kept so unbind can remove its listener and clear the fields.
 */
package com.velrizo.cxedu.student.ui.video;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  private View playButtonView;
  private View closeButtonView;

  private View pauseButtonView;

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // Searches the activity's decor view, so every bound id must exist somewhere in the window's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method when the id is missing
    // or the view has the wrong type.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.audioPlaySeekBar, "field 'mSeekBar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.audioPlayButton, "field 'mPlayButton' and method 'onViewClicked'");
    target.mPlayButton = Utils.castView(view, R.id.audioPlayButton, "field 'mPlayButton'", ImageButton.class);
    playButtonView = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioPauseButton, "field 'mPauseButton' and method 'onViewClicked'");
    target.mPauseButton = Utils.castView(view, R.id.audioPauseButton, "field 'mPauseButton'", ImageButton.class);
    pauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close button gets no field. Only its view is kept, so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.audioPlayCloseButton, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mPlayButton = null;
    target.mPauseButton = null;

    // The listeners capture the activity, so they are removed to keep the views from holding on to
    // it.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
