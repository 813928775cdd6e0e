/*
 * Finds the guide page's image, indicator image and button by id in the given root view,
 * type-checks each and stores it in GuidePageAdapter.ViewHolder. unbind clears the three fields
 * and the stored holder, after which a second unbind throws.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;

public class GuidePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuidePageAdapter.ViewHolder target;

  @UiThread
  public GuidePageAdapter$ViewHolder_ViewBinding(GuidePageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.guidePageImage = Utils.findRequiredViewAsType(source, R.id.guidePageImage, "field 'guidePageImage'", ImageView.class);
    target.guidePagePointImage = Utils.findRequiredViewAsType(source, R.id.guidePagePointImage, "field 'guidePagePointImage'", ImageView.class);
    // The button is checked against QMUIAlphaImageButton, matching the holder's field type. Any
    // other class in the layout makes binding fail here.
    target.guidePageButton = Utils.findRequiredViewAsType(source, R.id.guidePageButton, "field 'guidePageButton'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guidePageImage = null;
    target.guidePagePointImage = null;
    target.guidePageButton = null;
  }
}
