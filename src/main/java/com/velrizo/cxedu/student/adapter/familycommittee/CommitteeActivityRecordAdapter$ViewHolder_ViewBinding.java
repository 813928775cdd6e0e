/*
 * Attaches the five views of a committee activity record row to the holder's fields: title text,
 * delete button, publisher layout, expandable content text and media grid. It detaches them again
 * on unbind. Each lookup is by id within the inflated row and checks the declared view class. The
 * row layout must therefore hold all five ids with matching view classes.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.expand.ExpandTextView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

public class CommitteeActivityRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitteeActivityRecordAdapter.ViewHolder target;

  @UiThread
  public CommitteeActivityRecordAdapter$ViewHolder_ViewBinding(
          CommitteeActivityRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped view throws, leaving the later
    // fields unset.
    target.committeeActivityRecordTitleTextView = Utils.findRequiredViewAsType(source, R.id.committeeActivityRecordTitleTextView, "field 'committeeActivityRecordTitleTextView'", TextView.class);
    target.committeeActivityRecordDeleteButton = Utils.findRequiredViewAsType(source, R.id.committeeActivityRecordDeleteButton, "field 'committeeActivityRecordDeleteButton'", QMUIAlphaTextView.class);
    target.committeeActivityRecordPublisherLayout = Utils.findRequiredViewAsType(source, R.id.committeeActivityRecordPublisherLayout, "field 'committeeActivityRecordPublisherLayout'", CommonGroupItemLayout.class);
    target.committeeActivityRecordContentTextView = Utils.findRequiredViewAsType(source, R.id.committeeActivityRecordContentTextView, "field 'committeeActivityRecordContentTextView'", ExpandTextView.class);
    target.committeeActivityRecordMediaRecycler = Utils.findRequiredViewAsType(source, R.id.committeeActivityRecordMediaRecycler, "field 'committeeActivityRecordMediaRecycler'", MediaGridAddDeleteRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitteeActivityRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one nulled target. The binding drops its own
    // reference to the holder before clearing the holder's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's view fields are null, so any use of the holder past
    // unbind meets null fields.
    target.committeeActivityRecordTitleTextView = null;
    target.committeeActivityRecordDeleteButton = null;
    target.committeeActivityRecordPublisherLayout = null;
    target.committeeActivityRecordContentTextView = null;
    target.committeeActivityRecordMediaRecycler = null;
  }
}
