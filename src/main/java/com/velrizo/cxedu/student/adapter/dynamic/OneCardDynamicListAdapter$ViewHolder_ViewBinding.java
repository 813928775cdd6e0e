/*
 * Connects the seven view fields of a OneCardDynamicListAdapter.ViewHolder to the matching views
 * inside an inflated row, and later releases them. The constructor looks up each view by id in the
 * given source view and casts it to the field's type. A layout that lacks any of these ids
 * therefore fails when the holder is created, not when the field is first read. unbind drops the
 * held target and nulls every field, and it can run only once per binding.
 */
package com.velrizo.cxedu.student.adapter.dynamic;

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
   * Holds the bound holder until unbind runs. It is null afterwards, and unbind uses that to
   * detect a second call.
   */
  private OneCardDynamicListAdapter.ViewHolder target;

  @UiThread
  public OneCardDynamicListAdapter$ViewHolder_ViewBinding(OneCardDynamicListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.detailImage = Utils.findRequiredViewAsType(source, R.id.detailImage, "field 'detailImage'", ImageView.class);
    target.detailTitleTextView = Utils.findRequiredViewAsType(source, R.id.detailTitleTextView, "field 'detailTitleTextView'", TextView.class);
    target.detailNameTextView = Utils.findRequiredViewAsType(source, R.id.detailNameTextView, "field 'detailNameTextView'", TextView.class);
    // From here on the field names differ from the ids. oneCardDynamicTimeTextView reads
    // R.id.dynamicTimeTextView, and the next two fields read the detailOneCardDynamic ids, so
    // renaming either side needs the other renamed to match.
    target.oneCardDynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.dynamicTimeTextView, "field 'oneCardDynamicTimeTextView'", TextView.class);
    target.detailCommonTitleTextView = Utils.findRequiredViewAsType(source, R.id.detailOneCardDynamicTitleTextView, "field 'detailCommonTitleTextView'", TextView.class);
    target.detailCommonContentTextView = Utils.findRequiredViewAsType(source, R.id.detailOneCardDynamicContentTextView, "field 'detailCommonContentTextView'", TextView.class);
    target.oneCardDynamicSeeDetailLayout = Utils.findRequiredViewAsType(source, R.id.oneCardDynamicSeeDetailLayout, "field 'oneCardDynamicSeeDetailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardDynamicListAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing, so each binding must
    // be unbound exactly once.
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
