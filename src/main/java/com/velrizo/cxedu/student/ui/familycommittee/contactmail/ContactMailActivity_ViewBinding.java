/*
 * Binds ContactMailActivity's annotated fields to views in its layout and routes clicks on the
 * search container to onViewClicked. The constructor fills every field and attaches the listener;
 * unbind undoes both and can run only once per binding.
 */
package com.velrizo.cxedu.student.ui.familycommittee.contactmail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.mail.IndexBar;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ContactMailActivity_ViewBinding implements Unbinder {
  private ContactMailActivity target;

  private View contactMailEditContainerView;

  @UiThread
  public ContactMailActivity_ViewBinding(ContactMailActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactMailActivity_ViewBinding(final ContactMailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here instead of
    // surfacing later as a null field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mContactMailEditText = Utils.findRequiredViewAsType(source, R.id.contactMailEditText, "field 'mContactMailEditText'", EditText.class);
    target.mSideBarRecycler = Utils.findRequiredViewAsType(source, R.id.sideBarRecycler, "field 'mSideBarRecycler'", RecyclerView.class);
    target.mSideBarView = Utils.findRequiredViewAsType(source, R.id.sideBarView, "field 'mSideBarView'", IndexBar.class);
    target.mSideBarHintTextView = Utils.findRequiredViewAsType(source, R.id.sideBarHintTextView, "field 'mSideBarHintTextView'", TextView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    view = Utils.findRequiredView(source, R.id.contactMailEditContainer, "method 'onViewClicked'");
    contactMailEditContainerView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactMailActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mContactMailEditText = null;
    target.mSideBarRecycler = null;
    target.mSideBarView = null;
    target.mSideBarHintTextView = null;
    target.mPageLoadingView = null;

    // The listener is removed so the view no longer reaches the activity through it.
    contactMailEditContainerView.setOnClickListener(null);
    contactMailEditContainerView = null;
  }
}
