/*
 * Connects the four views of a permission row to PermissionDispatchAdapter.ViewHolder: the title
 * icon, the title text, the switch image and the description text. The constructor looks each one
 * up by id in the inflated row. unbind nulls all four fields and the target, and may be called
 * only once.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class PermissionDispatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks the bindings as cleared.
   */
  private PermissionDispatchAdapter.ViewHolder target;

  @UiThread
  public PermissionDispatchAdapter$ViewHolder_ViewBinding(PermissionDispatchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.familyCommitteeMemberPermissionDispatchTitleImageView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberPermissionDispatchTitleImageView, "field 'familyCommitteeMemberPermissionDispatchTitleImageView'", ImageView.class);
    target.familyCommitteeMemberPermissionDispatchTitleTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberPermissionDispatchTitleTextView, "field 'familyCommitteeMemberPermissionDispatchTitleTextView'", TextView.class);
    // The switch is looked up as an ImageView, matching the holder field. Its on/off look comes
    // from the selected state that the adapter sets.
    target.familyCommitteeMemberPermissionDispatchSwitch = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberPermissionDispatchSwitch, "field 'familyCommitteeMemberPermissionDispatchSwitch'", ImageView.class);
    target.familyCommitteeMemberPermissionDispatchDesTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberPermissionDispatchDesTextView, "field 'familyCommitteeMemberPermissionDispatchDesTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDispatchAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.familyCommitteeMemberPermissionDispatchTitleImageView = null;
    target.familyCommitteeMemberPermissionDispatchTitleTextView = null;
    target.familyCommitteeMemberPermissionDispatchSwitch = null;
    target.familyCommitteeMemberPermissionDispatchDesTextView = null;
  }
}
