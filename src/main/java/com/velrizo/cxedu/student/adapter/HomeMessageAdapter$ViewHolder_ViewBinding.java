/*
 * Fills the nine view fields of a HomeMessageAdapter.ViewHolder from a message item view and
 * clears them on unbind. The constructor resolves each id under the source view and casts it to
 * TextView, ImageView, LinearLayout or RelativeLayout. unbind nulls the same set of fields and
 * forgets the holder, so it may run only once after construction.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class HomeMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMessageAdapter.ViewHolder target;

  @UiThread
  public HomeMessageAdapter$ViewHolder_ViewBinding(HomeMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, throws with the field
    // name in the message, so item_home_message must define all nine ids.
    target.homeMessageItemTimeTextView = Utils.findRequiredViewAsType(source, R.id.homeMessageItemTimeTextView, "field 'homeMessageItemTimeTextView'", TextView.class);
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
    target.homeMessageTitleTextView = Utils.findRequiredViewAsType(source, R.id.homeMessageTitleTextView, "field 'homeMessageTitleTextView'", TextView.class);
    target.homeMessageSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.homeMessageSubTitleTextView, "field 'homeMessageSubTitleTextView'", TextView.class);
    target.homeMessageContentTextView = Utils.findRequiredViewAsType(source, R.id.homeMessageContentTextView, "field 'homeMessageContentTextView'", TextView.class);
    // homeMessageContentLayout must be a LinearLayout and homeMessageSeeDetailLayout a
    // RelativeLayout; changing either container type in the layout makes these casts fail.
    target.homeMessageContentLayout = Utils.findRequiredViewAsType(source, R.id.homeMessageContentLayout, "field 'homeMessageContentLayout'", LinearLayout.class);
    target.homeMessageSeeDetailLayout = Utils.findRequiredViewAsType(source, R.id.homeMessageSeeDetailLayout, "field 'homeMessageSeeDetailLayout'", RelativeLayout.class);
    target.homeMessageDisplayImageView = Utils.findRequiredViewAsType(source, R.id.homeMessageDisplayImageView, "field 'homeMessageDisplayImageView'", ImageView.class);
    target.homeMessageTitleImageView = Utils.findRequiredViewAsType(source, R.id.homeMessageTitleImageView, "field 'homeMessageTitleImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder no longer references its views, so binding data into it again
    // would hit null fields.
    target.homeMessageItemTimeTextView = null;
    target.commonCmdNoticeStatusImageView = null;
    target.homeMessageTitleTextView = null;
    target.homeMessageSubTitleTextView = null;
    target.homeMessageContentTextView = null;
    target.homeMessageContentLayout = null;
    target.homeMessageSeeDetailLayout = null;
    target.homeMessageDisplayImageView = null;
    target.homeMessageTitleImageView = null;
  }
}
