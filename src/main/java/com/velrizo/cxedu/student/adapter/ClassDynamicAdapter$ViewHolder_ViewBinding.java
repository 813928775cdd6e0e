/*
 * Fills the eleven view fields of a ClassDynamicAdapter row holder from the inflated row, and
 * clears them on unbind. The fields are text views, an image, three CommonTitleContentView items
 * and two container layouts. Lookups happen once in the constructor, and unbind may run only once
 * after that.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class ClassDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  private ClassDynamicAdapter.ViewHolder target;

  @UiThread
  public ClassDynamicAdapter$ViewHolder_ViewBinding(ClassDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another class.
    // The quoted field name goes into that message, so a renamed id shows up when the holder is
    // built rather than as a later null.
    target.dynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.dynamicTimeTextView, "field 'dynamicTimeTextView'", TextView.class);
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.detailImage, "field 'detailImage'", ImageView.class);
    target.detailTitleTextView = Utils.findRequiredViewAsType(source, R.id.detailTitleTextView, "field 'detailTitleTextView'", TextView.class);
    target.detailNameTextView = Utils.findRequiredViewAsType(source, R.id.detailNameTextView, "field 'detailNameTextView'", TextView.class);
    target.classDynamicNoticeTextView = Utils.findRequiredViewAsType(source, R.id.classDynamicNoticeTextView, "field 'classDynamicNoticeTextView'", TextView.class);
    target.classDynamicSubNoticeTextView = Utils.findRequiredViewAsType(source, R.id.classDynamicSubNoticeTextView, "field 'classDynamicSubNoticeTextView'", TextView.class);
    // These three are cast to the custom CommonTitleContentView, so the layout must declare that
    // class for these ids.
    target.classDynamicTitleTextView = Utils.findRequiredViewAsType(source, R.id.classDynamicTitleTextView, "field 'classDynamicTitleTextView'", CommonTitleContentView.class);
    target.classDynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.classDynamicTimeTextView, "field 'classDynamicTimeTextView'", CommonTitleContentView.class);
    target.classDynamicPersonTextView = Utils.findRequiredViewAsType(source, R.id.classDynamicPersonTextView, "field 'classDynamicPersonTextView'", CommonTitleContentView.class);
    target.classDynamicTitleContentLayout = Utils.findRequiredViewAsType(source, R.id.classDynamicTitleContentLayout, "field 'classDynamicTitleContentLayout'", LinearLayout.class);
    target.oneCardDynamicSeeDetailLayout = Utils.findRequiredViewAsType(source, R.id.oneCardDynamicSeeDetailLayout, "field 'oneCardDynamicSeeDetailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the null check and the clearing act on the same
    // reference.
    ClassDynamicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call throws instead of touching a released
    // holder.
    this.target = null;

    target.dynamicTimeTextView = null;
    target.detailImage = null;
    target.detailTitleTextView = null;
    target.detailNameTextView = null;
    target.classDynamicNoticeTextView = null;
    target.classDynamicSubNoticeTextView = null;
    target.classDynamicTitleTextView = null;
    target.classDynamicTimeTextView = null;
    target.classDynamicPersonTextView = null;
    target.classDynamicTitleContentLayout = null;
    target.oneCardDynamicSeeDetailLayout = null;
  }
}
