/*
 * Binds the video screen's views into VideoPlayActivity fields and routes clicks on its back and
 * play/pause buttons to onViewClicked. unbind() clears the four fields and both listeners, and it
 * can succeed only once.
 */
package com.velrizo.cxedu.student.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.LoadingView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is nulled by unbind(), which lets a repeated call be detected.
   */
  private VideoPlayActivity target;

  private View videoPlayBackView;

  private View videoPlayPauseButtonView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Searches the activity's window decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoPlayView = Utils.findRequiredViewAsType(source, R.id.videoPlayView, "field 'mVideoPlayView'", PLVideoView.class);
    // Both buttons are fields and click sources: each is found once, cast into its field, and its
    // raw view is kept here so unbind() can remove the listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.videoPlayBack, "field 'mVideoPlayBack' and method 'onViewClicked'");
    target.mVideoPlayBack = Utils.castView(view, R.id.videoPlayBack, "field 'mVideoPlayBack'", QMUIAlphaImageButton.class);
    videoPlayBackView = view;
    // The debouncing listener keeps a rapid double tap from reaching onViewClicked twice, for
    // example toggling play and pause at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoLoadingView = Utils.findRequiredViewAsType(source, R.id.videoLoadingView, "field 'mVideoLoadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.videoPlayPauseButton, "field 'mVideoPlayPauseButton' and method 'onViewClicked'");
    target.mVideoPlayPauseButton = Utils.castView(view, R.id.videoPlayPauseButton, "field 'mVideoPlayPauseButton'", QMUIAlphaImageButton.class);
    videoPlayPauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayView = null;
    target.mVideoPlayBack = null;
    target.mVideoLoadingView = null;
    target.mVideoPlayPauseButton = null;

    // Listeners are removed so the buttons no longer reference the activity through them.
    videoPlayBackView.setOnClickListener(null);
    videoPlayBackView = null;
    videoPlayPauseButtonView.setOnClickListener(null);
    videoPlayPauseButtonView = null;
  }
}
