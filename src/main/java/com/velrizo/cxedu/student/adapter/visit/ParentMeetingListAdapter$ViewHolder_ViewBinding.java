/*
 * Wires the view fields of a ParentMeetingListAdapter.ViewHolder to the views inside one inflated
 * list row, and later releases them. The constructor finds each of the nine views by resource id
 * in source and stores it on the holder. unbind nulls the same fields so the holder stops
 * referencing the row, and it may run only once per binding.
 */
package com.velrizo.cxedu.student.adapter.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class ParentMeetingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ParentMeetingListAdapter.ViewHolder target;

  @UiThread
  public ParentMeetingListAdapter$ViewHolder_ViewBinding(ParentMeetingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // missing or of another type, the exception message names the quoted field, so a layout change
    // fails here instead of leaving a null field.
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
    target.parentMeetingTitleTextView = Utils.findRequiredViewAsType(source, R.id.parentMeetingTitleTextView, "field 'parentMeetingTitleTextView'", TextView.class);
    target.parentMeetingReadButton = Utils.findRequiredViewAsType(source, R.id.parentMeetingReadButton, "field 'parentMeetingReadButton'", TextView.class);
    target.parentMeetingAlreadyReadImage = Utils.findRequiredViewAsType(source, R.id.parentMeetingAlreadyReadImage, "field 'parentMeetingAlreadyReadImage'", ImageView.class);
    target.parentMeetingContentTextView = Utils.findRequiredViewAsType(source, R.id.parentMeetingContentTextView, "field 'parentMeetingContentTextView'", TextView.class);
    target.parentMeetingTimeLayout = Utils.findRequiredViewAsType(source, R.id.parentMeetingTimeLayout, "field 'parentMeetingTimeLayout'", CommonTitleContentView.class);
    target.parentMeetingCodeLayout = Utils.findRequiredViewAsType(source, R.id.parentMeetingCodeLayout, "field 'parentMeetingCodeLayout'", CommonTitleContentView.class);
    target.parentMeetingContainer = Utils.findRequiredViewAsType(source, R.id.parentMeetingContainer, "field 'parentMeetingContainer'", LinearLayout.class);
    target.parentMeetingPublisherLayout = Utils.findRequiredViewAsType(source, R.id.parentMeetingPublisherLayout, "field 'parentMeetingPublisherLayout'", CommonTitleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentMeetingListAdapter.ViewHolder target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set.
    target.commonCmdNoticeStatusImageView = null;
    target.parentMeetingTitleTextView = null;
    target.parentMeetingReadButton = null;
    target.parentMeetingAlreadyReadImage = null;
    target.parentMeetingContentTextView = null;
    target.parentMeetingTimeLayout = null;
    target.parentMeetingCodeLayout = null;
    target.parentMeetingContainer = null;
    target.parentMeetingPublisherLayout = null;
  }
}
