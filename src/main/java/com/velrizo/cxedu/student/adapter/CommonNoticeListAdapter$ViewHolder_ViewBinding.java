/*
 * Fills the five view fields of CommonNoticeListAdapter.ViewHolder from one row view and clears
 * them again on unbind. Binding happens entirely in the constructor. unbind works only once, since
 * it nulls the stored holder before clearing the fields.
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

public class CommonNoticeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonNoticeListAdapter.ViewHolder target;

  @UiThread
  public CommonNoticeListAdapter$ViewHolder_ViewBinding(CommonNoticeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must be present in source with the given view type, or the lookup throws and the
    // holder is never finished.
    target.homeNoticeImage = Utils.findRequiredViewAsType(source, R.id.homeNoticeImage, "field 'homeNoticeImage'", ImageView.class);
    target.homeNoticeTitle = Utils.findRequiredViewAsType(source, R.id.homeNoticeTitle, "field 'homeNoticeTitle'", TextView.class);
    target.homeNoticeTime = Utils.findRequiredViewAsType(source, R.id.homeNoticeTime, "field 'homeNoticeTime'", TextView.class);
    target.homeNoticeContent = Utils.findRequiredViewAsType(source, R.id.homeNoticeContent, "field 'homeNoticeContent'", TextView.class);
    target.homeNoticeCount = Utils.findRequiredViewAsType(source, R.id.homeNoticeCount, "field 'homeNoticeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonNoticeListAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already gone and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeNoticeImage = null;
    target.homeNoticeTitle = null;
    target.homeNoticeTime = null;
    target.homeNoticeContent = null;
    target.homeNoticeCount = null;
  }
}
