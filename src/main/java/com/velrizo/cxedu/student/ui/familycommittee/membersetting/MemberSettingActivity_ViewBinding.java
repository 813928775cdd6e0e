/*
 * Connects MemberSettingActivity to its layout: the constructor finds each required view by id
 * under the source view, casts it into the matching target field, and sends debounced clicks on
 * the add button to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the source. unbind clears those fields and the listener and may run only once per
 * binding.
 */
package com.velrizo.cxedu.student.ui.familycommittee.membersetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class MemberSettingActivity_ViewBinding implements Unbinder {
  private MemberSettingActivity target;

  /**
   * Kept so unbind can detach the click listener from the exact view it was set on.
   */
  private View mButtonView;

  @UiThread
  public MemberSettingActivity_ViewBinding(MemberSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSettingActivity_ViewBinding(final MemberSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberSettingRecycler, "field 'mRecycler'", RecyclerView.class);
    // Fetched as a plain view first because it is needed twice, for the field cast and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.familyCommitteeMemberSettingButton, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.familyCommitteeMemberSettingButton, "field 'mButton'", QMUIAlphaImageButton.class);
    mButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the add screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mPageLoadView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadView'", PageLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTopBar = null;
    target.mRecycler = null;
    target.mButton = null;
    target.mPageLoadView = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
