/*
 * Looks up the list row's TextView by id when constructed and stores it on the holder, throwing if
 * the layout lacks it; unbind() later drops both references.
 */
package com.velrizo.cxedu.student.adapter.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class SearchListAdapter$ViewHolder_ViewBinding implements Unbinder {

  private SearchListAdapter.ViewHolder target;

  @UiThread
  public SearchListAdapter$ViewHolder_ViewBinding(SearchListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.searchListTextView = Utils.findRequiredViewAsType(source, R.id.searchListTextView, "field 'searchListTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchListTextView = null;
  }
}
