/*
 * Connects a GroupMemberAdapter.ViewHolder to its row. The constructor finds the avatar image and
 * the name text inside the given row view and stores them in the holder's fields, and unbind
 * clears both fields again.
 */
package com.velrizo.cxedu.student.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class GroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.ViewHolder target;

  @UiThread
  public GroupMemberAdapter$ViewHolder_ViewBinding(GroupMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.chatMemberImage = Utils.findRequiredViewAsType(source, R.id.chatMemberImage, "field 'chatMemberImage'", ImageView.class);
    target.chatMemberNameTextView = Utils.findRequiredViewAsType(source, R.id.chatMemberNameTextView, "field 'chatMemberNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatMemberImage = null;
    target.chatMemberNameTextView = null;
  }
}
