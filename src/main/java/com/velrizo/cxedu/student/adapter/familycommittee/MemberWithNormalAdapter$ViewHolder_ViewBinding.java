/*
 * Connects a member-selection row's name text view and check-mark image to the matching fields of
 * MemberWithNormalAdapter.ViewHolder, and clears them again in unbind. Each lookup is done by id
 * in the inflated row and fails if that id is missing or has another view type.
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

public class MemberWithNormalAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private MemberWithNormalAdapter.ViewHolder target;

  @UiThread
  public MemberWithNormalAdapter$ViewHolder_ViewBinding(MemberWithNormalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.familyCommitteeMemberWithNormalTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberWithNormalTextView, "field 'familyCommitteeMemberWithNormalTextView'", TextView.class);
    target.familyCommitteeMemberWithNormalHookImageView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberWithNormalHookImageView, "field 'familyCommitteeMemberWithNormalHookImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberWithNormalAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding. A repeated call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyCommitteeMemberWithNormalTextView = null;
    target.familyCommitteeMemberWithNormalHookImageView = null;
  }
}
