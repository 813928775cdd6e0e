/*
 * Connects a CommitteeActivityManageAdapter.ViewHolder to the eleven views of the shared activity
 * item layout. The constructor resolves each id inside the root view and assigns the result to the
 * holder field of the same name. unbind releases the holder and then clears each of those fields.
 * ButterKnife.bind in the holder's constructor creates this object once per holder, and unbind may
 * be called at most once after that.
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

public class CommitteeActivityManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind replaces it with null, which lets a later unbind detect that
   * the bindings are gone.
   */
  private CommitteeActivityManageAdapter.ViewHolder target;

  @UiThread
  public CommitteeActivityManageAdapter$ViewHolder_ViewBinding(CommitteeActivityManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent from the layout
    // or the view cannot be cast to the given class. The quoted string names the field only in
    // that message. Every one of these ids must exist in the inflated layout.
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
    // Keeps the holder in a local so its fields can be nulled after this object's own reference is
    // cleared.
    CommitteeActivityManageAdapter.ViewHolder target = this.target;
    // A second call meets a null target and throws here rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these run, the holder keeps no reference to any view from its former item layout.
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
