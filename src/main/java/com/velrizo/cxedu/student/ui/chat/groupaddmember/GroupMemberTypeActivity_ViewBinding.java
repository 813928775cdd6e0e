/*
 * Binds the top bar field and wires both member-type layouts to onViewClicked with debouncing
 * click listeners. It keeps references to the two clickable views so unbind can remove their
 * listeners and release them. Calling unbind a second time throws.
 */
package com.velrizo.cxedu.student.ui.chat.groupaddmember;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class GroupMemberTypeActivity_ViewBinding implements Unbinder {
  private GroupMemberTypeActivity target;

  /**
   * Stored only so unbind can remove the listener from this view.
   */
  private View groupMemberTypeParentLayoutView;

  private View groupMemberTypeTeacherLayoutView;

  @UiThread
  public GroupMemberTypeActivity_ViewBinding(GroupMemberTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberTypeActivity_ViewBinding(final GroupMemberTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws while binding if the layout has no top bar of this type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.groupMemberTypeParentLayout, "method 'onViewClicked'");
    groupMemberTypeParentLayoutView = view;
    // Debouncing ignores a fast repeat tap, so one touch can't start the add-member screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, and onViewClicked tells the two layouts apart by its
        // id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupMemberTypeTeacherLayout, "method 'onViewClicked'");
    groupMemberTypeTeacherLayoutView = view;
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
    GroupMemberTypeActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;

    // Removing the listener stops the view from calling into the activity once it is unbound.
    groupMemberTypeParentLayoutView.setOnClickListener(null);
    groupMemberTypeParentLayoutView = null;
    groupMemberTypeTeacherLayoutView.setOnClickListener(null);
    groupMemberTypeTeacherLayoutView = null;
  }
}
