package com.velrizo.cxedu.student.adapter.classtask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

/**
 * Binds the task list holder's fields to views in item_class_task and clears them again on unbind.
 */
public class ClassTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassTaskAdapter.ViewHolder target;

  /**
   * Runs on the main thread, as view lookups must.
   */
  @UiThread
  public ClassTaskAdapter$ViewHolder_ViewBinding(ClassTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type. The quoted string
    // names the field in that error.
    target.commonCmdNoticeStatusImageView = Utils.findRequiredViewAsType(source, R.id.commonCmdNoticeStatusImageView, "field 'commonCmdNoticeStatusImageView'", ImageView.class);
    target.classTaskListNameTextView = Utils.findRequiredViewAsType(source, R.id.classTaskListNameTextView, "field 'classTaskListNameTextView'", TextView.class);
    target.classTaskListContentTextView = Utils.findRequiredViewAsType(source, R.id.classTaskListContentTextView, "field 'classTaskListContentTextView'", TextView.class);
    target.classTaskListContentContainer = Utils.findRequiredViewAsType(source, R.id.classTaskListContentContainer, "field 'classTaskListContentContainer'", LinearLayout.class);
    target.classTaskGradeClassLayout = Utils.findRequiredViewAsType(source, R.id.classTaskGradeClassLayout, "field 'classTaskGradeClassLayout'", CommonTitleContentView.class);
    target.classTaskProgressTextView = Utils.findRequiredViewAsType(source, R.id.classTaskProgressTextView, "field 'classTaskProgressTextView'", TextView.class);
    target.classTaskListEnclosureTextView = Utils.findRequiredViewAsType(source, R.id.classTaskListEnclosureTextView, "field 'classTaskListEnclosureTextView'", TextView.class);
    target.classTaskListUploadButton = Utils.findRequiredViewAsType(source, R.id.classTaskListUploadButton, "field 'classTaskListUploadButton'", QMUIAlphaButton.class);
    target.classTaskListUpdateButton = Utils.findRequiredViewAsType(source, R.id.classTaskListUpdateButton, "field 'classTaskListUpdateButton'", QMUIAlphaButton.class);
    target.classTaskListUploadUpdateContainer = Utils.findRequiredViewAsType(source, R.id.classTaskListUploadUpdateContainer, "field 'classTaskListUploadUpdateContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTaskAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.commonCmdNoticeStatusImageView = null;
    target.classTaskListNameTextView = null;
    target.classTaskListContentTextView = null;
    target.classTaskListContentContainer = null;
    target.classTaskGradeClassLayout = null;
    target.classTaskProgressTextView = null;
    target.classTaskListEnclosureTextView = null;
    target.classTaskListUploadButton = null;
    target.classTaskListUpdateButton = null;
    target.classTaskListUploadUpdateContainer = null;
  }
}
