/*
 * Binds the views of a media preview screen's layout onto fields of MediaPreviewActivity and wires
 * three clickable views to its onViewClicked method. The constructor looks up each view by id in a
 * root view, casts it to the field's declared type and stores it. The three clickable views are
 * also kept in private fields so unbind can detach their listeners later. Construction must happen
 * after the activity's layout is in place. unbind may be called once: it nulls the target's fields
 * and listeners, and a second call throws.
 */
package com.velrizo.cxedu.student.ui.mediapreview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huantansheng.easyphotos.ui.widget.PressedTextView;
import com.huantansheng.easyphotos.ui.widget.PreviewRecyclerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;

public class MediaPreviewActivity_ViewBinding implements Unbinder {
  private MediaPreviewActivity target;

  private View view7f0904c3;

  private View view7f0904c4;

  private View view7f0904c1;

  @UiThread
  public MediaPreviewActivity_ViewBinding(MediaPreviewActivity target) {
    // With no root given, lookups search the window's decor view, which holds the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPreviewActivity_ViewBinding(final MediaPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mPreviewRecycler = Utils.findRequiredViewAsType(source, R.id.previewRecycler, "field 'mPreviewRecycler'", PreviewRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.previewCloseButton, "field 'mPreviewCloseButton' and method 'onViewClicked'");
    target.mPreviewCloseButton = Utils.castView(view, R.id.previewCloseButton, "field 'mPreviewCloseButton'", ImageView.class);
    view7f0904c3 = view;
    // Close, download and back clicks each pass through a debouncing listener and all reach the
    // same onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previewDownloadButton, "field 'mSavePictureButton' and method 'onViewClicked'");
    target.mSavePictureButton = Utils.castView(view, R.id.previewDownloadButton, "field 'mSavePictureButton'", QMUIAlphaButton.class);
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPreviewNumber = Utils.findRequiredViewAsType(source, R.id.previewNumber, "field 'mPreviewNumber'", PressedTextView.class);
    target.mPreviewTopBarLayout = Utils.findRequiredViewAsType(source, R.id.previewTopBarLayout, "field 'mPreviewTopBarLayout'", FrameLayout.class);
    // The back image only gets a click handler and no field on the target receives it, so it is
    // kept only in view7f0904c1 for unbinding.
    view = Utils.findRequiredView(source, R.id.previewBackImage, "method 'onViewClicked'");
    view7f0904c1 = view;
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
    MediaPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mPreviewRecycler = null;
    target.mPreviewCloseButton = null;
    target.mSavePictureButton = null;
    target.mPreviewNumber = null;
    target.mPreviewTopBarLayout = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
  }
}
