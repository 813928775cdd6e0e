/*
 * Binds the cost-detail activity's layout views to its fields and sends clicks on the applicant
 * row and on the submit button to the activity's onViewClicked, which tells them apart by view id.
 * The two-argument constructor looks up each view by id under source and fails if a required view
 * is missing or has the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every bound field and both listeners and can run only once; a second
 * call throws IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CostDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View costDetailApplyPersonLayoutView;
  private View costDetailChangeSubmitButtonView;

  @UiThread
  public CostDetailActivity_ViewBinding(CostDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostDetailActivity_ViewBinding(final CostDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCostDetailPersonLayout = Utils.findRequiredViewAsType(source, R.id.costDetailPersonLayout, "field 'mCostDetailPersonLayout'", CommonTitleContentView.class);
    target.mCostDetailPhoneLayout = Utils.findRequiredViewAsType(source, R.id.costDetailPhoneLayout, "field 'mCostDetailPhoneLayout'", CommonTitleContentView.class);
    target.mCostDetailActivityTitleTextView = Utils.findRequiredViewAsType(source, R.id.costDetailActivityTitleTextView, "field 'mCostDetailActivityTitleTextView'", TextView.class);
    target.mCostDetailDescribeTextView = Utils.findRequiredViewAsType(source, R.id.costDetailDescribeTextView, "field 'mCostDetailDescribeTextView'", TextView.class);
    // The applicant row is both a field and a click target, so it is looked up once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.costDetailApplyPersonLayout, "field 'mCostDetailApplyPersonLayout' and method 'onViewClicked'");
    target.mCostDetailApplyPersonLayout = Utils.castView(view, R.id.costDetailApplyPersonLayout, "field 'mCostDetailApplyPersonLayout'", CommonGroupItemLayout.class);
    costDetailApplyPersonLayoutView = view;
    // The debouncing listener from ButterKnife drops clicks that arrive in quick succession, which
    // keeps a double tap from opening the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCostDetailApplyAmountLayout = Utils.findRequiredViewAsType(source, R.id.costDetailApplyAmountLayout, "field 'mCostDetailApplyAmountLayout'", CommonTitleEditView.class);
    target.mCostDetailApplyDescribeEdit = Utils.findRequiredViewAsType(source, R.id.costDetailApplyDescribeEdit, "field 'mCostDetailApplyDescribeEdit'", EditText.class);
    target.mCostDetailRecycler = Utils.findRequiredViewAsType(source, R.id.costDetailRecycler, "field 'mCostDetailRecycler'", MediaGridAddDeleteRecyclerView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    target.mCostDetailPictureLayout = Utils.findRequiredViewAsType(source, R.id.costDetailPictureLayout, "field 'mCostDetailPictureLayout'", LinearLayout.class);
    target.mCostDetailChangeSubmitLayout = Utils.findRequiredViewAsType(source, R.id.costDetailChangeSubmitLayout, "field 'mCostDetailChangeSubmitLayout'", RelativeLayout.class);
    // The submit button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.costDetailChangeSubmitButton, "method 'onViewClicked'");
    costDetailChangeSubmitButtonView = view;
    // A debounced submit click reaches onViewClicked, which starts checkData, so a quick double
    // tap does not send the change twice.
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
    CostDetailActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.mTopBar = null;
    target.mCostDetailPersonLayout = null;
    target.mCostDetailPhoneLayout = null;
    target.mCostDetailActivityTitleTextView = null;
    target.mCostDetailDescribeTextView = null;
    target.mCostDetailApplyPersonLayout = null;
    target.mCostDetailApplyAmountLayout = null;
    target.mCostDetailApplyDescribeEdit = null;
    target.mCostDetailRecycler = null;
    target.mPageLoadingView = null;
    target.mCostDetailPictureLayout = null;
    target.mCostDetailChangeSubmitLayout = null;

    // Removing the listeners stops the views from holding onto the activity through the anonymous
    // click handlers.
    costDetailApplyPersonLayoutView.setOnClickListener(null);
    costDetailApplyPersonLayoutView = null;
    costDetailChangeSubmitButtonView.setOnClickListener(null);
    costDetailChangeSubmitButtonView = null;
  }
}
