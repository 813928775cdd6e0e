/*
 * Wires the four views of a conversation-record row into the fields of
 * ConversationRecordAdapter.ViewHolder and clears them again on unbind. Each view is looked up by
 * id in the given root view. The constructor must run first. After that, unbind can run once,
 * because it nulls the stored holder and any later call throws.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class ConversationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationRecordAdapter.ViewHolder target;

  @UiThread
  public ConversationRecordAdapter$ViewHolder_ViewBinding(ConversationRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is missing from
    // source or the view is not of the given class. A lookup that throws leaves the fields after
    // it unset.
    target.familyNumberCallButton = Utils.findRequiredViewAsType(source, R.id.familyNumberCallButton, "field 'familyNumberCallButton'", ImageView.class);
    target.conversationRecordMachineLayout = Utils.findRequiredViewAsType(source, R.id.conversationRecordMachineLayout, "field 'conversationRecordMachineLayout'", CommonTitleContentView.class);
    target.conversationRecordTimeLongLayout = Utils.findRequiredViewAsType(source, R.id.conversationRecordTimeLongLayout, "field 'conversationRecordTimeLongLayout'", CommonTitleContentView.class);
    target.conversationRecordTimeLayout = Utils.findRequiredViewAsType(source, R.id.conversationRecordTimeLayout, "field 'conversationRecordTimeLayout'", CommonTitleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationRecordAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Throwing here stops a second call from clearing
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyNumberCallButton = null;
    target.conversationRecordMachineLayout = null;
    target.conversationRecordTimeLongLayout = null;
    target.conversationRecordTimeLayout = null;
  }
}
