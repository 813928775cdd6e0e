/*
 * Wires the ten view fields of a ClassTaskAdapter.ViewHolder to views found by id inside the
 * inflated item layout, and clears them again on unbind. The constructor looks up and casts each
 * view from source, and unbind nulls the same fields. Both lists must therefore stay in step with
 * the holder's @BindView fields.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class ClassTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It is set to null by unbind, so a repeated unbind
   * can be detected.
   */
  private ClassTaskAdapter.ViewHolder target;

  @UiThread
  public ClassTaskAdapter$ViewHolder_ViewBinding(ClassTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // has another type. A layout change therefore fails here rather than as a later null access.
    target.classTaskLeftLabelTextView = Utils.findRequiredViewAsType(source, R.id.classTaskLeftLabelTextView, "field 'classTaskLeftLabelTextView'", TextView.class);
    target.classTaskRightLabelTextView = Utils.findRequiredViewAsType(source, R.id.classTaskRightLabelTextView, "field 'classTaskRightLabelTextView'", TextView.class);
    target.classTaskDescribeTextView = Utils.findRequiredViewAsType(source, R.id.classTaskDescribeTextView, "field 'classTaskDescribeTextView'", TextView.class);
    target.classTaskExpandTextView = Utils.findRequiredViewAsType(source, R.id.classTaskExpandTextView, "field 'classTaskExpandTextView'", TextView.class);
    target.classTaskCardButton = Utils.findRequiredViewAsType(source, R.id.classTaskCardButton, "field 'classTaskCardButton'", QMUIAlphaButton.class);
    target.classTaskPublisherLayout = Utils.findRequiredViewAsType(source, R.id.classTaskPublisherLayout, "field 'classTaskPublisherLayout'", CommonTitleContentView.class);
    target.classTaskFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.classTaskFrequencyLayout, "field 'classTaskFrequencyLayout'", CommonTitleContentView.class);
    target.classTaskProgressTextView = Utils.findRequiredViewAsType(source, R.id.classTaskProgressTextView, "field 'classTaskProgressTextView'", TextView.class);
    target.classTaskFileNumberTextView = Utils.findRequiredViewAsType(source, R.id.classTaskFileNumberTextView, "field 'classTaskFileNumberTextView'", TextView.class);
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTaskAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.classTaskLeftLabelTextView = null;
    target.classTaskRightLabelTextView = null;
    target.classTaskDescribeTextView = null;
    target.classTaskExpandTextView = null;
    target.classTaskCardButton = null;
    target.classTaskPublisherLayout = null;
    target.classTaskFrequencyLayout = null;
    target.classTaskProgressTextView = null;
    target.classTaskFileNumberTextView = null;
    target.commonCmdNoticeStatusImageView = null;
  }
}
