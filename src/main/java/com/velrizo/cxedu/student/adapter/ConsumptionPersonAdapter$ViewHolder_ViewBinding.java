/*
 * Attaches a ConsumptionPersonAdapter.ViewHolder to the five views of its row: two text views, an
 * image and two CommonTitleContentView blocks. The constructor finds each view by id under the row
 * and stores it in the holder, and unbind sets every one back to null. The binding is made when
 * the holder's constructor calls ButterKnife.bind, and unbind throws IllegalStateException if
 * called a second time.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class ConsumptionPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumptionPersonAdapter.ViewHolder target;

  @UiThread
  public ConsumptionPersonAdapter$ViewHolder_ViewBinding(ConsumptionPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.consumptionPersonHookLabel = Utils.findRequiredViewAsType(source, R.id.consumptionPersonHookLabel, "field 'consumptionPersonHookLabel'", TextView.class);
    target.consumptionPersonHookImageView = Utils.findRequiredViewAsType(source, R.id.consumptionPersonHookImageView, "field 'consumptionPersonHookImageView'", ImageView.class);
    target.consumptionPersonGradeClassTextView = Utils.findRequiredViewAsType(source, R.id.consumptionPersonGradeClassTextView, "field 'consumptionPersonGradeClassTextView'", TextView.class);
    // Both CommonTitleContentView lookups check the type, so the layout must use that widget at
    // both ids.
    target.consumptionPersonTeacherLayout = Utils.findRequiredViewAsType(source, R.id.consumptionPersonTeacherLayout, "field 'consumptionPersonTeacherLayout'", CommonTitleContentView.class);
    target.consumptionPersonNumberLayout = Utils.findRequiredViewAsType(source, R.id.consumptionPersonNumberLayout, "field 'consumptionPersonNumberLayout'", CommonTitleContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionPersonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, which makes a repeated call hit the
    // exception above.
    this.target = null;

    target.consumptionPersonHookLabel = null;
    target.consumptionPersonHookImageView = null;
    target.consumptionPersonGradeClassTextView = null;
    target.consumptionPersonTeacherLayout = null;
    target.consumptionPersonNumberLayout = null;
  }
}
