/*
 * Connects ChoosePersonActivity's top bar, refresh layout, list and loading view fields and its
 * submit handler to views in its layout, and undoes that in unbind. Each view is found by id and
 * assigned to its field, and the submit button is wired to onViewClicked. unbind clears the fields
 * and the listener so this object no longer holds the activity's views.
 */
package com.velrizo.cxedu.student.ui.familycommittee.chooseperson;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ChoosePersonActivity_ViewBinding implements Unbinder {
    private ChoosePersonActivity target;

    private View patrolPlaceAddSubmitButton;

    @UiThread
    public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target) {
        // With no explicit root, views are searched under the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePersonActivity_ViewBinding(final ChoosePersonActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent or has another
        // type, rather than leaving the field null.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
        target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
        view = Utils.findRequiredView(source, R.id.patrolPlaceAddSubmitButton, "method 'onViewClicked'");
        patrolPlaceAddSubmitButton = view;
        // The debouncing listener ignores a repeated tap that comes before the first is handled,
        // so one double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePersonActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mCommonRefreshRecycler = null;
        target.mCommonRefreshLayout = null;
        target.mPageLoadingView = null;

        patrolPlaceAddSubmitButton.setOnClickListener(null);
        patrolPlaceAddSubmitButton = null;
    }
}
