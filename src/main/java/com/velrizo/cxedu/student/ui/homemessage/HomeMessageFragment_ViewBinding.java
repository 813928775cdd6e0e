/*
 * Looks up the home message fragment's views in its inflated layout by id, stores them in the
 * fragment's fields, and sends clicks on four of them to the fragment's single onViewClicked
 * handler. The constructor must run on the UI thread with the fragment's root view as source. The
 * four clickable views are also held in this object's own fields, so unbind can detach their
 * listeners without going through the fragment. unbind then clears every field and listener. It
 * works only once: a second call finds the target already null and throws.
 */
package com.velrizo.cxedu.student.ui.homemessage;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class HomeMessageFragment_ViewBinding implements Unbinder {
  private HomeMessageFragment target;

  /**
   * Held so unbind can remove the click listener; the fragment's mCurriculumButton field is
   * cleared separately.
   */
  private View curriculumButtonView;

  private View tipsLayoutView;

  /**
   * The sign-gift button and the timetable status layout have no field in the fragment, so this
   * reference and the next are the only ones kept, used just to detach their listeners.
   */
  private View signGiftButtonView;

  private View timeTableStatusLayoutView;

  @UiThread
  public HomeMessageFragment_ViewBinding(final HomeMessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not the stated class, so a layout change that drops or retypes one of these ids
    // fails here at binding time rather than later.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.homeMessageNameTextView, "field 'mNameTextView'", TextView.class);
    target.mSchoolNameTextView = Utils.findRequiredViewAsType(source, R.id.homeMessageWelcomeHint, "field 'mSchoolNameTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.homeMessageDateTextView, "field 'mDateTextView'", TextView.class);
    target.mWeekTextView = Utils.findRequiredViewAsType(source, R.id.homeMessageWeekTextView, "field 'mWeekTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.homeMessageTimeTextView, "field 'mTimeTextView'", TextView.class);
    // Found as a plain View first so one reference can both be cast into the typed field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.homeMessageCurriculumButton, "field 'mCurriculumButton' and method 'onViewClicked'");
    target.mCurriculumButton = Utils.castView(view, R.id.homeMessageCurriculumButton, "field 'mCurriculumButton'", QMUIAlphaImageButton.class);
    curriculumButtonView = view;
    // The debouncing listener ignores further clicks until the UI thread re-enables it, so a fast
    // double tap calls onViewClicked once; the handler gets the clicked view and must tell the
    // four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTipsContentViewFlipper = Utils.findRequiredViewAsType(source, R.id.homeMessageTipsContentViewFlipper, "field 'mTipsContentViewFlipper'", ViewFlipper.class);
    target.mFunctionRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeMessageFunctionRecyclerView, "field 'mFunctionRecyclerView'", RecyclerView.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.homeMessageStatusContainer, "field 'statusContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.homeMessageTipsLayout, "field 'tipsLayout' and method 'onViewClicked'");
    target.tipsLayout = Utils.castView(view, R.id.homeMessageTipsLayout, "field 'tipsLayout'", LinearLayout.class);
    tipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mStatusViewFlipper = Utils.findRequiredViewAsType(source, R.id.homeMessageStatusViewFlipper, "field 'mStatusViewFlipper'", ViewFlipper.class);
    target.mRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.homeMessageRecyclerView, "field 'mRefreshRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homeRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    // Only a listener is attached here; the description string mentions no field because the
    // fragment keeps none for this view.
    view = Utils.findRequiredView(source, R.id.homeMessageSignGiftButton, "method 'onViewClicked'");
    signGiftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeMessageTimeTableStatusLayout, "method 'onViewClicked'");
    timeTableStatusLayoutView = view;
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
    // Copying and then nulling this.target first makes any repeat call hit the null check and
    // throw instead of touching fields that are already cleared.
    HomeMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mSchoolNameTextView = null;
    target.mDateTextView = null;
    target.mWeekTextView = null;
    target.mTimeTextView = null;
    target.mCurriculumButton = null;
    target.mTipsContentViewFlipper = null;
    target.mFunctionRecyclerView = null;
    target.statusContainer = null;
    target.tipsLayout = null;
    target.mStatusViewFlipper = null;
    target.mRefreshRecycler = null;
    target.mRefreshLayout = null;
    target.mPageLoadingView = null;

    // Listeners are removed because each anonymous listener captures target, and a view that
    // outlives the binding would otherwise keep calling into the fragment.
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
