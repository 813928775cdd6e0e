/*
 * Connects GroupDetailActivity's views to its fields and sends their clicks back to the activity.
 * The constructor looks up three views that are only stored and six views that also get a click
 * listener; each of the six listeners calls target.onViewClicked with the clicked view. Those six
 * are also kept in this binder's own fields so that unbind can detach their listeners later.
 * unbind may run only once, after construction, because a second call throws.
 */
package com.velrizo.cxedu.student.ui.chat.groupdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private GroupDetailActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity reaches the same view through
   * its own typed field.
   */
  private View groupDetailChangeNameLayoutView;

  private View groupDetailNoInterruptLayoutView;

  private View groupDetailClearLayoutView;

  private View groupDetailForbiddenLayoutView;

  private View groupDetailDeleteLayoutView;

  private View groupDetailLookMoreView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the window's decor view as the search root, so an id found anywhere in the activity's
    // window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given class; the
    // quoted field text is used only to build that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mGroupDetailHolderRecycler = Utils.findRequiredViewAsType(source, R.id.groupDetailHolderRecycler, "field 'mGroupDetailHolderRecycler'", NestRecyclerView.class);
    target.mGroupDetailMemberRecycler = Utils.findRequiredViewAsType(source, R.id.groupDetailMemberRecycler, "field 'mGroupDetailMemberRecycler'", NestRecyclerView.class);
    // Found first as a plain View and then cast, so the same reference can go both into the typed
    // field on the activity and into the untyped field that unbind clears.
    view = Utils.findRequiredView(source, R.id.groupDetailChangeNameLayout, "field 'mGroupDetailChangeNameLayout' and method 'onViewClicked'");
    target.mGroupDetailChangeNameLayout = Utils.castView(view, R.id.groupDetailChangeNameLayout, "field 'mGroupDetailChangeNameLayout'", CommonGroupItemLayout.class);
    groupDetailChangeNameLayoutView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one already handled.
    // All six views share onViewClicked, so the activity has to tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupDetailNoInterruptLayout, "field 'mGroupDetailNoInterruptLayout' and method 'onViewClicked'");
    target.mGroupDetailNoInterruptLayout = Utils.castView(view, R.id.groupDetailNoInterruptLayout, "field 'mGroupDetailNoInterruptLayout'", CommonGroupItemLayout.class);
    groupDetailNoInterruptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupDetailClearLayout, "field 'mGroupDetailClearLayout' and method 'onViewClicked'");
    target.mGroupDetailClearLayout = Utils.castView(view, R.id.groupDetailClearLayout, "field 'mGroupDetailClearLayout'", CommonGroupItemLayout.class);
    groupDetailClearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupDetailForbiddenLayout, "field 'mGroupDetailForbiddenLayout' and method 'onViewClicked'");
    target.mGroupDetailForbiddenLayout = Utils.castView(view, R.id.groupDetailForbiddenLayout, "field 'mGroupDetailForbiddenLayout'", CommonGroupItemLayout.class);
    groupDetailForbiddenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupDetailDeleteLayout, "field 'mGroupDetailDeleteLayout' and method 'onViewClicked'");
    target.mGroupDetailDeleteLayout = Utils.castView(view, R.id.groupDetailDeleteLayout, "field 'mGroupDetailDeleteLayout'", CommonGroupItemLayout.class);
    groupDetailDeleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupDetailLookMoreTextView, "field 'mGroupDetailLookMoreTextView' and method 'onViewClicked'");
    target.mGroupDetailLookMoreTextView = Utils.castView(view, R.id.groupDetailLookMoreTextView, "field 'mGroupDetailLookMoreTextView'", TextView.class);
    groupDetailLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every activity field set by the constructor and removes all six click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise set the same fields to null again and
    // call into views this binder no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    target.mTopBar = null;
    target.mGroupDetailHolderRecycler = null;
    target.mGroupDetailMemberRecycler = null;
    target.mGroupDetailChangeNameLayout = null;
    target.mGroupDetailNoInterruptLayout = null;
    target.mGroupDetailClearLayout = null;
    target.mGroupDetailForbiddenLayout = null;
    target.mGroupDetailDeleteLayout = null;
    target.mGroupDetailLookMoreTextView = null;

    // Each listener is an inner class that captures the activity, so removing it means the view no
    // longer keeps the activity reachable after unbind.
    groupDetailChangeNameLayoutView.setOnClickListener(null);
    groupDetailChangeNameLayoutView = null;
    groupDetailNoInterruptLayoutView.setOnClickListener(null);
    groupDetailNoInterruptLayoutView = null;
    groupDetailClearLayoutView.setOnClickListener(null);
    groupDetailClearLayoutView = null;
    groupDetailForbiddenLayoutView.setOnClickListener(null);
    groupDetailForbiddenLayoutView = null;
    groupDetailDeleteLayoutView.setOnClickListener(null);
    groupDetailDeleteLayoutView = null;
    groupDetailLookMoreView.setOnClickListener(null);
    groupDetailLookMoreView = null;
  }
}
