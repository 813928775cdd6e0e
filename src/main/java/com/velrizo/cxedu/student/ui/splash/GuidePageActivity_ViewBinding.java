/*
 * Binds guidePageRecycler into GuidePageActivity and clears it again. The one-argument constructor
 * searches the window's decor view. unbind may run only once per binding instance.
 */
package com.velrizo.cxedu.student.ui.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a RecyclerView; the quoted text
    // names the field in that error.
    target.mGuidePageRecycler = Utils.findRequiredViewAsType(source, R.id.guidePageRecycler, "field 'mGuidePageRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the IllegalStateException above.
    this.target = null;

    target.mGuidePageRecycler = null;
  }
}
