/*
 * Connects ChatMemberAdapter.ViewHolder's avatar and name views to a row and clears them again on
 * unbind; the holder's ButterKnife.bind call creates it.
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

public class ChatMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatMemberAdapter.ViewHolder target;

  @UiThread
  public ChatMemberAdapter$ViewHolder_ViewBinding(ChatMemberAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id throws, with the field text in the message, when the holder is built.
    target.chatMemberImage = Utils.findRequiredViewAsType(source, R.id.chatMemberImage, "field 'chatMemberImage'", ImageView.class);
    target.chatMemberNameTextView = Utils.findRequiredViewAsType(source, R.id.chatMemberNameTextView, "field 'chatMemberNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMemberAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatMemberImage = null;
    target.chatMemberNameTextView = null;
  }
}
