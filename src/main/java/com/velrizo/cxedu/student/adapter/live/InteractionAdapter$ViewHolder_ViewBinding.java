/*
 * Binds the chat TextView of an InteractionAdapter chat row into interactionChatTextView and
 * clears it on unbind. A layout without that id makes the constructor throw an
 * IllegalStateException, and calling unbind twice throws too, so the chat layout must keep the
 * interactionChatTextView id.
 */
package com.velrizo.cxedu.student.adapter.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class InteractionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteractionAdapter.ViewHolder target;

  @UiThread
  public InteractionAdapter$ViewHolder_ViewBinding(InteractionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.interactionChatTextView = Utils.findRequiredViewAsType(source, R.id.interactionChatTextView, "field 'interactionChatTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interactionChatTextView = null;
  }
}
