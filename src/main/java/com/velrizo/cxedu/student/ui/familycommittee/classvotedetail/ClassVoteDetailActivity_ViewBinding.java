/*
 * Wires the activity's view fields to views found by id under a root view, and routes submit
 * button clicks to onViewClicked; unbind undoes both. The one-argument constructor uses the
 * window's decor view as that root, so the activity's layout must already be set. Every lookup is
 * required, so a missing id or a view of the wrong type makes binding throw at once.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvotedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassVoteDetailActivity_ViewBinding implements Unbinder {
  private ClassVoteDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set on the submit button.
   */
  private View view7f09017f;

  @UiThread
  public ClassVoteDetailActivity_ViewBinding(ClassVoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassVoteDetailActivity_ViewBinding(final ClassVoteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mClassVoteDetailTitleTextView = Utils.findRequiredViewAsType(source, R.id.classVoteDetailTitleTextView, "field 'mClassVoteDetailTitleTextView'", TextView.class);
    target.mClassVoteDetailRecycler = Utils.findRequiredViewAsType(source, R.id.classVoteDetailRecycler, "field 'mClassVoteDetailRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.classVoteDetailSubmitButton, "field 'mClassVoteDetailSubmitButton' and method 'onViewClicked'");
    target.mClassVoteDetailSubmitButton = Utils.castView(view, R.id.classVoteDetailSubmitButton, "field 'mClassVoteDetailSubmitButton'", QMUIAlphaButton.class);
    view7f09017f = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not submit the vote twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassVoteDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener lets the views be released with the activity.
    target.mTopBar = null;
    target.mClassVoteDetailTitleTextView = null;
    target.mClassVoteDetailRecycler = null;
    target.mClassVoteDetailSubmitButton = null;

    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
  }
}
