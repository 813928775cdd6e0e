/*
 * Connects the popup window's recycler view field to the inflated list layout by id and
 * disconnects it on unbind; a missing or wrong-typed view fails at bind time instead of later.
 */
package com.velrizo.cxedu.student.widget.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class PopupMenu_ViewBinding implements Unbinder {
  private PopupMenu target;

  @UiThread
  public PopupMenu_ViewBinding(PopupMenu target, View source) {
    this.target = target;

    target.mListPopupRecycler = Utils.findRequiredViewAsType(source, R.id.listPopupRecycler, "field 'mListPopupRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenu target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPopupRecycler = null;
  }
}
