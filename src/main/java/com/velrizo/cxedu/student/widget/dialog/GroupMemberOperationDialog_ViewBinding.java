/*
 * Connects a GroupMemberOperationDialog to its inflated layout. The constructor looks up each view
 * by id, fills the dialog's five view fields and attaches a debouncing click listener to the three
 * action rows and the cancel row. Each of those listeners routes the click to onViewClicked. Each
 * clicked view is also kept in its own field so that unbind can detach its listener. unbind
 * reverses all of this and may be called only once.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class GroupMemberOperationDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GroupMemberOperationDialog target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other three view fields
   * below serve the same purpose.
   */
  private View view7f090329;

  private View view7f090328;

  private View view7f09032a;

  private View view7f090327;

  @UiThread
  public GroupMemberOperationDialog_ViewBinding(GroupMemberOperationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method in its
    // message, so a layout without this row fails at bind time.
    view = Utils.findRequiredView(source, R.id.groupMemberOperationForbidden, "field 'mGroupMemberOperationForbidden' and method 'onViewClicked'");
    target.mGroupMemberOperationForbidden = Utils.castView(view, R.id.groupMemberOperationForbidden, "field 'mGroupMemberOperationForbidden'", TextView.class);
    view7f090329 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupMemberOperationChat, "field 'mGroupMemberOperationChat' and method 'onViewClicked'");
    target.mGroupMemberOperationChat = Utils.castView(view, R.id.groupMemberOperationChat, "field 'mGroupMemberOperationChat'", TextView.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupMemberOperationRemove, "field 'mGroupMemberOperationRemove' and method 'onViewClicked'");
    target.mGroupMemberOperationRemove = Utils.castView(view, R.id.groupMemberOperationRemove, "field 'mGroupMemberOperationRemove'", TextView.class);
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGroupMemberSpaceLine1 = Utils.findRequiredView(source, R.id.groupMemberSpaceLine1, "field 'mGroupMemberSpaceLine1'");
    target.mGroupMemberSpaceLine2 = Utils.findRequiredView(source, R.id.groupMemberSpaceLine2, "field 'mGroupMemberSpaceLine2'");
    // Cancel has no field on the dialog, so only its listener is attached and its view is stored
    // here.
    view = Utils.findRequiredView(source, R.id.groupMemberOperationCancel, "method 'onViewClicked'");
    view7f090327 = view;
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
    GroupMemberOperationDialog target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupMemberOperationForbidden = null;
    target.mGroupMemberOperationChat = null;
    target.mGroupMemberOperationRemove = null;
    target.mGroupMemberSpaceLine1 = null;
    target.mGroupMemberSpaceLine2 = null;

    // Detaching the listeners stops the anonymous classes, which capture the dialog, from staying
    // reachable through the views.
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
  }
}
