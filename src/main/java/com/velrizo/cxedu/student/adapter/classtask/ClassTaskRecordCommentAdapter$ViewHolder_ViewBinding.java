/*
 * Binds the four views of a comment row holder, namely the title, the content, the time row and
 * the media grid. The constructor looks each one up by id in the inflated row and stores it in the
 * holder's field, failing if the id is absent or the view has another type. `unbind` releases the
 * holder and nulls every field, and a second call throws because the stored target is already
 * null.
 */
package com.velrizo.cxedu.student.adapter.classtask;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

public class ClassTaskRecordCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassTaskRecordCommentAdapter.ViewHolder target;

  @UiThread
  public ClassTaskRecordCommentAdapter$ViewHolder_ViewBinding(
      ClassTaskRecordCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.classTaskRecordCommentTitleTextView = Utils.findRequiredViewAsType(source, R.id.classTaskRecordCommentTitleTextView, "field 'classTaskRecordCommentTitleTextView'", TextView.class);
    target.classTaskRecordCommentContentTextView = Utils.findRequiredViewAsType(source, R.id.classTaskRecordCommentContentTextView, "field 'classTaskRecordCommentContentTextView'", TextView.class);
    target.classTaskRecordCommentTimeLayout = Utils.findRequiredViewAsType(source, R.id.classTaskRecordCommentTimeLayout, "field 'classTaskRecordCommentTimeLayout'", CommonTitleContentView.class);
    // The media grid is looked up as the custom `MediaGridAddDeleteRecyclerView` type, so the
    // layout must use exactly that widget or a subclass of it under this id.
    target.classTaskRecordCommentMediaRecycler = Utils.findRequiredViewAsType(source, R.id.classTaskRecordCommentMediaRecycler, "field 'classTaskRecordCommentMediaRecycler'", MediaGridAddDeleteRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTaskRecordCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTaskRecordCommentTitleTextView = null;
    target.classTaskRecordCommentContentTextView = null;
    target.classTaskRecordCommentTimeLayout = null;
    target.classTaskRecordCommentMediaRecycler = null;
  }
}
