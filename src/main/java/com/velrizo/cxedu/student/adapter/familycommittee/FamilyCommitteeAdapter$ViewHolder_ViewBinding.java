/*
 * Looks up the icon and title views of a FamilyCommitteeAdapter row and stores them in its
 * ViewHolder. unbind sets both fields back to null and refuses a second call.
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

public class FamilyCommitteeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyCommitteeAdapter.ViewHolder target;

  @UiThread
  public FamilyCommitteeAdapter$ViewHolder_ViewBinding(FamilyCommitteeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if the row layout lacks this id or the view found is not an ImageView.
    target.familyCommitteeImage = Utils.findRequiredViewAsType(source, R.id.familyCommitteeImage, "field 'familyCommitteeImage'", ImageView.class);
    target.familyCommitteeTitleTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeTitleTextView, "field 'familyCommitteeTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyCommitteeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first marks the binding as used up, which the null check above
    // relies on.
    this.target = null;

    target.familyCommitteeImage = null;
    target.familyCommitteeTitleTextView = null;
  }
}
