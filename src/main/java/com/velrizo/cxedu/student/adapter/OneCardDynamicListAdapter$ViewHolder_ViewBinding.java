/*
 * Looks up the seven child views of a one-card dynamic list row inside the given root view and
 * stores them in the holder's fields, then clears those fields again on unbind. The constructor
 * does every lookup at once. Unbind works once per binding: it drops the target reference, so a
 * second call throws.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class OneCardDynamicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the binding as cleared.
   */
  private OneCardDynamicListAdapter.ViewHolder target;

  @UiThread
  public OneCardDynamicListAdapter$ViewHolder_ViewBinding(OneCardDynamicListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has a
    // different type. A layout that lacks any of these ids therefore fails when the holder is
    // built, not later.
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.detailImage, "field 'detailImage'", ImageView.class);
    target.detailTitleTextView = Utils.findRequiredViewAsType(source, R.id.detailTitleTextView, "field 'detailTitleTextView'", TextView.class);
    target.detailNameTextView = Utils.findRequiredViewAsType(source, R.id.detailNameTextView, "field 'detailNameTextView'", TextView.class);
    // The field name and the view id differ here (dynamicTimeTextView), so renaming either side
    // must keep this pairing intact.
    target.oneCardDynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.dynamicTimeTextView, "field 'oneCardDynamicTimeTextView'", TextView.class);
    target.detailCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.detailOneCardDynamicTitleTextView, "field 'detailCommonTitleTextView'", TextView.class);
    target.detailCommonContentTextView = Utils.findRequiredViewAsType(source, R.id.detailOneCardDynamicContentTextView, "field 'detailCommonContentTextView'", TextView.class);
    target.oneCardDynamicSeeDetailLayout = Utils.findRequiredViewAsType(source, R.id.oneCardDynamicSeeDetailLayout, "field 'oneCardDynamicSeeDetailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing this.target, so the fields can still be
    // nulled afterwards.
    OneCardDynamicListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailImage = null;
    target.detailTitleTextView = null;
    target.detailNameTextView = null;
    target.oneCardDynamicTimeTextView = null;
    target.detailCommonTitleTextView = null;
    target.detailCommonContentTextView = null;
    target.oneCardDynamicSeeDetailLayout = null;
  }
}
