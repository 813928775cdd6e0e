/*
 * Connects the three ChatHistoryAdapter.ViewHolder fields (avatar image, name text and content
 * text) to views in a row and releases them on unbind; the holder's ButterKnife.bind call creates
 * it.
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

public class ChatHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatHistoryAdapter.ViewHolder target;

  @UiThread
  public ChatHistoryAdapter$ViewHolder_ViewBinding(ChatHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the row, so a layout
    // without one of these views fails at holder creation.
    target.chatHistoryImage = Utils.findRequiredViewAsType(source, R.id.chatHistoryImage, "field 'chatHistoryImage'", ImageView.class);
    target.chatHistoryNameTextView = Utils.findRequiredViewAsType(source, R.id.chatHistoryNameTextView, "field 'chatHistoryNameTextView'", TextView.class);
    target.chatHistoryContentTextView = Utils.findRequiredViewAsType(source, R.id.chatHistoryContentTextView, "field 'chatHistoryContentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatHistoryAdapter.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatHistoryImage = null;
    target.chatHistoryNameTextView = null;
    target.chatHistoryContentTextView = null;
  }
}
