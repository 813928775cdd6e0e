/*
 * Connects GroupAddMemberAdapter.ViewHolder's hook image, avatar image and name text to a row and
 * clears them on unbind; the holder's ButterKnife.bind call creates it.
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

public class GroupAddMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAddMemberAdapter.ViewHolder target;

  @UiThread
  public GroupAddMemberAdapter$ViewHolder_ViewBinding(GroupAddMemberAdapter.ViewHolder target, View source) {
    // Kept so unbind can reach the same holder; null afterwards marks the bindings cleared.
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks that id or the view has a different
    // type.
    target.chatGroupAddHookImage = Utils.findRequiredViewAsType(source, R.id.chatGroupAddHookImage, "field 'chatGroupAddHookImage'", ImageView.class);
    target.chatGroupAddImage = Utils.findRequiredViewAsType(source, R.id.chatGroupAddImage, "field 'chatGroupAddImage'", ImageView.class);
    target.chatGroupAddNameTextView = Utils.findRequiredViewAsType(source, R.id.chatGroupAddNameTextView, "field 'chatGroupAddNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddMemberAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatGroupAddHookImage = null;
    target.chatGroupAddImage = null;
    target.chatGroupAddNameTextView = null;
  }
}
