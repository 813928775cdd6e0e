/*
 * Binds the avatar ImageView and name TextView of a LiveAudienceAdapter row into its ViewHolder
 * and clears them again. Each lookup throws an IllegalStateException naming the field when the
 * item layout lacks the id or the view has the wrong type. unbind nulls both fields and throws if
 * it is called a second time.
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

public class LiveAudienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAudienceAdapter.ViewHolder target;

  @UiThread
  public LiveAudienceAdapter$ViewHolder_ViewBinding(LiveAudienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.liveAudienceImageView = Utils.findRequiredViewAsType(source, R.id.liveAudienceImageView, "field 'liveAudienceImageView'", ImageView.class);
    target.liveAudienceTextView = Utils.findRequiredViewAsType(source, R.id.liveAudienceTextView, "field 'liveAudienceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAudienceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveAudienceImageView = null;
    target.liveAudienceTextView = null;
  }
}
