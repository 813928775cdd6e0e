/*
 * Binds the notice TextView of an InteractionAdapter notice row into interactionNoticeTextView and
 * clears it again. The lookup throws an IllegalStateException when the notice layout lacks that
 * id, and unbind throws the same exception once the binding has already been cleared.
 */
package com.velrizo.cxedu.student.adapter.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class InteractionAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private InteractionAdapter.NoticeViewHolder target;

  @UiThread
  public InteractionAdapter$NoticeViewHolder_ViewBinding(InteractionAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    target.interactionNoticeTextView = Utils.findRequiredViewAsType(source, R.id.interactionNoticeTextView, "field 'interactionNoticeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionAdapter.NoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interactionNoticeTextView = null;
  }
}
