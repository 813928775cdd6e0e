/*
 * Binds the views of TextureVideoView to its fields and routes clicks on its close and start
 * buttons to onViewClicked; ButterKnife.bind creates it from the view's constructor. Each lookup
 * fails with the quoted field description if an id is missing or has the wrong type. unbind
 * reverses the work once, nulling the fields and click listeners.
 */
package com.velrizo.cxedu.student.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.LoadingView;

public class TextureVideoView_ViewBinding implements Unbinder {
  private TextureVideoView target;

  /**
   * Holds the close button only so unbind can remove its click listener; the next field does the
   * same for the start button.
   */
  private View view7f090458;

  private View view7f09045d;

  @UiThread
  public TextureVideoView_ViewBinding(TextureVideoView target) {
    // The view serves as its own search root.
    this(target, target);
  }

  @UiThread
  public TextureVideoView_ViewBinding(final TextureVideoView target, View source) {
    this.target = target;

    View view;
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'mTextureView'", PLVideoTextureView.class);
    target.mTextureLoadingView = Utils.findRequiredViewAsType(source, R.id.textureLoadingView, "field 'mTextureLoadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.textureCloseButton, "field 'mTextureCloseButton' and method 'onViewClicked'");
    target.mTextureCloseButton = Utils.castView(view, R.id.textureCloseButton, "field 'mTextureCloseButton'", QMUIAlphaImageButton.class);
    view7f090458 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textureStartButton, "field 'mTextureStartButton' and method 'onViewClicked'");
    target.mTextureStartButton = Utils.castView(view, R.id.textureStartButton, "field 'mTextureStartButton'", QMUIAlphaImageButton.class);
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTextureCurrentTimeTextView = Utils.findRequiredViewAsType(source, R.id.textureCurrentTimeTextView, "field 'mTextureCurrentTimeTextView'", TextView.class);
    target.mTextureViewSeekBar = Utils.findRequiredViewAsType(source, R.id.textureViewSeekBar, "field 'mTextureViewSeekBar'", SeekBar.class);
    target.mTextureDurationTextView = Utils.findRequiredViewAsType(source, R.id.textureDurationTextView, "field 'mTextureDurationTextView'", TextView.class);
    target.mTextureControllerLayout = Utils.findRequiredViewAsType(source, R.id.textureControllerLayout, "field 'mTextureControllerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextureVideoView target = this.target;
    // A second call throws; target is cleared before the fields so the binding no longer refers to
    // the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.mTextureLoadingView = null;
    target.mTextureCloseButton = null;
    target.mTextureStartButton = null;
    target.mTextureCurrentTimeTextView = null;
    target.mTextureViewSeekBar = null;
    target.mTextureDurationTextView = null;
    target.mTextureControllerLayout = null;

    // Removing the listeners drops the anonymous classes that capture the target.
    view7f090458.setOnClickListener(null);
    view7f090458 = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
  }
}
