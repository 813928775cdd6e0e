/*
 * Wires the activity's top bar and list fields to the views with matching ids, and unbind clears
 * both fields again.
 */
package com.velrizo.cxedu.student.ui.family.familynumber;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class FamilyNumberActivity_ViewBinding implements Unbinder {
  private FamilyNumberActivity target;

  @UiThread
  public FamilyNumberActivity_ViewBinding(FamilyNumberActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyNumberActivity_ViewBinding(FamilyNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mFamilyNumberRecycler = Utils.findRequiredViewAsType(source, R.id.familyNumberRecycler, "field 'mFamilyNumberRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyNumberActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mFamilyNumberRecycler = null;
  }
}
