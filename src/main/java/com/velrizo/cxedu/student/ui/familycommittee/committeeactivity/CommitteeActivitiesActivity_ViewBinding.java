/*
 * Connects CommitteeActivitiesActivity to its layout. The constructor finds the top bar and the
 * add button by id, writes them into the activity's fields and sends add-button clicks to
 * onViewClicked. unbind reverses all of this.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CommitteeActivitiesActivity_ViewBinding implements Unbinder {
  private CommitteeActivitiesActivity target;

  private View mAddButtonView;

  @UiThread
  public CommitteeActivitiesActivity_ViewBinding(CommitteeActivitiesActivity target) {
    // This form searches the window's decor view, so the activity's layout must already be set
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitteeActivitiesActivity_ViewBinding(final CommitteeActivitiesActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    // The button view is also kept in its own field, so unbind can remove its listener after the
    // activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.committeeActivityListAddButton, "field 'mAddButton' and method 'onViewClicked'");
    target.mAddButton = Utils.castView(view, R.id.committeeActivityListAddButton, "field 'mAddButton'", QMUIAlphaImageButton.class);
    mAddButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the add screen only once.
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
    CommitteeActivitiesActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mAddButton = null;

    mAddButtonView.setOnClickListener(null);
    mAddButtonView = null;
  }
}
