/*
 * Binds the four annotated view fields of ChooseClassActivity to the views with their ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any root it is given. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time with the field name in the message.
 * unbind can run once; a second call throws IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.chooseclass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.linkage.LinkageTitleView;
import com.velrizo.cxedu.student.widget.linkage.LinkageView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ChooseClassActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ChooseClassActivity target;

  @UiThread
  public ChooseClassActivity_ViewBinding(ChooseClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseClassActivity_ViewBinding(ChooseClassActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mLinkageTitleTextView = Utils.findRequiredViewAsType(source, R.id.linkageTitleTextView, "field 'mLinkageTitleTextView'", TextView.class);
    target.mLinkageTitleContainer = Utils.findRequiredViewAsType(source, R.id.linkageTitleContainer, "field 'mLinkageTitleContainer'", LinkageTitleView.class);
    target.mLinkageListContainer = Utils.findRequiredViewAsType(source, R.id.linkageListContainer, "field 'mLinkageListContainer'", LinkageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mTopBar = null;
    target.mLinkageTitleTextView = null;
    target.mLinkageTitleContainer = null;
    target.mLinkageListContainer = null;
  }
}
