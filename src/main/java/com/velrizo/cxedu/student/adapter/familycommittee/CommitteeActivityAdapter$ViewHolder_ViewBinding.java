/*
 * Connects a CommitteeActivityAdapter.ViewHolder to the eleven views of its item layout, and later
 * disconnects them. The constructor looks up each view by resource id inside the given root view
 * and stores it in the holder field of the same name. unbind drops the holder reference first and
 * then nulls every field. ButterKnife.bind in the holder's constructor creates this object, so the
 * lookups run once per holder, and unbind may then be called only once.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

public class CommitteeActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CommitteeActivityAdapter.ViewHolder target;

  @UiThread
  public CommitteeActivityAdapter$ViewHolder_ViewBinding(CommitteeActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from the layout or the view
    // is not of the requested class. The quoted field name only serves that error message. The
    // item layout must therefore contain all eleven ids.
    target.familyCommitteeActivityTitleTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityTitleTextView, "field 'familyCommitteeActivityTitleTextView'", TextView.class);
    target.familyCommitteeActivityPublishTimeLayout = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityPublishTimeLayout, "field 'familyCommitteeActivityPublishTimeLayout'", CommonTitleContentView.class);
    target.familyCommitteeActivityPublisherLayout = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityPublisherLayout, "field 'familyCommitteeActivityPublisherLayout'", CommonTitleContentView.class);
    target.familyCommitteeActivityContentTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityContentTextView, "field 'familyCommitteeActivityContentTextView'", TextView.class);
    target.familyCommitteeActivityRecycler = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityRecycler, "field 'familyCommitteeActivityRecycler'", MediaGridAddDeleteRecyclerView.class);
    target.familyCommitteeActivityLabelTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityLabelTextView, "field 'familyCommitteeActivityLabelTextView'", TextView.class);
    target.familyCommitteeActivityReadButton = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityReadButton, "field 'familyCommitteeActivityReadButton'", TextView.class);
    target.familyCommitteeActivityReadCountTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityReadCountTextView, "field 'familyCommitteeActivityReadCountTextView'", TextView.class);
    target.familyCommitteeActivityReadSituationLayout = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityReadSituationLayout, "field 'familyCommitteeActivityReadSituationLayout'", LinearLayout.class);
    target.familyCommitteeActivityReadParentTextView = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityReadParentTextView, "field 'familyCommitteeActivityReadParentTextView'", TextView.class);
    target.familyCommitteeActivityLabelContainer = Utils.findRequiredViewAsType(source, R.id.familyCommitteeActivityLabelContainer, "field 'familyCommitteeActivityLabelContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder into a local before clearing the field, so the view fields below can still
    // be nulled after this binding has forgotten its target.
    CommitteeActivityAdapter.ViewHolder target = this.target;
    // A repeated call finds the target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any of the views it was bound to.
    target.familyCommitteeActivityTitleTextView = null;
    target.familyCommitteeActivityPublishTimeLayout = null;
    target.familyCommitteeActivityPublisherLayout = null;
    target.familyCommitteeActivityContentTextView = null;
    target.familyCommitteeActivityRecycler = null;
    target.familyCommitteeActivityLabelTextView = null;
    target.familyCommitteeActivityReadButton = null;
    target.familyCommitteeActivityReadCountTextView = null;
    target.familyCommitteeActivityReadSituationLayout = null;
    target.familyCommitteeActivityReadParentTextView = null;
    target.familyCommitteeActivityLabelContainer = null;
  }
}
