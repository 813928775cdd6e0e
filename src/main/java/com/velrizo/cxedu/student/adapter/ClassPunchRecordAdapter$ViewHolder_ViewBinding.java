/*
 * Fills the five view fields of a ClassPunchRecordAdapter row holder and clears them on unbind,
 * which is allowed only once. The fields are three text views, an ExpandTextView for the content
 * and a nested RecyclerView for media.
 */
package com.velrizo.cxedu.student.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.expand.ExpandTextView;

public class ClassPunchRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassPunchRecordAdapter.ViewHolder target;

  @UiThread
  public ClassPunchRecordAdapter$ViewHolder_ViewBinding(ClassPunchRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dynamicTimeTextView = Utils.findRequiredViewAsType(source, R.id.dynamicTimeTextView, "field 'dynamicTimeTextView'", TextView.class);
    target.classPunchRecordLabelTextView = Utils.findRequiredViewAsType(source, R.id.classPunchRecordLabelTextView, "field 'classPunchRecordLabelTextView'", TextView.class);
    target.classPunchRecordTitleTextView = Utils.findRequiredViewAsType(source, R.id.classPunchRecordTitleTextView, "field 'classPunchRecordTitleTextView'", TextView.class);
    // This field is an ExpandTextView and the next is a RecyclerView, so the layout must use those
    // classes for these ids or the lookup throws.
    target.classPunchRecordContentTextView = Utils.findRequiredViewAsType(source, R.id.classPunchRecordContentTextView, "field 'classPunchRecordContentTextView'", ExpandTextView.class);
    target.classRecordMediaRecycler = Utils.findRequiredViewAsType(source, R.id.classRecordMediaRecycler, "field 'classRecordMediaRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPunchRecordAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; throwing here stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to its views, including the nested media
    // list.
    target.dynamicTimeTextView = null;
    target.classPunchRecordLabelTextView = null;
    target.classPunchRecordTitleTextView = null;
    target.classPunchRecordContentTextView = null;
    target.classRecordMediaRecycler = null;
  }
}
