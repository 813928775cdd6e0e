/*
 * Assigns the four views of a vote-option row (status image, title, vote count and progress bar)
 * to the holder's fields by required lookup, and unbind clears them. A missing id fails in the
 * constructor with an error naming the field. unbind throws if called a second time, because
 * target is nulled on the first call.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class ClassVoteDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassVoteDetailAdapter.ViewHolder target;

  @UiThread
  public ClassVoteDetailAdapter$ViewHolder_ViewBinding(ClassVoteDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classVoteDetailVoteStatusImage = Utils.findRequiredViewAsType(source, R.id.classVoteDetailVoteStatusImage, "field 'classVoteDetailVoteStatusImage'", ImageView.class);
    target.classVoteDetailVoteTitleTextView = Utils.findRequiredViewAsType(source, R.id.classVoteDetailVoteTitleTextView, "field 'classVoteDetailVoteTitleTextView'", TextView.class);
    target.classVoteDetailVoteNumberTextView = Utils.findRequiredViewAsType(source, R.id.classVoteDetailVoteNumberTextView, "field 'classVoteDetailVoteNumberTextView'", TextView.class);
    // Looked up by its exact type, so the layout must declare ContentLoadingProgressBar or a
    // subclass at this id.
    target.classVoteDetailProgressBar = Utils.findRequiredViewAsType(source, R.id.classVoteDetailProgressBar, "field 'classVoteDetailProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassVoteDetailAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classVoteDetailVoteStatusImage = null;
    target.classVoteDetailVoteTitleTextView = null;
    target.classVoteDetailVoteNumberTextView = null;
    target.classVoteDetailProgressBar = null;
  }
}
