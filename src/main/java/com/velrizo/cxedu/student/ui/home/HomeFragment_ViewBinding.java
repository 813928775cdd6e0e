/*
 * Wires the home screen's views into a HomeFragment and sends clicks back to it. The constructor
 * looks up each view by id in the inflated source and stores twelve of them on the fragment's
 * fields. It also gives four views debouncing click listeners that all call the same
 * onViewClicked. unbind must run once, after construction, to release those references and
 * listeners.
 */
package com.velrizo.cxedu.student.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and uses that null to detect a second call.
   */
  private HomeFragment target;

  /**
   * The binding keeps its own references to the four clickable views so unbind can remove their
   * listeners.
   */
  private View curriculumButtonView;
  private View tipsLayoutView;
  private View signGiftButtonView;
  private View timeTableStatusLayoutView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.gradeNameTextView, "field 'mNameTextView'", TextView.class);
    target.mSchoolNameTextView = Utils.findRequiredViewAsType(source, R.id.mineWelcomeHint, "field 'mSchoolNameTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'mDateTextView'", TextView.class);
    target.mWeekTextView = Utils.findRequiredViewAsType(source, R.id.weekTextView, "field 'mWeekTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'mTimeTextView'", TextView.class);
    // The view is looked up untyped first, so one reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.curriculumButton, "field 'mCurriculumButton' and method 'onViewClicked'");
    target.mCurriculumButton = Utils.castView(view, R.id.curriculumButton, "field 'mCurriculumButton'", QMUIAlphaImageButton.class);
    curriculumButtonView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread. All four listeners pass the clicked view, so onViewClicked must tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipsContentViewFlipper = Utils.findRequiredViewAsType(source, R.id.tipsContentViewFlipper, "field 'mTipsContentViewFlipper'", ViewFlipper.class);
    target.mFunctionRecyclerView = Utils.findRequiredViewAsType(source, R.id.functionRecyclerView, "field 'mFunctionRecyclerView'", RecyclerView.class);
    target.mNoticeRecyclerView = Utils.findRequiredViewAsType(source, R.id.noticeRecyclerView, "field 'mNoticeRecyclerView'", RecyclerView.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.statusContainer, "field 'statusContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tipsLayout, "field 'tipsLayout' and method 'onViewClicked'");
    target.tipsLayout = Utils.castView(view, R.id.tipsLayout, "field 'tipsLayout'", LinearLayout.class);
    tipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusViewFlipper = Utils.findRequiredViewAsType(source, R.id.statusViewFlipper, "field 'mStatusViewFlipper'", ViewFlipper.class);
    // Bound only for its click. No fragment field gets this view, so signGiftButtonView is the
    // only handle unbind has.
    view = Utils.findRequiredView(source, R.id.signGiftButton, "method 'onViewClicked'");
    signGiftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeTableStatusLayout, "method 'onViewClicked'");
    timeTableStatusLayoutView = view;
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
    HomeFragment target = this.target;
    // A second call fails here, and clearing this.target first keeps the guard in place even if a
    // later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the fragment holds no reference to the old
    // views.
    target.mNameTextView = null;
    target.mSchoolNameTextView = null;
    target.mDateTextView = null;
    target.mWeekTextView = null;
    target.mTimeTextView = null;
    target.mCurriculumButton = null;
    target.mTipsContentViewFlipper = null;
    target.mFunctionRecyclerView = null;
    target.mNoticeRecyclerView = null;
    target.statusContainer = null;
    target.tipsLayout = null;
    target.mStatusViewFlipper = null;

    // Listeners are detached through the binding's own references, and each reference is then
    // dropped.
    curriculumButtonView.setOnClickListener(null);
    curriculumButtonView = null;
    tipsLayoutView.setOnClickListener(null);
    tipsLayoutView = null;
    signGiftButtonView.setOnClickListener(null);
    signGiftButtonView = null;
    timeTableStatusLayoutView.setOnClickListener(null);
    timeTableStatusLayoutView = null;
  }
}
