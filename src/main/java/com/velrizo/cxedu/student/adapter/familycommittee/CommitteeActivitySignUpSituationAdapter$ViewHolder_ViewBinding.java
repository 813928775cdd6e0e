/*
 * Attaches the sign-up row's name and content text views to the holder's fields and nulls them on
 * unbind. It uses the same ids as the read-situation row.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class CommitteeActivitySignUpSituationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitteeActivitySignUpSituationAdapter.ViewHolder target;

  @UiThread
  public CommitteeActivitySignUpSituationAdapter$ViewHolder_ViewBinding(
          CommitteeActivitySignUpSituationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not a TextView.
    target.readSituationNameTextView = Utils.findRequiredViewAsType(source, R.id.readSituationNameTextView, "field 'readSituationNameTextView'", TextView.class);
    target.readSituationContentTextView = Utils.findRequiredViewAsType(source, R.id.readSituationContentTextView, "field 'readSituationContentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitteeActivitySignUpSituationAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readSituationNameTextView = null;
    target.readSituationContentTextView = null;
  }
}
