/*
 * Binds the seven views of a class-info row (one image and six text views) from the given root
 * view into GradeInfoListAdapter.ViewHolder, and nulls them on unbind. Each lookup is by id with a
 * type check and names the field in any failure message. The constructor stores the holder so that
 * unbind can clear it. unbind drops that reference first, so a second call throws.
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

public class GradeInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GradeInfoListAdapter.ViewHolder target;

  @UiThread
  public GradeInfoListAdapter$ViewHolder_ViewBinding(GradeInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped id throws at its own line, leaving every field after it unset.
    target.gradeInfoTeacherTextView = Utils.findRequiredViewAsType(source, R.id.gradeInfoTeacherTextView, "field 'gradeInfoTeacherTextView'", TextView.class);
    target.gradeInfoImageView = Utils.findRequiredViewAsType(source, R.id.gradeInfoImageView, "field 'gradeInfoImageView'", ImageView.class);
    target.gradeInfoNameTextView = Utils.findRequiredViewAsType(source, R.id.gradeInfoNameTextView, "field 'gradeInfoNameTextView'", TextView.class);
    target.gradeInfoDescribeTextView = Utils.findRequiredViewAsType(source, R.id.gradeInfoDescribeTextView, "field 'gradeInfoDescribeTextView'", TextView.class);
    target.gradeInfoCallTextView = Utils.findRequiredViewAsType(source, R.id.gradeInfoCallTextView, "field 'gradeInfoCallTextView'", TextView.class);
    target.gradeInfoSendSmsTextView = Utils.findRequiredViewAsType(source, R.id.gradeInfoSendSmsTextView, "field 'gradeInfoSendSmsTextView'", TextView.class);
    target.gradeInfoChatTextView = Utils.findRequiredViewAsType(source, R.id.gradeInfoChatTextView, "field 'gradeInfoChatTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeInfoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Working through the local copy lets the fields below be nulled after this.target is
    // released. That release is what makes the null check above fire on any later call.
    this.target = null;

    target.gradeInfoTeacherTextView = null;
    target.gradeInfoImageView = null;
    target.gradeInfoNameTextView = null;
    target.gradeInfoDescribeTextView = null;
    target.gradeInfoCallTextView = null;
    target.gradeInfoSendSmsTextView = null;
    target.gradeInfoChatTextView = null;
  }
}
