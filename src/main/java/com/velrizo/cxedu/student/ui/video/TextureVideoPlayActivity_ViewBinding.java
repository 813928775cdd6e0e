/*
 * Binds the activity's TextureVideoView field by id on construction and clears it on unbind(),
 * which can succeed only once.
 */
package com.velrizo.cxedu.student.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.TextureVideoView;

public class TextureVideoPlayActivity_ViewBinding implements Unbinder {
  private TextureVideoPlayActivity target;

  @UiThread
  public TextureVideoPlayActivity_ViewBinding(TextureVideoPlayActivity target) {
    // Uses the window's decor view as the root for the id search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextureVideoPlayActivity_ViewBinding(TextureVideoPlayActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextureVideoView.
    target.mTextureVideoView = Utils.findRequiredViewAsType(source, R.id.textureVideoView, "field 'mTextureVideoView'", TextureVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextureVideoPlayActivity target = this.target;
    // A second unbind() fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureVideoView = null;
  }
}
