/*
 * Connects the fragment's four annotated fields to views in its layout and routes clicks on three
 * layouts to onViewClicked. The constructor looks up each view, failing if a required id is absent
 * or has the wrong type, and keeps the three clickable views so unbind can later remove their
 * listeners. unbind clears the fragment's fields and those listeners and may be called only once.
 */
package com.velrizo.cxedu.student.ui.homeschoollink;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class HomeSchoolLinkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private HomeSchoolLinkFragment target;

  private View homeSchoolLinkGroupLayoutView;

  private View homeSchoolLinkMailLayoutView;

  private View searchGuideLayoutView;

  @UiThread
  public HomeSchoolLinkFragment_ViewBinding(final HomeSchoolLinkFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or of another
    // type.
    target.mHomeSchoolLinkNameTextView = Utils.findRequiredViewAsType(source, R.id.homeSchoolLinkNameTextView, "field 'mHomeSchoolLinkNameTextView'", TextView.class);
    target.mHomeSchoolLinkRecycler = Utils.findRequiredViewAsType(source, R.id.homeSchoolLinkRecycler, "field 'mHomeSchoolLinkRecycler'", RecyclerView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.homeSchoolLinkTopBarLayout, "field 'mTopBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.homeSchoolLinkGroupLayout, "method 'onViewClicked'");
    homeSchoolLinkGroupLayoutView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeSchoolLinkMailLayout, "method 'onViewClicked'");
    homeSchoolLinkMailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchGuideLayout, "method 'onViewClicked'");
    searchGuideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSchoolLinkFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSchoolLinkNameTextView = null;
    target.mHomeSchoolLinkRecycler = null;
    target.mPageLoadingView = null;
    target.mTopBarLayout = null;

    // Removing the listeners drops their references to the fragment before the views themselves
    // are released.
    homeSchoolLinkGroupLayoutView.setOnClickListener(null);
    homeSchoolLinkGroupLayoutView = null;
    homeSchoolLinkMailLayoutView.setOnClickListener(null);
    homeSchoolLinkMailLayoutView = null;
    searchGuideLayoutView.setOnClickListener(null);
    searchGuideLayoutView = null;
  }
}
