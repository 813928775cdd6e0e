/*
 * Binds the layout views of a GradeFragment to its fields and the add button's click to
 * onViewClicked, then clears them again on unbind. The constructor fills every field from the
 * source view, and unbind undoes all of it once.
 */
package com.velrizo.cxedu.student.ui.classgrade;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.IndicatorLayout;

public class GradeFragment_ViewBinding implements Unbinder {
  private GradeFragment target;

  private View gradeAddImageButtonView;

  @UiThread
  public GradeFragment_ViewBinding(final GradeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id, and the quoted field name identifies
    // the missing view in that error.
    target.mGradeNameTextView = Utils.findRequiredViewAsType(source, R.id.gradeNameTextView, "field 'mGradeNameTextView'", TextView.class);
    target.mGradeInfoRecycler = Utils.findRequiredViewAsType(source, R.id.gradeInfoRecycler, "field 'mGradeInfoRecycler'", RecyclerView.class);
    target.mGradeInfoIndicator = Utils.findRequiredViewAsType(source, R.id.gradeInfoIndicator, "field 'mGradeInfoIndicator'", IndicatorLayout.class);
    target.mGradeNoticeRecycler = Utils.findRequiredViewAsType(source, R.id.gradeNoticeRecycler, "field 'mGradeNoticeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gradeAddImageButton, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener later.
    gradeAddImageButtonView = view;
    // The debouncing listener keeps quick repeated taps from opening the bind screen more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeNameTextView = null;
    target.mGradeInfoRecycler = null;
    target.mGradeInfoIndicator = null;
    target.mGradeNoticeRecycler = null;

    gradeAddImageButtonView.setOnClickListener(null);
    gradeAddImageButtonView = null;
  }
}
