/*
 * Connects the seven view fields of an ApplyDetailAdapter.ViewHolder to the views of an inflated
 * row. These include a TimeLineView and a MediaGridAddDeleteRecyclerView alongside five TextViews.
 * The constructor finds each view by id in the source view and casts it to the field's declared
 * type, so a missing id or a mismatched view class fails as soon as a holder is built. unbind
 * drops the target and nulls every field, and it may be called only once.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.timeline.TimeLineView;

public class ApplyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; the null check in unbind depends on this.
   */
  private ApplyDetailAdapter.ViewHolder target;

  @UiThread
  public ApplyDetailAdapter$ViewHolder_ViewBinding(ApplyDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The custom widget types are cast-checked just like the plain TextViews. Changing the view
    // class used for these ids in the layout therefore breaks binding.
    target.leaveDetailTimeLineView = Utils.findRequiredViewAsType(source, R.id.leaveDetailTimeLineView, "field 'leaveDetailTimeLineView'", TimeLineView.class);
    target.leaveDetailNameTextView = Utils.findRequiredViewAsType(source, R.id.leaveDetailNameTextView, "field 'leaveDetailNameTextView'", TextView.class);
    target.leaveDetailDateTextView = Utils.findRequiredViewAsType(source, R.id.leaveDetailDateTextView, "field 'leaveDetailDateTextView'", TextView.class);
    target.leaveDetailStatusTextView = Utils.findRequiredViewAsType(source, R.id.leaveDetailStatusTextView, "field 'leaveDetailStatusTextView'", TextView.class);
    target.leaveDetailTimeLongTextView = Utils.findRequiredViewAsType(source, R.id.leaveDetailTimeLongTextView, "field 'leaveDetailTimeLongTextView'", TextView.class);
    target.leaveDetailRemarkTextView = Utils.findRequiredViewAsType(source, R.id.leaveDetailRemarkTextView, "field 'leaveDetailRemarkTextView'", TextView.class);
    target.leaveDetailWrapperRecycler = Utils.findRequiredViewAsType(source, R.id.leaveDetailWrapperRecycler, "field 'leaveDetailWrapperRecycler'", MediaGridAddDeleteRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDetailAdapter.ViewHolder target = this.target;
    // Repeating unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveDetailTimeLineView = null;
    target.leaveDetailNameTextView = null;
    target.leaveDetailDateTextView = null;
    target.leaveDetailStatusTextView = null;
    target.leaveDetailTimeLongTextView = null;
    target.leaveDetailRemarkTextView = null;
    target.leaveDetailWrapperRecycler = null;
  }
}
