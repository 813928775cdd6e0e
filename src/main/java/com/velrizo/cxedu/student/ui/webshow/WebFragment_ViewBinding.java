/*
 * Binds WebFragment's four annotated view fields from its inflated layout and clears them again.
 * The constructor looks up each id as a required view of the expected class, and unbind sets the
 * same fields back to null. A second unbind throws, because the target reference is cleared on the
 * first call.
 */
package com.velrizo.cxedu.student.ui.webshow;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout without one of these ids, or with a different
    // view class, fails here rather than later with a null field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.webRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBridgeWebView = Utils.findRequiredViewAsType(source, R.id.webBridgeView, "field 'mBridgeWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject a repeated unbind.
    this.target = null;

    target.mTopBar = null;
    target.mProgressBar = null;
    target.mRefreshLayout = null;
    target.mBridgeWebView = null;
  }
}
