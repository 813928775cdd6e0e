package com.velrizo.cxedu.student.adapter.classtask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.expand.ExpandLayout;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

/**
 * Binds the punch record holder's fields to views in its item layout and clears them again on
 * unbind.
 */
public class ClassPunchRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassPunchRecordAdapter.ViewHolder target;

  /**
   * Runs on the main thread, as view lookups must.
   */
  @UiThread
  public ClassPunchRecordAdapter$ViewHolder_ViewBinding(ClassPunchRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type. The
    // quoted string names the field in that error, so the layout and these field types must stay
    // in step.
    target.classTaskRecordNameDrawableTextView = Utils.findRequiredViewAsType(source, R.id.classTaskRecordNameDrawableTextView, "field 'classTaskRecordNameDrawableTextView'", TextView.class);
    target.classTaskRecordNameTextView = Utils.findRequiredViewAsType(source, R.id.classTaskRecordNameTextView, "field 'classTaskRecordNameTextView'", TextView.class);
    target.classTaskRecordExcellentImageView = Utils.findRequiredViewAsType(source, R.id.classTaskRecordExcellentImageView, "field 'classTaskRecordExcellentImageView'", ImageView.class);
    target.classTaskRecordTimeLayout = Utils.findRequiredViewAsType(source, R.id.classTaskRecordTimeLayout, "field 'classTaskRecordTimeLayout'", CommonTitleContentView.class);
    target.classTaskRecordContentTextView = Utils.findRequiredViewAsType(source, R.id.classTaskRecordContentTextView, "field 'classTaskRecordContentTextView'", TextView.class);
    target.classTaskRecordMediaRecycler = Utils.findRequiredViewAsType(source, R.id.classTaskRecordMediaRecycler, "field 'classTaskRecordMediaRecycler'", MediaGridAddDeleteRecyclerView.class);
    target.classTaskRecordExpandLayout = Utils.findRequiredViewAsType(source, R.id.classTaskRecordExpandLayout, "field 'classTaskRecordExpandLayout'", ExpandLayout.class);
    target.classTaskRecordExpandRecycler = Utils.findRequiredViewAsType(source, R.id.classTaskRecordExpandRecycler, "field 'classTaskRecordExpandRecycler'", RecyclerView.class);
    target.classTaskRecordCommentLayout = Utils.findRequiredViewAsType(source, R.id.classTaskRecordCommentLayout, "field 'classTaskRecordCommentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPunchRecordAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.classTaskRecordNameDrawableTextView = null;
    target.classTaskRecordNameTextView = null;
    target.classTaskRecordExcellentImageView = null;
    target.classTaskRecordTimeLayout = null;
    target.classTaskRecordContentTextView = null;
    target.classTaskRecordMediaRecycler = null;
    target.classTaskRecordExpandLayout = null;
    target.classTaskRecordExpandRecycler = null;
    target.classTaskRecordCommentLayout = null;
  }
}
