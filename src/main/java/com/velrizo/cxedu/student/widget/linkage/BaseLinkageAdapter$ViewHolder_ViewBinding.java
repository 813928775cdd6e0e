/*
 * Binds the three views of a linkage row holder by looking up their ids in the row view, and
 * clears them again on unbind so the holder no longer references those views.
 */
package com.velrizo.cxedu.student.widget.linkage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class BaseLinkageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseLinkageAdapter.ViewHolder target;

  @UiThread
  public BaseLinkageAdapter$ViewHolder_ViewBinding(BaseLinkageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is absent from source or the view is
    // not of the given class, so the item layout must contain all three ids.
    target.linkageLeftImage = Utils.findRequiredViewAsType(source, R.id.linkageLeftImage, "field 'linkageLeftImage'", ImageView.class);
    target.linkageTitleTextView = Utils.findRequiredViewAsType(source, R.id.linkageTitleTextView, "field 'linkageTitleTextView'", TextView.class);
    target.linkageRightImage = Utils.findRequiredViewAsType(source, R.id.linkageRightImage, "field 'linkageRightImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLinkageAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkageLeftImage = null;
    target.linkageTitleTextView = null;
    target.linkageRightImage = null;
  }
}
