/*
 * Looks up the six views of a family-number row by id in the given root view, checks each against
 * its declared class and stores it in the matching field of FamilyNumberAdapter.ViewHolder. unbind
 * clears all six fields. The holder reference is kept only so unbind can reach it, and unbind sets
 * it to null, so each instance unbinds at most once.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class FamilyNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyNumberAdapter.ViewHolder target;

  @UiThread
  public FamilyNumberAdapter$ViewHolder_ViewBinding(FamilyNumberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.familyNumberLabelTextView = Utils.findRequiredViewAsType(source, R.id.familyNumberLabelTextView, "field 'familyNumberLabelTextView'", TextView.class);
    // The call and edit buttons are checked against QMUIAlphaImageButton. If the layout declares
    // them as any other class, binding fails here rather than later at a click.
    target.familyNumberCallButton = Utils.findRequiredViewAsType(source, R.id.familyNumberCallButton, "field 'familyNumberCallButton'", QMUIAlphaImageButton.class);
    target.familyNumberEditButton = Utils.findRequiredViewAsType(source, R.id.familyNumberEditButton, "field 'familyNumberEditButton'", QMUIAlphaImageButton.class);
    target.familyNumberLayout = Utils.findRequiredViewAsType(source, R.id.familyNumberLayout, "field 'familyNumberLayout'", CommonTitleContentView.class);
    target.familyNumberOverdueLayout = Utils.findRequiredViewAsType(source, R.id.familyNumberOverdueLayout, "field 'familyNumberOverdueLayout'", CommonTitleContentView.class);
    target.familyNumberCouldChangeLayout = Utils.findRequiredViewAsType(source, R.id.familyNumberCouldChangeLayout, "field 'familyNumberCouldChangeLayout'", CommonTitleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyNumberAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyNumberLabelTextView = null;
    target.familyNumberCallButton = null;
    target.familyNumberEditButton = null;
    target.familyNumberLayout = null;
    target.familyNumberOverdueLayout = null;
    target.familyNumberCouldChangeLayout = null;
  }
}
