/*
 * Fills ConductRankActivity's four view fields by id under a root view, and clears them on unbind.
 * A missing view, or a view of a different type, makes the binding fail, and unbind works only
 * once.
 */
package com.velrizo.cxedu.student.ui.conductrank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ConductRankActivity_ViewBinding implements Unbinder {
    private ConductRankActivity target;

    @UiThread
    public ConductRankActivity_ViewBinding(ConductRankActivity target) {
        // The decor view is the root, so the activity's layout must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConductRankActivity_ViewBinding(ConductRankActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class.
        target.mTopBar = Utils.findRequiredViewAsType(source,
                R.id.topBar,
                "field 'mTopBar'",
                MyTopBarLayout.class
        );
        target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source,
                R.id.commonRefreshRecycler,
                "field 'mCommonRefreshRecycler'",
                RecyclerView.class
        );
        target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.commonRefreshLayout,
                "field 'mCommonRefreshLayout'",
                SmartRefreshLayout.class
        );
        target.mPageLoadingView = Utils.findRequiredViewAsType(source,
                R.id.pageLoadingView,
                "field 'mPageLoadingView'",
                PageLoadView.class
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        ConductRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind throw, and the nulling below drops the
        // activity's references to its views.
        this.target = null;

        target.mTopBar = null;
        target.mCommonRefreshRecycler = null;
        target.mCommonRefreshLayout = null;
        target.mPageLoadingView = null;
    }
}
