/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on four views
 * to its onViewClicked. The one-argument constructor looks views up from the window's decor view.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails while
 * binding. The four clicked views are also kept in fields so unbind can detach their listeners;
 * unbind nulls the target's view fields and can run only once per binding.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classactivityadd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassActivitiesAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already released.
   */
  private ClassActivitiesAddActivity target;

  /**
   * Task-add layout kept so unbind can remove its click listener.
   */
  private View view7f090124;

  /**
   * Start time layout kept for listener removal in unbind.
   */
  private View view7f090120;

  /**
   * End time layout kept for listener removal in unbind.
   */
  private View view7f09011b;

  /**
   * Submit button kept for listener removal in unbind; it has no field on the activity.
   */
  private View view7f090121;

  @UiThread
  public ClassActivitiesAddActivity_ViewBinding(
      ClassActivitiesAddActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivitiesAddActivity_ViewBinding(
      final ClassActivitiesAddActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mClassActivitiesAddPublisherLayout = Utils.findRequiredViewAsType(source, R.id.classActivitiesAddPublisherLayout, "field 'mClassActivitiesAddPublisherLayout'", CommonTitleContentView.class);
    target.mClassActivitiesAddPhoneLayout = Utils.findRequiredViewAsType(source, R.id.classActivitiesAddPhoneLayout, "field 'mClassActivitiesAddPhoneLayout'", CommonTitleContentView.class);
    target.mClassActivitiesAddEdit = Utils.findRequiredViewAsType(source, R.id.classActivitiesAddEdit, "field 'mClassActivitiesAddEdit'", EditText.class);
    target.mClassActivitiesAddRecycler = Utils.findRequiredViewAsType(source, R.id.classActivitiesAddRecycler, "field 'mClassActivitiesAddRecycler'", NestRecyclerView.class);
    target.classActivitiesAddSubmitLayout = Utils.findRequiredViewAsType(source, R.id.classActivitiesAddSubmitLayout, "field 'classActivitiesAddSubmitLayout'", RelativeLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    target.mClassActivitiesAddTitleLayout = Utils.findRequiredViewAsType(source, R.id.classActivitiesAddTitleLayout, "field 'mClassActivitiesAddTitleLayout'", CommonTitleEditView.class);
    // Looked up untyped first so the same view can be both cast into the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.classActivitiesAddTaskLayout, "field 'mClassActivitiesAddTaskLayout' and method 'onViewClicked'");
    target.mClassActivitiesAddTaskLayout = Utils.castView(view, R.id.classActivitiesAddTaskLayout, "field 'mClassActivitiesAddTaskLayout'", LinearLayout.class);
    view7f090124 = view;
    // The debouncing listener drops a second click that arrives before the main thread runs the
    // re-enable it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classActivitiesAddStartTimeLayout, "field 'mClassActivitiesAddStartTimeLayout' and method 'onViewClicked'");
    target.mClassActivitiesAddStartTimeLayout = Utils.castView(view, R.id.classActivitiesAddStartTimeLayout, "field 'mClassActivitiesAddStartTimeLayout'", CommonGroupItemLayout.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classActivitiesAddEndTimeLayout, "field 'mClassActivitiesAddEndTimeLayout' and method 'onViewClicked'");
    target.mClassActivitiesAddEndTimeLayout = Utils.castView(view, R.id.classActivitiesAddEndTimeLayout, "field 'mClassActivitiesAddEndTimeLayout'", CommonGroupItemLayout.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button only gets a listener; it is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.classActivitiesAddSubmitButton, "method 'onViewClicked'");
    view7f090121 = view;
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
    ClassActivitiesAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked released even if a later step throws.
    this.target = null;

    target.mTopBar = null;
    target.mClassActivitiesAddPublisherLayout = null;
    target.mClassActivitiesAddPhoneLayout = null;
    target.mClassActivitiesAddEdit = null;
    target.mClassActivitiesAddRecycler = null;
    target.classActivitiesAddSubmitLayout = null;
    target.mPageLoadingView = null;
    target.mClassActivitiesAddTitleLayout = null;
    target.mClassActivitiesAddTaskLayout = null;
    target.mClassActivitiesAddStartTimeLayout = null;
    target.mClassActivitiesAddEndTimeLayout = null;

    // Listeners are removed so the stored views no longer hold references to the activity.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
