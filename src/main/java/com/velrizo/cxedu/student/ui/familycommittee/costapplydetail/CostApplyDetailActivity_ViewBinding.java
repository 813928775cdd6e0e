/*
 * Binds the views of the cost-apply detail screen into fields of a CostApplyDetailActivity and
 * sends clicks from five buttons to its onViewClicked method; unbind later undoes all of it. The
 * one-argument constructor takes the activity's window decor view as the source and hands off to
 * the two-argument constructor. That constructor looks up each view by resource id, checks it
 * against the field's type and stores it in the target. The five button views are also kept in
 * fields here so that unbind can remove their listeners. Create the binding on the UI thread after
 * the layout is set, and call unbind at most once.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costapplydetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.timeline.TimeLineView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CostApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null here means the bindings were already cleared,
   * so a second unbind throws.
   */
  private CostApplyDetailActivity target;

  /**
   * Keeps the change button so unbind can remove its click listener; the four fields below do the
   * same for the revoke, delete, agree and refuse buttons.
   */
  private View view7f090227;

  private View view7f090231;

  private View view7f09022a;

  private View view7f090215;

  private View view7f09022f;

  @UiThread
  public CostApplyDetailActivity_ViewBinding(CostApplyDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostApplyDetailActivity_ViewBinding(final CostApplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that exception's message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mCostApplyDetailImage = Utils.findRequiredViewAsType(source, R.id.costApplyDetailImage, "field 'mCostApplyDetailImage'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailStatusTextView, "field 'mStatusTextView'", TextView.class);
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.costApplyDetailCodeLayout, "field 'mCodeLayout'", CommonTitleContentView.class);
    target.mDepartmentLayout = Utils.findRequiredViewAsType(source, R.id.costApplyDetailDepartmentLayout, "field 'mDepartmentLayout'", CommonTitleContentView.class);
    target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.costApplyDetailPersonLayout, "field 'mPersonLayout'", CommonTitleContentView.class);
    target.mAmountLayout = Utils.findRequiredViewAsType(source, R.id.costApplyDetailAmountLayout, "field 'mAmountLayout'", CommonTitleContentView.class);
    target.mRemarkLayout = Utils.findRequiredViewAsType(source, R.id.costApplyDetailRemarkLayout, "field 'mRemarkLayout'", CommonTitleContentView.class);
    target.mReasonTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailReasonTextView, "field 'mReasonTextView'", TextView.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.costApplyDetailStatusImage, "field 'mStatusImage'", ImageView.class);
    target.mApplyTimeLine = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApplyTimeLine, "field 'mApplyTimeLine'", TimeLineView.class);
    target.mApplyNameTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApplyNameTextView, "field 'mApplyNameTextView'", TextView.class);
    target.mApplyDateTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApplyDateTextView, "field 'mApplyDateTextView'", TextView.class);
    target.mApplyRemarkTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApplyRemarkTextView, "field 'mApplyRemarkTextView'", TextView.class);
    target.mApplyWrapperRecycler = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApplyWrapperRecycler, "field 'mApplyWrapperRecycler'", MediaGridAddDeleteRecyclerView.class);
    target.mApprovalTimeLineView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApprovalTimeLineView, "field 'mApprovalTimeLineView'", TimeLineView.class);
    target.mApprovalNameTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApprovalNameTextView, "field 'mApprovalNameTextView'", TextView.class);
    target.mApprovalDateTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApprovalDateTextView, "field 'mApprovalDateTextView'", TextView.class);
    target.mmApprovalStatusTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApprovalStatusTextView, "field 'mmApprovalStatusTextView'", TextView.class);
    target.mmApprovalTimeLongTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApprovalTimeLongTextView, "field 'mmApprovalTimeLongTextView'", TextView.class);
    target.mApprovalRemarkTextView = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApprovalRemarkTextView, "field 'mApprovalRemarkTextView'", TextView.class);
    target.mApplyDetailApprovalContainer = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApprovalContainer, "field 'mApplyDetailApprovalContainer'", LinearLayout.class);
    target.mApplyDetailChangeLayout = Utils.findRequiredViewAsType(source, R.id.costApplyDetailChangeLayout, "field 'mApplyDetailChangeLayout'", LinearLayout.class);
    target.mApplyDetailApprovalLayout = Utils.findRequiredViewAsType(source, R.id.costApplyDetailApprovalLayout, "field 'mApplyDetailApprovalLayout'", LinearLayout.class);
    // The buttons are looked up as plain View, since only a click listener is attached. Each one
    // is saved in its field before the listener is set, so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.costApplyDetailChangeButton, "method 'onViewClicked'");
    view7f090227 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled on the main thread, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five buttons call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.costApplyDetailRevokeButton, "method 'onViewClicked'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.costApplyDetailDeleteButton, "method 'onViewClicked'");
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.costApplyDetailAgreeButton, "method 'onViewClicked'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.costApplyDetailRefuseButton, "method 'onViewClicked'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method, so fields and listeners are still cleared
   * when the method is overridden.
   */
  @Override
  @CallSuper
  public void unbind() {
    CostApplyDetailActivity target = this.target;
    // This guard makes a repeated unbind fail loudly instead of quietly nulling fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first drops this binding's own reference to the activity before its
    // fields are reset.
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind. Activity code
    // that reads these fields afterwards gets null.
    target.mTopBar = null;
    target.mCostApplyDetailImage = null;
    target.mTitleTextView = null;
    target.mStatusTextView = null;
    target.mCodeLayout = null;
    target.mDepartmentLayout = null;
    target.mPersonLayout = null;
    target.mAmountLayout = null;
    target.mRemarkLayout = null;
    target.mReasonTextView = null;
    target.mStatusImage = null;
    target.mApplyTimeLine = null;
    target.mApplyNameTextView = null;
    target.mApplyDateTextView = null;
    target.mApplyRemarkTextView = null;
    target.mApplyWrapperRecycler = null;
    target.mApprovalTimeLineView = null;
    target.mApprovalNameTextView = null;
    target.mApprovalDateTextView = null;
    target.mmApprovalStatusTextView = null;
    target.mmApprovalTimeLongTextView = null;
    target.mApprovalRemarkTextView = null;
    target.mApplyDetailApprovalContainer = null;
    target.mApplyDetailChangeLayout = null;
    target.mApplyDetailApprovalLayout = null;

    // Each anonymous listener captures target, so removing it stops the button views from keeping
    // the activity reachable.
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
