/*
 * Connects `AddNewLeaveActivity`'s view fields and click handling to a view tree, and undoes both
 * in `unbind`. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the activity. Every clickable view gets a debouncing listener that forwards to
 * `onViewClicked`, and the binding keeps a reference to each of those views so the listener can be
 * removed later. `unbind` nulls the activity's fields and listeners, and a second call throws.
 */
package com.velrizo.cxedu.student.ui.leave.addnewleave;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class AddNewLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which marks the binding as cleared.
   */
  private AddNewLeaveActivity target;

  /**
   * These fields hold the views that received click listeners, so that `unbind` can detach them;
   * they do not depend on the activity's fields.
   */
  private View view7f0902ec;

  private View view7f0902eb;

  private View view7f0902ef;

  private View view7f0902ee;

  private View view7f0902e9;

  private View view7f0902ed;

  private View view7f0902ea;

  @UiThread
  public AddNewLeaveActivity_ViewBinding(AddNewLeaveActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewLeaveActivity_ViewBinding(final AddNewLeaveActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing or the view has the wrong
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.addNewLeaveStudentLayout, "field 'mAddNewLeaveStudentLayout' and method 'onViewClicked'");
    target.mAddNewLeaveStudentLayout = Utils.castView(view, R.id.addNewLeaveStudentLayout, "field 'mAddNewLeaveStudentLayout'", CommonGroupItemLayout.class);
    view7f0902ec = view;
    // The debouncing listener swallows rapid repeat clicks, then passes the clicked view to
    // `onViewClicked`, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewLeaveHeaderTeacherLayout, "field 'mAddNewLeaveHeaderTeacherLayout' and method 'onViewClicked'");
    target.mAddNewLeaveHeaderTeacherLayout = Utils.castView(view, R.id.addNewLeaveHeaderTeacherLayout, "field 'mAddNewLeaveHeaderTeacherLayout'", CommonGroupItemLayout.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewLeaveStartTimeLayout, "field 'mAddNewLeaveStartTimeLayout' and method 'onViewClicked'");
    target.mAddNewLeaveStartTimeLayout = Utils.castView(view, R.id.addNewLeaveStartTimeLayout, "field 'mAddNewLeaveStartTimeLayout'", CommonGroupItemLayout.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewLeaveEndTimeLayout, "field 'mAddNewLeaveEndTimeLayout' and method 'onViewClicked'");
    target.mAddNewLeaveEndTimeLayout = Utils.castView(view, R.id.addNewLeaveEndTimeLayout, "field 'mAddNewLeaveEndTimeLayout'", CommonGroupItemLayout.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewLeaveCategoryLayout, "field 'mCategoryLayout' and method 'onViewClicked'");
    target.mCategoryLayout = Utils.castView(view, R.id.addNewLeaveCategoryLayout, "field 'mCategoryLayout'", CommonGroupItemLayout.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field and radio group get no click binding, so no reference to them is kept here.
    target.mAddNewLeaveReasonEdit = Utils.findRequiredViewAsType(source, R.id.addNewLeaveReasonEdit, "field 'mAddNewLeaveReasonEdit'", EditText.class);
    target.mAddNewLeaveReasonRadioGroup = Utils.findRequiredViewAsType(source, R.id.addNewLeaveReasonRadioGroup, "field 'mAddNewLeaveReasonRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.addNewLeaveReasonHintButton, "field 'mAddNewLeaveReasonHintButton' and method 'onViewClicked'");
    target.mAddNewLeaveReasonHintButton = Utils.castView(view, R.id.addNewLeaveReasonHintButton, "field 'mAddNewLeaveReasonHintButton'", QMUIAlphaImageButton.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no activity field; it is stored only so `unbind` can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.addNewLeaveSubmitButton, "method 'onViewClicked'");
    view7f0902ea = view;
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
    AddNewLeaveActivity target = this.target;
    // Calling `unbind` twice fails here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later `unbind` call hits the guard above.
    this.target = null;

    target.mTopBar = null;
    target.mAddNewLeaveStudentLayout = null;
    target.mAddNewLeaveHeaderTeacherLayout = null;
    target.mAddNewLeaveStartTimeLayout = null;
    target.mAddNewLeaveEndTimeLayout = null;
    target.mCategoryLayout = null;
    target.mAddNewLeaveReasonEdit = null;
    target.mAddNewLeaveReasonRadioGroup = null;
    target.mAddNewLeaveReasonHintButton = null;

    // Detaching the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
  }
}
