/*
 * Connects the activity's view fields to the views found by id in its layout, and sends clicks on
 * the edit-enter button to onViewClicked; unbind undoes both, so the activity no longer holds
 * those views.
 */
package com.velrizo.cxedu.student.ui.function;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class FunctionEditActivity_ViewBinding implements Unbinder {
  private FunctionEditActivity target;

  private View editEnterButtonView;

  @UiThread
  public FunctionEditActivity_ViewBinding(FunctionEditActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionEditActivity_ViewBinding(final FunctionEditActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted text if the view is
    // missing or of another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mAlreadySaveRecyclerView = Utils.findRequiredViewAsType(source, R.id.editedRecyclerView, "field 'mAlreadySaveRecyclerView'", RecyclerView.class);
    target.mEditWrapperTitleTextView = Utils.findRequiredViewAsType(source, R.id.editWrapperTitleTextView, "field 'mEditWrapperTitleTextView'", TextView.class);
    target.mEditWrapperDesTextView = Utils.findRequiredViewAsType(source, R.id.editWrapperDesTextView, "field 'mEditWrapperDesTextView'", TextView.class);
    target.mEditDragRecycler = Utils.findRequiredViewAsType(source, R.id.editWrapperRecycler, "field 'mEditDragRecycler'", RecyclerView.class);
    target.mEditRecycler = Utils.findRequiredViewAsType(source, R.id.editRecycler, "field 'mEditRecycler'", RecyclerView.class);
    target.mFunctionEditLayout = Utils.findRequiredViewAsType(source, R.id.functionEditLayout, "field 'mFunctionEditLayout'", LinearLayout.class);
    target.mEditContainerLayout = Utils.findRequiredViewAsType(source, R.id.editContainerLayout, "field 'mEditContainerLayout'", LinearLayout.class);
    target.mEditSpaceLine = Utils.findRequiredView(source, R.id.editSpaceLine, "field 'mEditSpaceLine'");
    editEnterButtonView = Utils.findRequiredView(source, R.id.editEnterButton, "method 'onViewClicked'");
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    editEnterButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionEditActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping these views alive after unbinding.
    target.mTopBar = null;
    target.mAlreadySaveRecyclerView = null;
    target.mEditWrapperTitleTextView = null;
    target.mEditWrapperDesTextView = null;
    target.mEditDragRecycler = null;
    target.mEditRecycler = null;
    target.mFunctionEditLayout = null;
    target.mEditContainerLayout = null;
    target.mEditSpaceLine = null;

    // The click listener is removed so the button no longer refers to the activity.
    editEnterButtonView.setOnClickListener(null);
    editEnterButtonView = null;
  }
}
