/*
 * Connects the ChatGroupAdapter.ViewHolder fields to views in a row layout and later releases
 * them; the ButterKnife.bind call in that holder's constructor creates an instance, and unbind
 * undoes it.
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

public class ChatGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatGroupAdapter.ViewHolder target;

  @UiThread
  public ChatGroupAdapter$ViewHolder_ViewBinding(ChatGroupAdapter.ViewHolder target, View source) {
    // Keeps the holder so unbind can clear its fields; a null in this field afterwards is what
    // marks the bindings as cleared.
    this.target = target;

    // Each lookup searches source by id and throws, quoting the field text, if the view is absent
    // or of another type.
    target.chatGroupHeadImage = Utils.findRequiredViewAsType(source, R.id.chatGroupHeadImage, "field 'chatGroupHeadImage'", ImageView.class);
    target.chatGroupTitleTextView = Utils.findRequiredViewAsType(source, R.id.chatGroupTitleTextView, "field 'chatGroupTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupAdapter.ViewHolder target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatGroupHeadImage = null;
    target.chatGroupTitleTextView = null;
  }
}
