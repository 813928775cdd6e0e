/*
 * Connects MemberWithNormalActivity to its layout. The constructor looks up each required view by
 * id under the source view, which defaults to the window's decor view, and casts it into the
 * matching activity field. Clicks on the confirm button go through a debouncing listener to
 * onViewClicked. unbind clears every bound field and detaches that listener, and a second call
 * throws because the target is already gone.
 */
package com.velrizo.cxedu.student.ui.familycommittee.memeberwithnormal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class MemberWithNormalActivity_ViewBinding implements Unbinder {
  private MemberWithNormalActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view instance that received it.
   */
  private View mConfirmButtonView;

  @UiThread
  public MemberWithNormalActivity_ViewBinding(MemberWithNormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberWithNormalActivity_ViewBinding(final MemberWithNormalActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", EditText.class);
    target.mSearchEditContainer = Utils.findRequiredViewAsType(source, R.id.searchEditContainer, "field 'mSearchEditContainer'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberWithNormalRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mCountLayout = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberWithNormalCountLayout, "field 'mCountLayout'", CommonTitleContentView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.memberWithNormalBottomContainer, "field 'mBottomContainer'", LinearLayout.class);
    // Found as a plain view because it serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.familyCommitteeMemberWithNormalConfirmButton, "field 'mConfirmButton' and method 'onViewClicked'");
    target.mConfirmButton = Utils.castView(view, R.id.familyCommitteeMemberWithNormalConfirmButton, "field 'mConfirmButton'", QMUIAlphaButton.class);
    mConfirmButtonView = view;
    // Debouncing stops a burst of taps from running the confirm handler more than once before the
    // screen finishes.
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
    MemberWithNormalActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws instead of
    // silently clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any unbind call after this point fails at the check
    // above.
    this.target = null;

    target.mTopBar = null;
    target.mSearchEditText = null;
    target.mSearchEditContainer = null;
    target.mRecycler = null;
    target.mCountLayout = null;
    target.mPageLoadingView = null;
    target.mBottomContainer = null;
    target.mConfirmButton = null;

    // Removing the listener drops its captured reference to the activity along with the cleared
    // fields.
    mConfirmButtonView.setOnClickListener(null);
    mConfirmButtonView = null;
  }
}
