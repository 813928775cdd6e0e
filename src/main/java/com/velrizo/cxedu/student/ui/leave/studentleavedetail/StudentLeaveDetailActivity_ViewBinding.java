/*
 * Connects StudentLeaveDetailActivity's view fields to views found in a layout, and wires three
 * clickable views to its onViewClicked handler. unbind reverses all of it. The one-argument
 * constructor passes the window's decor view to the two-argument one, so every lookup searches the
 * whole window. The three view7f fields keep the clickable views so unbind can detach their
 * listeners after the activity's fields are nulled. Binding happens once per instance; unbind
 * clears target first, so a second call fails.
 */
package com.velrizo.cxedu.student.ui.leave.studentleavedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class StudentLeaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats null as the sign of a repeated unbind.
   */
  private StudentLeaveDetailActivity target;

  /**
   * Leave image view, kept so unbind can remove its click listener even though the matching
   * activity field is nulled first.
   */
  private View view7f090582;

  /**
   * Return image view, kept for the same listener cleanup in unbind.
   */
  private View view7f09058a;

  /**
   * Trace add button, kept for the same listener cleanup in unbind.
   */
  private View view7f090591;

  @UiThread
  public StudentLeaveDetailActivity_ViewBinding(StudentLeaveDetailActivity target) {
    // The content view must already be set; otherwise the decor view holds none of these ids and
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentLeaveDetailActivity_ViewBinding(final StudentLeaveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is missing or the view has
    // another type, with the quoted description in the message. A layout that drops one of these
    // ids therefore crashes at bind time rather than later.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailNameView, "field 'mNameView'", CommonTitleContentView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailStartTimeView, "field 'mStartTimeView'", CommonTitleContentView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailEndTimeView, "field 'mEndTimeView'", CommonTitleContentView.class);
    target.mTimeLongView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailTimeLongView, "field 'mTimeLongView'", CommonTitleContentView.class);
    target.mSponsorView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailSponsorView, "field 'mSponsorView'", CommonTitleContentView.class);
    target.mReasonView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailReasonView, "field 'mReasonView'", CommonTitleContentView.class);
    target.mStudentLeaveDetailAuditResultView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailAuditResultView, "field 'mStudentLeaveDetailAuditResultView'", CommonTitleContentView.class);
    target.mStudentLeaveDetailOpinionView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailOpinionView, "field 'mStudentLeaveDetailOpinionView'", CommonTitleContentView.class);
    target.mStudentLeaveDetailAuditTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailAuditTimeView, "field 'mStudentLeaveDetailAuditTimeView'", CommonTitleContentView.class);
    target.mStudentLeaveDetailOpinionLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailOpinionLayout, "field 'mStudentLeaveDetailOpinionLayout'", LinearLayout.class);
    target.mStudentLeaveDetailNoNeedOpinionLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailNoNeedOpinionLayout, "field 'mStudentLeaveDetailNoNeedOpinionLayout'", LinearLayout.class);
    target.mStudentLeaveDetailLeaveTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailLeaveTimeView, "field 'mStudentLeaveDetailLeaveTimeView'", CommonTitleContentView.class);
    // Clickable views are first found as plain View, so the same object can be cast into the field
    // and also given the listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.studentLeaveDetailLeaveImageView, "field 'mStudentLeaveDetailLeaveImageView' and method 'onViewClicked'");
    target.mStudentLeaveDetailLeaveImageView = Utils.castView(view, R.id.studentLeaveDetailLeaveImageView, "field 'mStudentLeaveDetailLeaveImageView'", ImageView.class);
    view7f090582 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled. It passes the tapped view on, so the shared onViewClicked receives which view was
    // clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStudentLeaveDetailReturnTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailReturnTimeView, "field 'mStudentLeaveDetailReturnTimeView'", CommonTitleContentView.class);
    view = Utils.findRequiredView(source, R.id.studentLeaveDetailReturnImageView, "field 'mStudentLeaveDetailReturnImageView' and method 'onViewClicked'");
    target.mStudentLeaveDetailReturnImageView = Utils.castView(view, R.id.studentLeaveDetailReturnImageView, "field 'mStudentLeaveDetailReturnImageView'", ImageView.class);
    view7f09058a = view;
    // Same pattern as the leave image: field, kept reference and listener all point at one view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStudentLeaveDetailLeaveLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailLeaveLayout, "field 'mStudentLeaveDetailLeaveLayout'", LinearLayout.class);
    target.mStudentLeaveDetailReturnLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailReturnLayout, "field 'mStudentLeaveDetailReturnLayout'", LinearLayout.class);
    target.mStatusImageView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailStatusImageView, "field 'mStatusImageView'", ImageView.class);
    // The add button shares onViewClicked with both images, so anything that tells them apart must
    // come from the view passed in.
    view = Utils.findRequiredView(source, R.id.studentLeaveDetailTraceAddButton, "field 'mTraceAddButton' and method 'onViewClicked'");
    target.mTraceAddButton = Utils.castView(view, R.id.studentLeaveDetailTraceAddButton, "field 'mTraceAddButton'", QMUIAlphaButton.class);
    view7f090591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTraceRecycler = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailTraceRecycler, "field 'mTraceRecycler'", NestRecyclerView.class);
    target.mTraceLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailTraceLayout, "field 'mTraceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveDetailActivity target = this.target;
    // Because target is cleared before anything else, any later call reaches this check and throws
    // instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view hierarchy.
    target.mTopBar = null;
    target.mNameView = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.mTimeLongView = null;
    target.mSponsorView = null;
    target.mReasonView = null;
    target.mStudentLeaveDetailAuditResultView = null;
    target.mStudentLeaveDetailOpinionView = null;
    target.mStudentLeaveDetailAuditTimeView = null;
    target.mStudentLeaveDetailOpinionLayout = null;
    target.mStudentLeaveDetailNoNeedOpinionLayout = null;
    target.mStudentLeaveDetailLeaveTimeView = null;
    target.mStudentLeaveDetailLeaveImageView = null;
    target.mStudentLeaveDetailReturnTimeView = null;
    target.mStudentLeaveDetailReturnImageView = null;
    target.mStudentLeaveDetailLeaveLayout = null;
    target.mStudentLeaveDetailReturnLayout = null;
    target.mStatusImageView = null;
    target.mTraceAddButton = null;
    target.mTraceRecycler = null;
    target.mTraceLayout = null;

    // Listeners are removed because each anonymous listener captures target. Otherwise a view that
    // outlives the activity would keep the activity reachable.
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
    view7f09058a.setOnClickListener(null);
    view7f09058a = null;
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
  }
}
