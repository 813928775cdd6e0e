/*
 * Connects the add-member screen's five @BindView fields to views looked up by id in the layout,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * A missing view, or one of another type, makes the lookup throw while binding.
 */
package com.velrizo.cxedu.student.ui.chat.groupaddmember;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.mail.IndexBar;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class GroupAddMemberActivity_ViewBinding implements Unbinder {
  private GroupAddMemberActivity target;

  @UiThread
  public GroupAddMemberActivity_ViewBinding(GroupAddMemberActivity target) {
    // The activity's whole window is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddMemberActivity_ViewBinding(GroupAddMemberActivity target, View source) {
    this.target = target;

    // The string names the field so a failed lookup reports which binding broke.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mGroupAddMemberEdit = Utils.findRequiredViewAsType(source, R.id.groupAddMemberEdit, "field 'mGroupAddMemberEdit'", EditText.class);
    target.mSideBarRecycler = Utils.findRequiredViewAsType(source, R.id.sideBarRecycler, "field 'mSideBarRecycler'", RecyclerView.class);
    target.mSideBarView = Utils.findRequiredViewAsType(source, R.id.sideBarView, "field 'mSideBarView'", IndexBar.class);
    target.mSideBarHintTextView = Utils.findRequiredViewAsType(source, R.id.sideBarHintTextView, "field 'mSideBarHintTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddMemberActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released once the activity is gone.
    target.mTopBar = null;
    target.mGroupAddMemberEdit = null;
    target.mSideBarRecycler = null;
    target.mSideBarView = null;
    target.mSideBarHintTextView = null;
  }
}
