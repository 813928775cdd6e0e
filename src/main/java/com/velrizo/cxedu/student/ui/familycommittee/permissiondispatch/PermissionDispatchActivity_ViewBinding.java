/*
 * Binds the activity's annotated view fields and click handlers to views looked up by id, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor fills each field, failing if a required view is missing or has the
 * wrong type. It also routes clicks on the all-switch row and the submit button to onViewClicked.
 * The two clickable views are kept in fields so unbind can detach their listeners.
 */
package com.velrizo.cxedu.student.ui.familycommittee.permissiondispatch;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class PermissionDispatchActivity_ViewBinding implements Unbinder {
  private PermissionDispatchActivity target;

  private View view7f0902cc;
  private View view7f0902cf;

  @UiThread
  public PermissionDispatchActivity_ViewBinding(PermissionDispatchActivity target) {
    // The window's decor view must already hold the inflated layout, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionDispatchActivity_ViewBinding(
      final PermissionDispatchActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    // The description string names the field and method only for the error message thrown when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.familyCommitteeMemberPermissionDispatchAllLayout, "field 'mAllLayout' and method 'onViewClicked'");
    target.mAllLayout = Utils.castView(view, R.id.familyCommitteeMemberPermissionDispatchAllLayout, "field 'mAllLayout'", CommonGroupItemLayout.class);
    view7f0902cc = view;
    // DebouncingOnClickListener drops further clicks posted before the first one is handled, so a
    // fast double tap cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberPermissionDispatchRecycler, "field 'mRecycler'", NestRecyclerView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberPermissionDispatchSubmitContainer, "field 'mBottomContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.familyCommitteeMemberPermissionDispatchSubmitButton, "method 'onViewClicked'");
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDispatchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mAllLayout = null;
    target.mRecycler = null;
    target.mPageLoadingView = null;
    target.mBottomContainer = null;

    // Detaching the listeners drops their references back to the activity.
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
  }
}
