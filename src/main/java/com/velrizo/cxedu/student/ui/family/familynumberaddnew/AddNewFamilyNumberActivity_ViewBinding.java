/*
 * Connects the form's fields to their views and routes clicks on the link-student row, the confirm
 * button and the root view to the activity's onViewClicked methods. Each clicked view is kept in a
 * field so unbind can remove its listener, and unbind then clears the activity's fields too and
 * may run only once.
 */
package com.velrizo.cxedu.student.ui.family.familynumberaddnew;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class AddNewFamilyNumberActivity_ViewBinding implements Unbinder {
  private AddNewFamilyNumberActivity target;

  private View addNewFamilyNumberLinkStudentLayoutView;

  private View addNewFamilyNumberConfirmButtonView;

  /**
   * The root passed to the constructor, kept so its click listener can be removed in unbind.
   */
  private View viewSource;

  @UiThread
  public AddNewFamilyNumberActivity_ViewBinding(AddNewFamilyNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewFamilyNumberActivity_ViewBinding(final AddNewFamilyNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mAddNewFamilyNumberPhoneEdit = Utils.findRequiredViewAsType(source, R.id.addNewFamilyNumberPhoneEdit, "field 'mAddNewFamilyNumberPhoneEdit'", CommonTitleEditView.class);
    target.mAddNewFamilyNumberAppellationEdit = Utils.findRequiredViewAsType(source, R.id.addNewFamilyNumberAppellationEdit, "field 'mAddNewFamilyNumberAppellationEdit'", CommonTitleEditView.class);
    target.mAddNewFamilyNumberNoticeLayout = Utils.findRequiredViewAsType(source, R.id.addNewFamilyNumberNoticeLayout, "field 'mAddNewFamilyNumberNoticeLayout'", LinearLayout.class);
    // This row is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.addNewFamilyNumberLinkStudentLayout, "field 'mAddNewFamilyNumberLinkStudentLayout' and method 'onViewClicked'");
    target.mAddNewFamilyNumberLinkStudentLayout = Utils.castView(view, R.id.addNewFamilyNumberLinkStudentLayout, "field 'mAddNewFamilyNumberLinkStudentLayout'", CommonGroupItemLayout.class);
    addNewFamilyNumberLinkStudentLayoutView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button has no field in the activity and is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.addNewFamilyNumberConfirmButton, "method 'onViewClicked'");
    addNewFamilyNumberConfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = source;
    // Clicks on the root call the no-argument onViewClicked, a separate overload from the one
    // taking a View.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFamilyNumberActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mAddNewFamilyNumberPhoneEdit = null;
    target.mAddNewFamilyNumberAppellationEdit = null;
    target.mAddNewFamilyNumberNoticeLayout = null;
    target.mAddNewFamilyNumberLinkStudentLayout = null;

    // Listeners are removed from every view clicked here, so those views no longer call into the
    // finished activity.
    addNewFamilyNumberLinkStudentLayoutView.setOnClickListener(null);
    addNewFamilyNumberLinkStudentLayoutView = null;
    addNewFamilyNumberConfirmButtonView.setOnClickListener(null);
    addNewFamilyNumberConfirmButtonView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
