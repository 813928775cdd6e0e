/*
 * Connects the add-activity screen's views to its fields with ButterKnife and sends five clicks to
 * onViewClicked. The constructor looks up each view by id under the given root and throws if a
 * view is absent or has the wrong type. unbind reverses all of this exactly once: it clears the
 * fields and click listeners so the views no longer point back to the activity.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityadd;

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

public class CommitteeActivityAddActivity_ViewBinding implements Unbinder {
  private CommitteeActivityAddActivity target;

  /**
   * Kept so unbind can detach exactly the listeners set here; the submit button appears only in
   * this array, not as a field.
   */
  private View[] clickViews;

  @UiThread
  public CommitteeActivityAddActivity_ViewBinding(CommitteeActivityAddActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitteeActivityAddActivity_ViewBinding(final CommitteeActivityAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the cast fails.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.committeeActivityAddTitleLayout, "field 'mTitleLayout'", CommonTitleEditView.class);
    target.mStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.committeeActivityAddStartTimeLayout, "field 'mStartTimeLayout'", CommonGroupItemLayout.class);
    target.mEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.committeeActivityAddEndTimeLayout, "field 'mEndTimeLayout'", CommonGroupItemLayout.class);
    target.mSignUpLayout = Utils.findRequiredViewAsType(source, R.id.committeeActivityAddSignUpLayout, "field 'mSignUpLayout'", CommonGroupItemLayout.class);
    target.mReceiptLayout = Utils.findRequiredViewAsType(source, R.id.committeeActivityAddReceiptLayout, "field 'mReceiptLayout'", CommonGroupItemLayout.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.committeeActivityAddContentEdit, "field 'mContentEdit'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.committeeActivityAddRecycler, "field 'mRecycler'", MediaGridAddDeleteRecyclerView.class);
    // 五个可点击的视图都交给 onViewClicked
    clickViews = new View[]{target.mStartTimeLayout, target.mEndTimeLayout, target.mSignUpLayout,
        target.mReceiptLayout, Utils.findRequiredView(source, R.id.committeeActivityAddSubmitButton, "method 'onViewClicked'")};
    for (View view : clickViews) {
      // Each view gets its own debouncing listener, so a rapid double tap runs onViewClicked once;
      // the clicked view is passed on so onViewClicked can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitteeActivityAddActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTitleLayout = null;
    target.mStartTimeLayout = null;
    target.mEndTimeLayout = null;
    target.mSignUpLayout = null;
    target.mReceiptLayout = null;
    target.mContentEdit = null;
    target.mRecycler = null;
    // Detaching the listeners drops their references to the activity before the array itself is
    // released.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
