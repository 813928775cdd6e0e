/*
 * Looks up CostApplyActivity's views by id, assigns them to its fields, and wires the activity row
 * and the submit button to onViewClicked through debounced listeners. The single-argument
 * constructor searches the activity's decor view, so the layout must already be set, and a missing
 * or mistyped view throws with the field name in its message. unbind clears the fields and
 * detaches both listeners, and it may run only once.
 */
package com.velrizo.cxedu.student.ui.familycommittee.costapply;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CostApplyActivity_ViewBinding implements Unbinder {
  private CostApplyActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View              view7f090213;

  private View              view7f090236;

  @UiThread
  public CostApplyActivity_ViewBinding(CostApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostApplyActivity_ViewBinding(final CostApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.costApplyActivityLayout, "field 'mCostApplyActivityLayout' and method 'onViewClicked'");
    target.mCostApplyActivityLayout = Utils.castView(view, R.id.costApplyActivityLayout, "field 'mCostApplyActivityLayout'", CommonGroupItemLayout.class);
    view7f090213 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCostApplyAmountLayout = Utils.findRequiredViewAsType(source, R.id.costApplyAmountLayout, "field 'mCostApplyAmountLayout'", CommonTitleEditView.class);
    target.mCostApplyEdit = Utils.findRequiredViewAsType(source, R.id.costApplyEdit, "field 'mCostApplyEdit'", EditText.class);
    target.mPictureAddDisplayRecycler = Utils.findRequiredViewAsType(source, R.id.pictureAddDisplayRecycler, "field 'mPictureAddDisplayRecycler'", MediaGridAddDeleteRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.costApplySubmitButton, "method 'onViewClicked'");
    view7f090236 = view;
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
    CostApplyActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTopBar = null;
    target.mCostApplyActivityLayout = null;
    target.mCostApplyAmountLayout = null;
    target.mCostApplyEdit = null;
    target.mPictureAddDisplayRecycler = null;

    // Detaching the listeners drops their references to the activity.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
