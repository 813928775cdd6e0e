/*
 * Wires SettingActivity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up each required view and stores the seven field views on the target. It then
 * attaches a debouncing listener to eight clickable views, and every one of them forwards to
 * onViewClicked. It keeps its own reference to each clickable view, so that unbind can later
 * remove those listeners and clear both the target's fields and its own references.
 */
package com.velrizo.cxedu.student.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class SettingActivity_ViewBinding implements Unbinder{

  /**
   * Set to null by unbind; that null value is what marks the bindings as cleared.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so lookups search the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is the wrong type, and the message
    // names the field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mSettingDownloadImage = Utils.findRequiredViewAsType(source, R.id.settingDownloadImage, "field 'mSettingDownloadImage'", ImageView.class);
    View view;
    // This row is both a field and a click target, so it is found once, cast for the field, kept
    // for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.settingDownloadLayout, "field 'mSettingDownloadLayout' and method 'onViewClicked'");
    target.mSettingDownloadLayout = Utils.castView(view, R.id.settingDownloadLayout, "field 'mSettingDownloadLayout'", RelativeLayout.class);
    settingDownloadLayoutView = view;
    // The debouncing listener filters out rapid repeat clicks before it forwards to onViewClicked,
    // which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingUpdateImage = Utils.findRequiredViewAsType(source, R.id.settingUpdateImage, "field 'mSettingUpdateImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.settingUpdateLayout, "field 'mSettingUpdateLayout' and method 'onViewClicked'");
    target.mSettingUpdateLayout = Utils.castView(view, R.id.settingUpdateLayout, "field 'mSettingUpdateLayout'", RelativeLayout.class);
    settingUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingCleanCacheLayout, "field 'mSettingCleanCacheLayout' and method 'onViewClicked'");
    target.mSettingCleanCacheLayout = Utils.castView(view, R.id.settingCleanCacheLayout, "field 'mSettingCleanCacheLayout'", CommonGroupItemLayout.class);
    settingCleanCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingVersionLayout, "field 'mSettingVersionLayout' and method 'onViewClicked'");
    target.mSettingVersionLayout = Utils.castView(view, R.id.settingVersionLayout, "field 'mSettingVersionLayout'", CommonGroupItemLayout.class);
    settingVersionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last four views only receive clicks, so they are kept here for unbind and never stored
    // on the target.
    view = Utils.findRequiredView(source, R.id.settingCheckUpdateLayout, "method 'onViewClicked'");
    settingCheckUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingPrimaryLayout, "method 'onViewClicked'");
    settingPrimaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingProtocolLayout, "method 'onViewClicked'");
    settingProtocolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLogoutButton, "method 'onViewClicked'");
    settingLogoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields that the constructor filled so the activity no longer holds these views.
    target.mTopBar = null;
    target.mSettingDownloadImage = null;
    target.mSettingDownloadLayout = null;
    target.mSettingUpdateImage = null;
    target.mSettingUpdateLayout = null;
    target.mSettingCleanCacheLayout = null;
    target.mSettingVersionLayout = null;

    // Removes each listener so the views no longer hold closures that point at the target.
    settingDownloadLayoutView.setOnClickListener(null);
    settingDownloadLayoutView = null;
    settingUpdateLayoutView.setOnClickListener(null);
    settingUpdateLayoutView = null;
    settingCleanCacheLayoutView.setOnClickListener(null);
    settingCleanCacheLayoutView = null;
    settingVersionLayoutView.setOnClickListener(null);
    settingVersionLayoutView = null;
    settingCheckUpdateLayoutView.setOnClickListener(null);
    settingCheckUpdateLayoutView = null;
    settingPrimaryLayoutView.setOnClickListener(null);
    settingPrimaryLayoutView = null;
    settingProtocolLayoutView.setOnClickListener(null);
    settingProtocolLayoutView = null;
    settingLogoutButtonView.setOnClickListener(null);
    settingLogoutButtonView = null;
  }

  /**
   * These references to the clickable views exist only so that unbind can detach their listeners.
   */
  private View settingDownloadLayoutView;
  private View settingUpdateLayoutView;
  private View settingCleanCacheLayoutView;
  private View settingVersionLayoutView;
  private View settingCheckUpdateLayoutView;
  private View settingPrimaryLayoutView;
  private View settingProtocolLayoutView;
  private View settingLogoutButtonView;
}
