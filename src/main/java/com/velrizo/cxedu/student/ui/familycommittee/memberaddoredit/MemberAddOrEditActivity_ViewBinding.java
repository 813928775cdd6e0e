/*
 * Binds MemberAddOrEditActivity's fields to views from its layout and routes clicks on the member
 * row, permission row, remove button and submit button to onViewClicked. The constructor looks up
 * each ID, checks it against the field's type and keeps the four clickable views so unbind can
 * detach their listeners. unbind then nulls every bound field on the activity and may run only
 * once.
 */
package com.velrizo.cxedu.student.ui.familycommittee.memberaddoredit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class MemberAddOrEditActivity_ViewBinding implements Unbinder {
  private MemberAddOrEditActivity target;

  /**
   * The four clickable views are held here, apart from the activity's fields, so unbind can still
   * reach them after it nulls the target.
   */
  private View familyCommitteeMemberAddOrEditMemberContainerView;

  private View familyCommitteeMemberAddOrEditPermissionContainerView;

  private View familyCommitteeMemberAddOrEditRemoveButtonView;

  private View familyCommitteeMemberAddOrEditSubmitButtonView;

  @UiThread
  public MemberAddOrEditActivity_ViewBinding(MemberAddOrEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAddOrEditActivity_ViewBinding(final MemberAddOrEditActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the ID is absent or the view is not of the given
    // class; the quoted text names the field in that message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mMemberTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberAddOrEditMemberTextView, "field 'mMemberTextView'", TextView.class);
    target.nMemberArrowImageView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberAddOrEditMemberArrowImage, "field 'nMemberArrowImageView'", ImageView.class);
    // One lookup serves both the field and the click handler: castView checks the type of the view
    // already found instead of searching again.
    view = Utils.findRequiredView(source, R.id.familyCommitteeMemberAddOrEditMemberContainer, "field 'mMemberContainer' and method 'onViewClicked'");
    target.mMemberContainer = Utils.castView(view, R.id.familyCommitteeMemberAddOrEditMemberContainer, "field 'mMemberContainer'", LinearLayout.class);
    familyCommitteeMemberAddOrEditMemberContainerView = view;
    // The debouncing listener drops a click that lands before it is re-enabled on the main thread,
    // so a very fast double tap opens one picker or sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPermissionTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberAddOrEditPermissionTextView, "field 'mPermissionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.familyCommitteeMemberAddOrEditPermissionContainer, "field 'mPermissionContainer' and method 'onViewClicked'");
    target.mPermissionContainer = Utils.castView(view, R.id.familyCommitteeMemberAddOrEditPermissionContainer, "field 'mPermissionContainer'", LinearLayout.class);
    familyCommitteeMemberAddOrEditPermissionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.familyCommitteeMemberAddOrEditRemoveButton, "field 'mRemoveButton' and method 'onViewClicked'");
    target.mRemoveButton = Utils.castView(view, R.id.familyCommitteeMemberAddOrEditRemoveButton, "field 'mRemoveButton'", QMUIAlphaButton.class);
    familyCommitteeMemberAddOrEditRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.familyCommitteeMemberAddOrEditSubmitButton, "field 'mSubmitButton' and method 'onViewClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.familyCommitteeMemberAddOrEditSubmitButton, "field 'mSubmitButton'", QMUIAlphaButton.class);
    familyCommitteeMemberAddOrEditSubmitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two IDs are required as well, so the activity's layout must contain them or binding
    // throws.
    target.reportDetailReceiveRefuseContainer = Utils.findRequiredViewAsType(source, R.id.reportDetailReceiveRefuseContainer, "field 'reportDetailReceiveRefuseContainer'", LinearLayout.class);
    target.reportDetailBottomContainer = Utils.findRequiredViewAsType(source, R.id.reportDetailBottomContainer, "field 'reportDetailBottomContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAddOrEditActivity target = this.target;
    // target is read and nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields fails with a null reference rather than reaching a view
    // from the old layout.
    target.mTopBar = null;
    target.mMemberTextView = null;
    target.nMemberArrowImageView = null;
    target.mMemberContainer = null;
    target.mPermissionTextView = null;
    target.mPermissionContainer = null;
    target.mRemoveButton = null;
    target.mSubmitButton = null;
    target.reportDetailReceiveRefuseContainer = null;
    target.reportDetailBottomContainer = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from calling
    // back into it.
    familyCommitteeMemberAddOrEditMemberContainerView.setOnClickListener(null);
    familyCommitteeMemberAddOrEditMemberContainerView = null;
    familyCommitteeMemberAddOrEditPermissionContainerView.setOnClickListener(null);
    familyCommitteeMemberAddOrEditPermissionContainerView = null;
    familyCommitteeMemberAddOrEditRemoveButtonView.setOnClickListener(null);
    familyCommitteeMemberAddOrEditRemoveButtonView = null;
    familyCommitteeMemberAddOrEditSubmitButtonView.setOnClickListener(null);
    familyCommitteeMemberAddOrEditSubmitButtonView = null;
  }
}
