/*
 * Binds the five view fields of a ClassActivitiesAdapter.ViewHolder to views found by id in an
 * inflated row. The fields are three TextViews, a CommonTitleContentView and the unread-marker
 * ImageView. Each lookup casts to the field's declared type and fails at once if the view is
 * absent or of another class. unbind nulls the target and all five fields, and may run only once.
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
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class ClassActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it.
   */
  private ClassActivitiesAdapter.ViewHolder target;

  @UiThread
  public ClassActivitiesAdapter$ViewHolder_ViewBinding(ClassActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classActivitiesTitleTextView = Utils.findRequiredViewAsType(source, R.id.classActivitiesTitleTextView, "field 'classActivitiesTitleTextView'", TextView.class);
    target.classActivitiesStatusTextView = Utils.findRequiredViewAsType(source, R.id.classActivitiesStatusTextView, "field 'classActivitiesStatusTextView'", TextView.class);
    target.classActivitiesContentTextView = Utils.findRequiredViewAsType(source, R.id.classActivitiesContentTextView, "field 'classActivitiesContentTextView'", TextView.class);
    // The publisher field is a CommonTitleContentView, not a TextView, and binding fails if the
    // layout puts a different class under this id.
    target.classActivitiesPublisherTextView = Utils.findRequiredViewAsType(source, R.id.classActivitiesPublisherTextView, "field 'classActivitiesPublisherTextView'", CommonTitleContentView.class);
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivitiesAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classActivitiesTitleTextView = null;
    target.classActivitiesStatusTextView = null;
    target.classActivitiesContentTextView = null;
    target.classActivitiesPublisherTextView = null;
    target.commonCmdNoticeStatusImageView = null;
  }
}
