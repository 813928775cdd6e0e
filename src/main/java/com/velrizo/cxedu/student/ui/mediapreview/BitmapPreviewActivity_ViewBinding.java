/*
 * Binds BitmapPreviewActivity's views with ButterKnife: it looks up the recycler into
 * mBitmapPreviewRecycler and attaches a debounced click listener on the download button that calls
 * onViewClicked. The one-argument constructor binds against the window's decor view, and unbind
 * clears the target, the field and the listener, throwing if it is called a second time.
 */
package com.velrizo.cxedu.student.ui.mediapreview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huantansheng.easyphotos.ui.widget.PreviewRecyclerView;
import com.velrizo.cxedu.student.R;

public class BitmapPreviewActivity_ViewBinding implements Unbinder {
  private BitmapPreviewActivity target;

  /**
   * Holds the download button so unbind can detach its click listener.
   */
  private View view7f090091;

  @UiThread
  public BitmapPreviewActivity_ViewBinding(BitmapPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BitmapPreviewActivity_ViewBinding(final BitmapPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the view or it has another type.
    target.mBitmapPreviewRecycler = Utils.findRequiredViewAsType(source, R.id.bitmapPreviewRecycler, "field 'mBitmapPreviewRecycler'", PreviewRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bitmapPreviewDownloadButton, "method 'onViewClicked'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BitmapPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBitmapPreviewRecycler = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
