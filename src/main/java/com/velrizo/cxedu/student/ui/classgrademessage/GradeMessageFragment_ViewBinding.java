/*
 * Connects GradeMessageFragment to its inflated layout in the Butter Knife style. The constructor
 * finds each required view by id, assigns it to the fragment's fields and sends clicks on the add
 * button to onViewClicked. unbind reverses this by clearing the fields and the click listener, and
 * it can run only once per binding.
 */
package com.velrizo.cxedu.student.ui.classgrademessage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.IndicatorLayout;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class GradeMessageFragment_ViewBinding implements Unbinder {
  private GradeMessageFragment target;

  /**
   * Keeps a reference to the add button so unbind can remove its listener.
   */
  private View view7f090313;

  @UiThread
  public GradeMessageFragment_ViewBinding(final GradeMessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has a different type, so a
    // missing view is caught when binding rather than on first use.
    target.mGradeNameTextView = Utils.findRequiredViewAsType(source, R.id.gradeMessageNameTextView, "field 'mGradeNameTextView'", TextView.class);
    target.mGradeInfoRecycler = Utils.findRequiredViewAsType(source, R.id.gradeMessageInfoRecycler, "field 'mGradeInfoRecycler'", RecyclerView.class);
    target.mGradeInfoIndicator = Utils.findRequiredViewAsType(source, R.id.gradeMessageInfoIndicator, "field 'mGradeInfoIndicator'", IndicatorLayout.class);
    target.mRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mRefreshRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    view = Utils.findRequiredView(source, R.id.gradeMessageAddImageButton, "method 'onViewClicked'");
    view7f090313 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the bind
    // screen twice.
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
    GradeMessageFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeNameTextView = null;
    target.mGradeInfoRecycler = null;
    target.mGradeInfoIndicator = null;
    target.mRefreshRecycler = null;
    target.mRefreshLayout = null;
    target.mPageLoadingView = null;

    // Removing the listener stops the button from holding a reference to the fragment after
    // unbinding.
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
  }
}
