/*
 * Connects a ClassMailModelAdapter.ViewHolder to its row by finding the model image and the
 * QMUILinearLayout container in the given row view and storing them in the holder. unbind nulls
 * both fields and can run only once per binding.
 */
package com.velrizo.cxedu.student.adapter.classmail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.velrizo.cxedu.student.R;

public class ClassMailModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassMailModelAdapter.ViewHolder target;

  @UiThread
  public ClassMailModelAdapter$ViewHolder_ViewBinding(ClassMailModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classMailModelImage = Utils.findRequiredViewAsType(source, R.id.classMailModelImage, "field 'classMailModelImage'", ImageView.class);
    // The container must be a QMUILinearLayout, because the holder later calls its shadow methods;
    // any other view type makes this required lookup fail.
    target.classMailModelLayout = Utils.findRequiredViewAsType(source, R.id.classMailModelLayout, "field 'classMailModelLayout'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMailModelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classMailModelImage = null;
    target.classMailModelLayout = null;
  }
}
