/*
 * Looks up the history row's TextView by id when constructed and stores it on the holder; unbind()
 * later drops that reference and the link to the holder, and may be called only once.
 */
package com.velrizo.cxedu.student.adapter.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {

  private SearchHistoryAdapter.ViewHolder target;

  @UiThread
  public SearchHistoryAdapter$ViewHolder_ViewBinding(SearchHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.searchHistoryTextView = Utils.findRequiredViewAsType(source, R.id.searchHistoryTextView, "field 'searchHistoryTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.ViewHolder target = this.target;
    // A second call fails here, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryTextView = null;
  }
}
