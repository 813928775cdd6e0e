/*
 * Links ClassActivitiesActivity's annotated fields and its click handler to views in the inflated
 * layout, and detaches them again. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor looks up each id under the given root, throws an exception
 * naming the field if a view is missing or of the wrong type, and attaches the click listener.
 * unbind may run only once per binding.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassActivitiesActivity_ViewBinding implements Unbinder {
  private ClassActivitiesActivity target;

  /**
   * Kept so that unbind can remove the listener from the same button.
   */
  private View classActivitiesFloatButtonView;

  @UiThread
  public ClassActivitiesActivity_ViewBinding(ClassActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivitiesActivity_ViewBinding(final ClassActivitiesActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mClassActivitiesTabView = Utils.findRequiredViewAsType(source, R.id.classActivitiesTabView, "field 'mClassActivitiesTabView'", QMUITabSegment.class);
    target.mClassActivitiesViewPager = Utils.findRequiredViewAsType(source, R.id.classActivitiesViewPager, "field 'mClassActivitiesViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.classActivitiesFloatButton, "field 'mClassActivitiesFloatButton' and method 'onViewClicked'");
    target.mClassActivitiesFloatButton = Utils.castView(view, R.id.classActivitiesFloatButton, "field 'mClassActivitiesFloatButton'", QMUIAlphaImageButton.class);
    classActivitiesFloatButtonView = view;
    // The debouncing listener drops a click that arrives right after an accepted one, so a double
    // tap does not open the add screen twice.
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
    ClassActivitiesActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mClassActivitiesTabView = null;
    target.mClassActivitiesViewPager = null;
    target.mClassActivitiesFloatButton = null;

    // Removing the listener drops the button's reference to the target, so the view no longer
    // holds the activity after unbinding.
    classActivitiesFloatButtonView.setOnClickListener(null);
    classActivitiesFloatButtonView = null;
  }
}
