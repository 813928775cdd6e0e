/*
 * Connects GroupForbiddenListAdapter.ViewHolder's avatar image and name text to a row and clears
 * them on unbind; the holder's ButterKnife.bind call creates it.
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

public class GroupForbiddenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupForbiddenListAdapter.ViewHolder target;

  @UiThread
  public GroupForbiddenListAdapter$ViewHolder_ViewBinding(GroupForbiddenListAdapter.ViewHolder target, View source) {
    // A null in this field after unbind is the cleared marker.
    this.target = target;

    // Lookups throw, quoting the field text, if the row layout lacks the id.
    target.chatForbiddenImage = Utils.findRequiredViewAsType(source, R.id.chatForbiddenImage, "field 'chatForbiddenImage'", ImageView.class);
    target.chatForbiddenTextView = Utils.findRequiredViewAsType(source, R.id.chatForbiddenTextView, "field 'chatForbiddenTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupForbiddenListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatForbiddenImage = null;
    target.chatForbiddenTextView = null;
  }
}
