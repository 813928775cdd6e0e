/*
 * Binds each view field of VisitDetailActivity to the view with the matching id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's decor view, so the
 * whole window is the lookup root. Every lookup is required: a missing view, or one of the wrong
 * class, fails at bind time and names the field in the message. unbind may run only once per
 * binding.
 */
package com.velrizo.cxedu.student.ui.visitor.visitdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class VisitDetailActivity_ViewBinding implements Unbinder {
  private VisitDetailActivity target;

  @UiThread
  public VisitDetailActivity_ViewBinding(VisitDetailActivity target) {
    // The decor view is the lookup root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitDetailActivity_ViewBinding(VisitDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is absent or the view has
    // another class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.visitDetailNameLayout, "field 'mNameLayout'", CommonTitleContentView.class);
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.visitDetailCodeLayout, "field 'mCodeLayout'", CommonTitleContentView.class);
    target.mPersonNumberLayout = Utils.findRequiredViewAsType(source, R.id.visitDetailPersonNumberLayout, "field 'mPersonNumberLayout'", CommonTitleContentView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.visitDetailTimeLayout, "field 'mTimeLayout'", CommonTitleContentView.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.visitDetailPhoneLayout, "field 'mPhoneLayout'", CommonTitleContentView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.visitDetailStatusLayout, "field 'mStatusLayout'", CommonTitleContentView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.visitDetailImageView, "field 'mImageView'", ImageView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.visitDetailContentTextView, "field 'mContentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitDetailActivity target = this.target;
    // A second unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding itself no longer holds the activity.
    this.target = null;

    target.mTopBar = null;
    target.mNameLayout = null;
    target.mCodeLayout = null;
    target.mPersonNumberLayout = null;
    target.mTimeLayout = null;
    target.mPhoneLayout = null;
    target.mStatusLayout = null;
    target.mImageView = null;
    target.mContentTextView = null;
  }
}
