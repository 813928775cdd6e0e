/*
 * Fills the name TextView and the permission CommonTitleContentView fields of a
 * MemberSettingAdapter row holder from the row's root view. unbind sets both back to null.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class MemberSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and the first unbind, and the null check in unbind
   * reads it.
   */
  private MemberSettingAdapter.ViewHolder target;

  @UiThread
  public MemberSettingAdapter$ViewHolder_ViewBinding(MemberSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.familyCommitteeMemberSettingNameTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberSettingNameTextView, "field 'familyCommitteeMemberSettingNameTextView'", TextView.class);
    // The lookup requires the view to be a CommonTitleContentView, not just any view, or it throws
    // with the quoted field name.
    target.familyCommitteeMemberSettingPermissionLayout = Utils.findRequiredViewAsType(source, R.id.familyCommitteeMemberSettingPermissionLayout, "field 'familyCommitteeMemberSettingPermissionLayout'", CommonTitleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls the holder keeps no reference to the row's views.
    target.familyCommitteeMemberSettingNameTextView = null;
    target.familyCommitteeMemberSettingPermissionLayout = null;
  }
}
