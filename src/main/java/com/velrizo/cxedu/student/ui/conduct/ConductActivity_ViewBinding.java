/*
 * Fills ConductActivity's view fields by looking up each id under a root view, and clears them
 * again on unbind. Each lookup must find a view of the expected type or the binding fails, and
 * unbind can run only once.
 */
package com.velrizo.cxedu.student.ui.conduct;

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

public class ConductActivity_ViewBinding implements Unbinder {
    private ConductActivity target;

    @UiThread
    public ConductActivity_ViewBinding(ConductActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConductActivity_ViewBinding(ConductActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted name appears in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source,
                R.id.topBar,
                "field 'mTopBar'",
                MyTopBarLayout.class
        );
        target.mConductPointsTextView = Utils.findRequiredViewAsType(source,
                R.id.conductPointsTextView,
                "field 'mConductPointsTextView'",
                TextView.class
        );
        target.mConductRecycler = Utils.findRequiredViewAsType(source,
                R.id.commonRefreshRecycler,
                "field 'mConductRecycler'",
                RecyclerView.class
        );
        target.mPageLoadingView = Utils.findRequiredViewAsType(source,
                R.id.pageLoadingView,
                "field 'mPageLoadingView'",
                PageLoadView.class
        );
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.commonRefreshLayout,
                "field 'mRefreshLayout'",
                SmartRefreshLayout.class
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        ConductActivity target = this.target;
        // target is cleared before the fields, so any second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds references to these views.
        target.mTopBar = null;
        target.mConductPointsTextView = null;
        target.mConductRecycler = null;
        target.mPageLoadingView = null;
        target.mRefreshLayout = null;
    }
}
