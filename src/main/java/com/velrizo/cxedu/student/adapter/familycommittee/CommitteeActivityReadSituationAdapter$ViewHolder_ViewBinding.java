/*
 * Attaches the two text views of a read-situation row to the holder's fields and detaches them
 * again on unbind. The constructor resolves each view by id inside the row, so it can only run
 * after the row has been inflated.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class CommitteeActivityReadSituationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitteeActivityReadSituationAdapter.ViewHolder target;

  @UiThread
  public CommitteeActivityReadSituationAdapter$ViewHolder_ViewBinding(
          CommitteeActivityReadSituationAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type. A layout missing either id therefore fails at bind time rather than later in bindData.
    target.readSituationNameTextView = Utils.findRequiredViewAsType(source, R.id.readSituationNameTextView, "field 'readSituationNameTextView'", TextView.class);
    target.readSituationContentTextView = Utils.findRequiredViewAsType(source, R.id.readSituationContentTextView, "field 'readSituationContentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitteeActivityReadSituationAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readSituationNameTextView = null;
    target.readSituationContentTextView = null;
  }
}
