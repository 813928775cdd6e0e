/*
 * Connects the @BindView fields and the @OnClick handler of StudentLeaveDetailActivity to the
 * views in its layout. The constructor looks up every view under the source root, and Utils throws
 * if a required id is absent or has the wrong type. It also wires the leave and return images to
 * call onViewClicked. unbind may run only once: it clears the target, nulls every bound field and
 * detaches both click listeners so the views stop referencing the activity.
 */
package com.velrizo.cxedu.student.ui.studentleavedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class StudentLeaveDetailActivity_ViewBinding implements Unbinder {
  private StudentLeaveDetailActivity target;

  /**
   * Holds the leave image view so that unbind can remove its click listener.
   */
  private View view7f090428;

  /**
   * Holds the return image view for the same reason.
   */
  private View view7f090430;

  @UiThread
  public StudentLeaveDetailActivity_ViewBinding(StudentLeaveDetailActivity target) {
    // Binding an activity uses its window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentLeaveDetailActivity_ViewBinding(final StudentLeaveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string naming each field goes into the error Utils raises when a view is
    // missing or has another type.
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
    // The image is fetched as a plain View first because the same reference also receives the
    // click listener, and it is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.studentLeaveDetailLeaveImageView, "field 'mStudentLeaveDetailLeaveImageView' and method 'onViewClicked'");
    target.mStudentLeaveDetailLeaveImageView = Utils.castView(view, R.id.studentLeaveDetailLeaveImageView, "field 'mStudentLeaveDetailLeaveImageView'", ImageView.class);
    view7f090428 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStudentLeaveDetailReturnTimeView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailReturnTimeView, "field 'mStudentLeaveDetailReturnTimeView'", CommonTitleContentView.class);
    view = Utils.findRequiredView(source, R.id.studentLeaveDetailReturnImageView, "field 'mStudentLeaveDetailReturnImageView' and method 'onViewClicked'");
    target.mStudentLeaveDetailReturnImageView = Utils.castView(view, R.id.studentLeaveDetailReturnImageView, "field 'mStudentLeaveDetailReturnImageView'", ImageView.class);
    view7f090430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStudentLeaveDetailLeaveLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailLeaveLayout, "field 'mStudentLeaveDetailLeaveLayout'", LinearLayout.class);
    target.mStudentLeaveDetailReturnLayout = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailReturnLayout, "field 'mStudentLeaveDetailReturnLayout'", LinearLayout.class);
    target.mStatusImageView = Utils.findRequiredViewAsType(source, R.id.studentLeaveDetailStatusImageView, "field 'mStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any repeat call fails at the check
    // above.
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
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

    // Listeners are removed last; they capture target and would otherwise keep it reachable from
    // the views.
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f090430.setOnClickListener(null);
    view7f090430 = null;
  }
}
