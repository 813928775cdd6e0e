/*
 * Connects a LiveRoomListAdapter row holder to its three child views. The constructor looks each
 * view up by id in the row and stores it in the matching holder field, and unbind sets those
 * fields back to null.
 */
package com.velrizo.cxedu.student.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.AutoScaleTextView;

public class LiveRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveRoomListAdapter.ViewHolder target;

  @UiThread
  public LiveRoomListAdapter$ViewHolder_ViewBinding(LiveRoomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not of the given
    // class, so the row layout must contain all three views.
    target.liveRoomImageView = Utils.findRequiredViewAsType(source, R.id.liveRoomImageView, "field 'liveRoomImageView'", ImageView.class);
    target.liveRoomNameTextView = Utils.findRequiredViewAsType(source, R.id.liveRoomNameTextView, "field 'liveRoomNameTextView'", AutoScaleTextView.class);
    target.liveRoomStatusTextView = Utils.findRequiredViewAsType(source, R.id.liveRoomStatusTextView, "field 'liveRoomStatusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRoomImageView = null;
    target.liveRoomNameTextView = null;
    target.liveRoomStatusTextView = null;
  }
}
