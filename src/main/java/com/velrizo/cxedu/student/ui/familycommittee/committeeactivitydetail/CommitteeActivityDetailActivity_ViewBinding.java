/*
 * Binds the detail screen's view fields to views found by id under a given root, and wires the
 * sign-up button to onViewClicked. Each lookup requires the view to exist and to have the stated
 * type, and the message string names the field in the error. unbind clears every field and the
 * click listener, and it may run only once.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitydetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CommitteeActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CommitteeActivityDetailActivity target;

  /**
   * Kept so unbind can remove the listener after the target's fields are cleared.
   */
  private View signUpButtonView;

  @UiThread
  public CommitteeActivityDetailActivity_ViewBinding(CommitteeActivityDetailActivity target) {
    // Uses the window's decor view as root, so every id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitteeActivityDetailActivity_ViewBinding(final CommitteeActivityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.activityCommitteeDetailNameLayout, "field 'mNameLayout'", CommonTitleContentView.class);
    target.mPublisherLayout = Utils.findRequiredViewAsType(source, R.id.activityCommitteeDetailPublisherLayout, "field 'mPublisherLayout'", CommonTitleContentView.class);
    target.mStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.activityCommitteeDetailStartTimeLayout, "field 'mStartTimeLayout'", CommonGroupItemLayout.class);
    target.mEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.activityCommitteeDetailEndTimeLayout, "field 'mEndTimeLayout'", CommonGroupItemLayout.class);
    target.mDescribeTextView = Utils.findRequiredViewAsType(source, R.id.activityCommitteeDetailDescribeTextView, "field 'mDescribeTextView'", TextView.class);
    target.mMediaRecycler = Utils.findRequiredViewAsType(source, R.id.activityCommitteeDetailMediaRecycler, "field 'mMediaRecycler'", MediaGridAddDeleteRecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.activityCommitteeDetailRecycler, "field 'mRecycler'", NestRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activityCommitteeDetailRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadView'", PageLoadView.class);
    target.mSignUpContainer = Utils.findRequiredViewAsType(source, R.id.activityCommitteeDetailSignUpContainer, "field 'mSignUpContainer'", RelativeLayout.class);
    // Found once as a plain View, so the same object gets both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.activityCommitteeDetailSignUpButton, "field 'mSignUpButton' and method 'onViewClicked'");
    target.mSignUpButton = Utils.castView(view, R.id.activityCommitteeDetailSignUpButton, "field 'mSignUpButton'", QMUIAlphaButton.class);
    signUpButtonView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which limits stacked sign-up dialogs.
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
    CommitteeActivityDetailActivity target = this.target;
    // A second call throws instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mNameLayout = null;
    target.mPublisherLayout = null;
    target.mStartTimeLayout = null;
    target.mEndTimeLayout = null;
    target.mDescribeTextView = null;
    target.mMediaRecycler = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mPageLoadView = null;
    target.mSignUpContainer = null;
    target.mSignUpButton = null;

    // Removing the listener means the button no longer calls back into a screen whose bindings are
    // gone.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
