/*
 * Binds the name label and check image of a ChoosePersonAdapter.ViewHolder to views looked up by
 * id in an inflated row, and nulls both on unbind. Each view must exist with the expected type,
 * and unbind can be called only once.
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

public class ChoosePersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private ChoosePersonAdapter.ViewHolder target;

  @UiThread
  public ChoosePersonAdapter$ViewHolder_ViewBinding(ChoosePersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.choosePersonCheckText = Utils.findRequiredViewAsType(source, R.id.choosePersonCheckText, "field 'choosePersonCheckText'", TextView.class);
    target.choosePersonCheckImage = Utils.findRequiredViewAsType(source, R.id.choosePersonCheckImage, "field 'choosePersonCheckImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePersonAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosePersonCheckText = null;
    target.choosePersonCheckImage = null;
  }
}
