/*
 * Binds ClassMailEditActivity's three annotated view fields by id and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * finds the top bar, the mail text field and the content layout in the given view, and throws if
 * any id is absent or has the wrong type. unbind nulls the fields and may be called only once.
 */
package com.velrizo.cxedu.student.ui.classmail.classmailedit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.LineEditText;
import com.velrizo.cxedu.student.widget.topbar.MyTopBar;

public class ClassMailEditActivity_ViewBinding implements Unbinder {

  private ClassMailEditActivity target;

  @UiThread
  public ClassMailEditActivity_ViewBinding(ClassMailEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMailEditActivity_ViewBinding(ClassMailEditActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBar.class);
    target.mClassMailEdit = Utils.findRequiredViewAsType(source, R.id.classMailEdit, "field 'mClassMailEdit'", LineEditText.class);
    target.mClassMailEditContentView = Utils.findRequiredViewAsType(source, R.id.classMailEditContentView, "field 'mClassMailEditContentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMailEditActivity target = this.target;
    // A second unbind throws, because target is set to null on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mClassMailEdit = null;
    target.mClassMailEditContentView = null;
  }
}
