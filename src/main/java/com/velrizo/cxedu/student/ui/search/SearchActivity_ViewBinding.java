/*
 * Binds the seven views of SearchActivity by id, routes clicks on the cancel view to
 * onViewClicked, and undoes both in unbind. Lookups throw when an id is missing or the view has
 * the wrong type. The cancel view is also kept in view7f090522 so unbind can remove its listener.
 * unbind works once; after that target is null and a further call throws IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so unbind can clear this view's click listener.
   */
  private View view7f090522;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.searchTitle, "field 'mSearchTitle'", TextView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", EditText.class);
    target.mSearchEditContainer = Utils.findRequiredViewAsType(source, R.id.searchEditContainer, "field 'mSearchEditContainer'", LinearLayout.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // stored to receive the listener.
    view = Utils.findRequiredView(source, R.id.searchCancel, "field 'mSearchCancel' and method 'onViewClicked'");
    target.mSearchCancel = Utils.castView(view, R.id.searchCancel, "field 'mSearchCancel'", QMUIAlphaTextView.class);
    view7f090522 = view;
    // DebouncingOnClickListener ignores a repeat click until the previous one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mSearchHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.searchHistoryRecycler, "field 'mSearchHistoryRecycler'", RecyclerView.class);
    target.mSearchDisplayRecycler = Utils.findRequiredViewAsType(source, R.id.searchDisplayRecycler, "field 'mSearchDisplayRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSearchTitle = null;
    target.mSearchEditText = null;
    target.mSearchEditContainer = null;
    target.mSearchCancel = null;
    target.mSearchHistoryRecycler = null;
    target.mSearchDisplayRecycler = null;

    // Clearing the listener drops the anonymous class's hold on the captured final target, which
    // nulling the field alone would not do.
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
  }
}
