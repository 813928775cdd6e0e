/*
 * Binds GSYVideoPlayActivity's single video player field from the window's decor view. unbind
 * clears that field.
 */
package com.velrizo.cxedu.student.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velrizo.cxedu.student.R;

public class GSYVideoPlayActivity_ViewBinding implements Unbinder {
  private GSYVideoPlayActivity target;

  @UiThread
  public GSYVideoPlayActivity_ViewBinding(GSYVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GSYVideoPlayActivity_ViewBinding(GSYVideoPlayActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSYVideoPlayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
