/*
 * Connects the six view fields of ConsumptionDetailActivity to views in its layout and sets them
 * back to null in unbind. No click handlers are bound here, because the activity wires the back
 * button itself in initTopBar. The one-argument constructor searches from the window's decor view,
 * so the content view must already be set when it runs.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptiondetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ConsumptionDetailActivity_ViewBinding implements Unbinder {
    private ConsumptionDetailActivity target;

    @UiThread
    public ConsumptionDetailActivity_ViewBinding(ConsumptionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumptionDetailActivity_ViewBinding(ConsumptionDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view's class does not match, so a broken
        // layout fails while binding instead of with a null later.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mConsumptionDetailDateTextView = Utils.findRequiredViewAsType(source, R.id.consumptionDetailDateTextView, "field 'mConsumptionDetailDateTextView'", TextView.class);
        target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
        target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
        target.mConsumptionDetailAmountTextView = Utils.findRequiredViewAsType(source, R.id.consumptionDetailAmountTextView, "field 'mConsumptionDetailAmountTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumptionDetailActivity target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so anything that runs after unbind must
        // not touch them.
        target.mTopBar = null;
        target.mConsumptionDetailDateTextView = null;
        target.mCommonRefreshRecycler = null;
        target.mCommonRefreshLayout = null;
        target.mPageLoadingView = null;
        target.mConsumptionDetailAmountTextView = null;
    }
}
