/*
 * Connects RemarkActivity's annotated fields and its submit click to views in the layout, and
 * undoes that on unbind. The constructor resolves each view by id under the given root, and unbind
 * clears the fields and the listener so the views are no longer referenced from here.
 */
package com.velrizo.cxedu.student.ui.familycommittee.remark;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View remarkSubmitButton;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.remarkEdit, "field 'mRemarkEdit'", EditText.class);
    target.mPictureAddDisplayRecycler = Utils.findRequiredViewAsType(source, R.id.pictureAddDisplayRecycler, "field 'mPictureAddDisplayRecycler'", MediaGridAddDeleteRecyclerView.class);
    // The text names the bound method in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.remarkSubmitButton, "method 'onViewClicked'");
    remarkSubmitButton = view;
    // The debouncing listener ignores taps that come in quick succession, so a burst of taps calls
    // onViewClicked once.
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
    RemarkActivity target = this.target;
    // A second unbind is rejected, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRemarkEdit = null;
    target.mPictureAddDisplayRecycler = null;

    remarkSubmitButton.setOnClickListener(null);
    remarkSubmitButton = null;
  }
}
