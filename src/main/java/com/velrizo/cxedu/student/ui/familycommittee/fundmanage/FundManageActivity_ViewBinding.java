/*
 * Connects FundManageActivity to its inflated views. The constructor looks up the top bar into
 * mTopBar and gives each of the three layouts a click listener that forwards to onViewClicked,
 * keeping those views in fields. unbind reverses all of this and may run only once per binding.
 */
package com.velrizo.cxedu.student.ui.familycommittee.fundmanage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class FundManageActivity_ViewBinding implements Unbinder {
  private FundManageActivity target;

  private View fundManageRecordLayoutView;

  private View fundManageCollectionLayoutView;

  private View fundManageApplyLayoutView;

  @UiThread
  public FundManageActivity_ViewBinding(FundManageActivity target) {
    // With only an activity, the search root is its window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundManageActivity_ViewBinding(final FundManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    // findRequiredView throws if the ID is missing from the layout; the quoted text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.fundManageRecordLayout, "method 'onViewClicked'");
    fundManageRecordLayoutView = view;
    // The debouncing listener drops a click that lands before the listener is re-enabled on the
    // main thread, so a very fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fundManageCollectionLayout, "method 'onViewClicked'");
    fundManageCollectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fundManageApplyLayout, "method 'onViewClicked'");
    fundManageApplyLayoutView = view;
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
    FundManageActivity target = this.target;
    // target is read and nulled first, so a second call throws; removing the listeners stops the
    // kept views from calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    fundManageRecordLayoutView.setOnClickListener(null);
    fundManageRecordLayoutView = null;
    fundManageCollectionLayoutView.setOnClickListener(null);
    fundManageCollectionLayoutView = null;
    fundManageApplyLayoutView.setOnClickListener(null);
    fundManageApplyLayoutView = null;
  }
}
