/*
 * Binds the seven annotated view fields of ChooseSchoolActivity to the views with their ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the other searches the given root. Each lookup is required, so a missing id or a view
 * of the wrong type fails at bind time, naming the field. unbind nulls its target reference first,
 * so a second call throws IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.chooseschool;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.linkage.LinkageTitleView;
import com.velrizo.cxedu.student.widget.linkage.LinkageView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ChooseSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind has run.
   */
  private ChooseSchoolActivity target;

  @UiThread
  public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mLinkageTitleTextView = Utils.findRequiredViewAsType(source, R.id.linkageTitleTextView, "field 'mLinkageTitleTextView'", TextView.class);
    target.mLinkageTitleContainer = Utils.findRequiredViewAsType(source, R.id.linkageTitleContainer, "field 'mLinkageTitleContainer'", LinkageTitleView.class);
    target.mLinkageListContainer = Utils.findRequiredViewAsType(source, R.id.linkageListContainer, "field 'mLinkageListContainer'", LinkageView.class);
    // Lookups stop at the first missing view, so this order decides which field an error names
    // when several are absent.
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", EditText.class);
    target.mChooseSchoolSearchRecycler = Utils.findRequiredViewAsType(source, R.id.linkageSearchRecycler, "field 'mChooseSchoolSearchRecycler'", RecyclerView.class);
    target.mSearchEditContainer = Utils.findRequiredViewAsType(source, R.id.searchEditContainer, "field 'mSearchEditContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSchoolActivity target = this.target;
    // Guards against a repeated unbind; the reference is nulled before the fields so the next call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLinkageTitleTextView = null;
    target.mLinkageTitleContainer = null;
    target.mLinkageListContainer = null;
    target.mSearchEditText = null;
    target.mChooseSchoolSearchRecycler = null;
    target.mSearchEditContainer = null;
  }
}
