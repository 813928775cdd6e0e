/*
 * Connects ClassTaskDetailActivity to its layout. The constructor looks up each bound id under a
 * root view, casts it to the field's type and stores it in the activity. It also attaches click
 * listeners that forward to onViewClicked. The three clickable views are kept in fields here so
 * unbind can detach their listeners later. unbind clears every view field and listener and rejects
 * a second call, so each instance binds once and unbinds once.
 */
package com.velrizo.cxedu.student.ui.classtaskdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.expand.ExpandLayout;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks these bindings as already cleared.
   */
  private ClassTaskDetailActivity target;

  private View expandLayoutView;

  private View toPunchButtonView;

  /**
   * The to-look layout has no field in the activity. It is stored here only so unbind can remove
   * its listener.
   */
  private View toLookLayoutView;

  @UiThread
  public ClassTaskDetailActivity_ViewBinding(ClassTaskDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTaskDetailActivity_ViewBinding(final ClassTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the tree or the view is not the
    // given class. The quoted field name is used in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.classTaskDetailBackgroundImage, "field 'mBackgroundImage'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.classTaskDetailTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mExpandTextView = Utils.findRequiredViewAsType(source, R.id.classTaskExpandTextView, "field 'mExpandTextView'", TextView.class);
    target.mPictureRecycler = Utils.findRequiredViewAsType(source, R.id.classTaskDetailPictureRecycler, "field 'mPictureRecycler'", MediaGridAddDeleteRecyclerView.class);
    target.mPublisherLayout = Utils.findRequiredViewAsType(source, R.id.classTaskPublisherLayout, "field 'mPublisherLayout'", CommonTitleContentView.class);
    target.mFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.classTaskFrequencyLayout, "field 'mFrequencyLayout'", CommonTitleContentView.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.classTaskProgressTextView, "field 'mProgressTextView'", TextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.classTaskProgressLayout, "field 'mProgressLayout'", CommonTitleContentView.class);
    // The expand layout needs both a field and the click method. So it is found once, cast
    // separately for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.classTaskDetailExpandLayout, "field 'mExpandLayout' and method 'onViewClicked'");
    target.mExpandLayout = Utils.castView(view, R.id.classTaskDetailExpandLayout, "field 'mExpandLayout'", ExpandLayout.class);
    expandLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    view = Utils.findRequiredView(source, R.id.classTaskDetailToPunchButton, "field 'mToPunchButton' and method 'onViewClicked'");
    target.mToPunchButton = Utils.castView(view, R.id.classTaskDetailToPunchButton, "field 'mToPunchButton'", QMUIAlphaButton.class);
    toPunchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToPunchLayout = Utils.findRequiredViewAsType(source, R.id.classTaskDetailToPunchLayout, "field 'mToPunchLayout'", RelativeLayout.class);
    target.mDetailRecycler = Utils.findRequiredViewAsType(source, R.id.classTaskDetailRecycler, "field 'mDetailRecycler'", NestRecyclerView.class);
    // Only the click method is bound here, so the view is looked up but never cast or assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.classTaskDetailToLookLayout, "method 'onViewClicked'");
    toLookLayoutView = view;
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
    ClassTaskDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBackgroundImage = null;
    target.mTitleTextView = null;
    target.mExpandTextView = null;
    target.mPictureRecycler = null;
    target.mPublisherLayout = null;
    target.mFrequencyLayout = null;
    target.mProgressTextView = null;
    target.mProgressLayout = null;
    target.mExpandLayout = null;
    target.mPageLoadingView = null;
    target.mToPunchButton = null;
    target.mToPunchLayout = null;
    target.mDetailRecycler = null;

    // Removing each listener drops the anonymous class that still holds the activity it captured
    // as target.
    expandLayoutView.setOnClickListener(null);
    expandLayoutView = null;
    toPunchButtonView.setOnClickListener(null);
    toPunchButtonView = null;
    toLookLayoutView.setOnClickListener(null);
    toLookLayoutView = null;
  }
}
