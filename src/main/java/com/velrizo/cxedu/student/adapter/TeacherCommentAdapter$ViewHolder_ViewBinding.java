/*
 * Connects the six view fields of TeacherCommentAdapter.ViewHolder to views in a row layout, and
 * later clears them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus _ViewBinding. It then calls the constructor below with the holder and its item
 * view.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class TeacherCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherCommentAdapter.ViewHolder target;

  @UiThread
  public TeacherCommentAdapter$ViewHolder_ViewBinding(TeacherCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is of
    // another type, and the quoted field text goes into the message. A layout missing any of these
    // ids therefore fails when the holder is built, not when a row is bound.
    target.commentDetailImageView = Utils.findRequiredViewAsType(source, R.id.commentDetailImageView, "field 'commentDetailImageView'", ImageView.class);
    target.commentDetailTitleTextView = Utils.findRequiredViewAsType(source, R.id.commentDetailTitleTextView, "field 'commentDetailTitleTextView'", TextView.class);
    target.commentDetailItemScoreTextView = Utils.findRequiredViewAsType(source, R.id.commentDetailItemScoreTextView, "field 'commentDetailItemScoreTextView'", TextView.class);
    target.commentDetailItemTeacherLayout = Utils.findRequiredViewAsType(source, R.id.commentDetailItemTeacherLayout, "field 'commentDetailItemTeacherLayout'", CommonTitleContentView.class);
    target.commentDetailItemDateLayout = Utils.findRequiredViewAsType(source, R.id.commentDetailItemDateLayout, "field 'commentDetailItemDateLayout'", CommonTitleContentView.class);
    // The layout id is commonCmdNoticeStatusImageView, but the field is mCmdNoticeStatusImageView,
    // so a rename must keep the id and the holder's @BindView in step.
    target.mCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'mCmdNoticeStatusImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCommentAdapter.ViewHolder target = this.target;
    // target is read and nulled before the fields are cleared, so a second call finds null and
    // throws; unbind may run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentDetailImageView = null;
    target.commentDetailTitleTextView = null;
    target.commentDetailItemScoreTextView = null;
    target.commentDetailItemTeacherLayout = null;
    target.commentDetailItemDateLayout = null;
    target.mCmdNoticeStatusImageView = null;
  }
}
