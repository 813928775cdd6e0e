/*
 * Connects a NotificationAdapter.ViewHolder to the views of one notification row, and later
 * disconnects them. The constructor looks up each view in the given row by its id and stores it in
 * the matching holder field. unbind() reverses this, and it can run only once per binding.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.expand.ExpandTextView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is null once unbind() has run, which is how a
   * second unbind() is detected.
   */
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row has no view with that id or
    // the view has another type, so a layout change shows up when the holder is created, not later
    // as a null field during binding.
    target.notificationTitleTextView = Utils.findRequiredViewAsType(source, R.id.notificationTitleTextView, "field 'notificationTitleTextView'", TextView.class);
    target.notificationTimeTextView = Utils.findRequiredViewAsType(source, R.id.notificationTimeTextView, "field 'notificationTimeTextView'", TextView.class);
    target.notificationNameTextView = Utils.findRequiredViewAsType(source, R.id.notificationNameTextView, "field 'notificationNameTextView'", TextView.class);
    target.notificationLabelTextView = Utils.findRequiredViewAsType(source, R.id.notificationLabelTextView, "field 'notificationLabelTextView'", TextView.class);
    target.notificationReadButton = Utils.findRequiredViewAsType(source, R.id.notificationReadButton, "field 'notificationReadButton'", ImageView.class);
    target.notificationAlreadyReadImage = Utils.findRequiredViewAsType(source, R.id.notificationAlreadyReadImage, "field 'notificationAlreadyReadImage'", ImageView.class);
    target.notificationRecycler = Utils.findRequiredViewAsType(source, R.id.notificationRecycler, "field 'notificationRecycler'", MediaGridAddDeleteRecyclerView.class);
    target.notificationExpandContent = Utils.findRequiredViewAsType(source, R.id.notificationExpandContent, "field 'notificationExpandContent'", ExpandTextView.class);
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated call throws at once instead of quietly
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the holder from keeping the row's views alive after
    // unbinding.
    target.notificationTitleTextView = null;
    target.notificationTimeTextView = null;
    target.notificationNameTextView = null;
    target.notificationLabelTextView = null;
    target.notificationReadButton = null;
    target.notificationAlreadyReadImage = null;
    target.notificationRecycler = null;
    target.notificationExpandContent = null;
    target.commonCmdNoticeStatusImageView = null;
  }
}
