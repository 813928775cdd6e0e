/*
 * Wires the detail activity's seven view fields to views looked up by id and nulls them on unbind.
 * The one-argument constructor uses the window's decor view as the search root, so the activity's
 * content view must already be set when it is called.
 */
package com.velrizo.cxedu.student.ui.classactivity.classactivitiesdetailModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassActivitiesDetailActivity_ViewBinding implements Unbinder {
  private ClassActivitiesDetailActivity target;

  @UiThread
  public ClassActivitiesDetailActivity_ViewBinding(ClassActivitiesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivitiesDetailActivity_ViewBinding(ClassActivitiesDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the hierarchy or the view has a
    // different type; the quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
    target.activityContent = Utils.findRequiredViewAsType(source, R.id.activity_content, "field 'activityContent'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    target.mMediaAddDeleteRecycler = Utils.findRequiredViewAsType(source, R.id.pictureAddDisplayRecycler, "field 'mMediaAddDeleteRecycler'", MediaGridAddDeleteRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivitiesDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mTopBar = null;
    target.activityTitle = null;
    target.activityTime = null;
    target.activityContent = null;
    target.tipText = null;
    target.mPageLoadingView = null;
    target.mMediaAddDeleteRecycler = null;
  }
}
