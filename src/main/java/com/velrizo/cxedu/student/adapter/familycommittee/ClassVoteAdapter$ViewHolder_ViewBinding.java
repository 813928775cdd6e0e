/*
 * Looks up the five views of a vote list item in the inflated layout and assigns them to the
 * holder's fields; unbind nulls those fields again. Every lookup is required, so a layout missing
 * one of these ids fails in the constructor with an error naming the field. unbind may run only
 * once: a second call throws because target has already been cleared.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class ClassVoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassVoteAdapter.ViewHolder target;

  @UiThread
  public ClassVoteAdapter$ViewHolder_ViewBinding(ClassVoteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classVoteTitleTextView = Utils.findRequiredViewAsType(source, R.id.classVoteTitleTextView, "field 'classVoteTitleTextView'", TextView.class);
    target.classVoteStatusTextView = Utils.findRequiredViewAsType(source, R.id.classVoteStatusTextView, "field 'classVoteStatusTextView'", TextView.class);
    target.classVoteContentTextView = Utils.findRequiredViewAsType(source, R.id.classVoteContentTextView, "field 'classVoteContentTextView'", TextView.class);
    target.classVotePublisherLayout = Utils.findRequiredViewAsType(source, R.id.classVotePublisherLayout, "field 'classVotePublisherLayout'", CommonTitleContentView.class);
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassVoteAdapter.ViewHolder target = this.target;
    // target serves as the bound flag: it is non-null from construction until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classVoteTitleTextView = null;
    target.classVoteStatusTextView = null;
    target.classVoteContentTextView = null;
    target.classVotePublisherLayout = null;
    target.commonCmdNoticeStatusImageView = null;
  }
}
