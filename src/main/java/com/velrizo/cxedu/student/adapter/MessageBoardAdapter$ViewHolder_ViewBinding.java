/*
 * Attaches the six views of a MessageBoardAdapter.ViewHolder row to their fields and detaches them
 * on unbind. Among them are the expandable content text, the media grid and the sender layout from
 * the app's own widget package. Each view is fetched with findRequiredViewAsType, so a row layout
 * that lacks an id, or declares a different class for it, throws while the holder is being built
 * rather than later during binding.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.expand.ExpandTextView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

public class MessageBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageBoardAdapter.ViewHolder target;

  @UiThread
  public MessageBoardAdapter$ViewHolder_ViewBinding(MessageBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.messageBoardTitleTextView = Utils.findRequiredViewAsType(source, R.id.messageBoardTitleTextView, "field 'messageBoardTitleTextView'", TextView.class);
    target.messageBoardTimeTextView = Utils.findRequiredViewAsType(source, R.id.messageBoardTimeTextView, "field 'messageBoardTimeTextView'", TextView.class);
    target.messageBoardStatusTextView = Utils.findRequiredViewAsType(source, R.id.messageBoardStatusTextView, "field 'messageBoardStatusTextView'", TextView.class);
    target.messageBoardExpandContent = Utils.findRequiredViewAsType(source, R.id.messageBoardExpandContent, "field 'messageBoardExpandContent'", ExpandTextView.class);
    target.messageBoardRecycler = Utils.findRequiredViewAsType(source, R.id.messageBoardRecycler, "field 'messageBoardRecycler'", MediaGridAddDeleteRecyclerView.class);
    target.messageBoardPublisherLayout = Utils.findRequiredViewAsType(source, R.id.messageBoardPublisherLayout, "field 'messageBoardPublisherLayout'", CommonTitleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBoardAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Throwing keeps a holder from being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the holder's fields. After unbind, the
    // holder no longer points at the row views through these fields.
    this.target = null;

    target.messageBoardTitleTextView = null;
    target.messageBoardTimeTextView = null;
    target.messageBoardStatusTextView = null;
    target.messageBoardExpandContent = null;
    target.messageBoardRecycler = null;
    target.messageBoardPublisherLayout = null;
  }
}
