/*
 * Connects ChooseActivitiesActivity's annotated view fields and submit handler to views in its
 * layout, and undoes that in unbind. The constructor finds each view by id, assigns it to the
 * matching field, then wires the submit button to onViewClicked. unbind nulls the same fields and
 * removes the listener so this object no longer holds the activity's views.
 */
package com.velrizo.cxedu.student.ui.familycommittee.chooseactivities;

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

public class ChooseActivitiesActivity_ViewBinding implements Unbinder {
    private ChooseActivitiesActivity target;

    private View chooseActivitiesSubmitButton;

    @UiThread
    public ChooseActivitiesActivity_ViewBinding(ChooseActivitiesActivity target) {
        // Without an explicit root, views are searched under the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseActivitiesActivity_ViewBinding(final ChooseActivitiesActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent or has another
        // type, rather than leaving the field null.
        target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
        target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        view = Utils.findRequiredView(source, R.id.chooseActivitiesSubmitButton, "method 'onViewClicked'");
        chooseActivitiesSubmitButton = view;
        // The debouncing listener ignores a repeated tap that comes before the first is handled,
        // so a double tap does not call onViewClicked twice.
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
        ChooseActivitiesActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonRefreshRecycler = null;
        target.mCommonRefreshLayout = null;
        target.mPageLoadingView = null;
        target.mTopBar = null;

        chooseActivitiesSubmitButton.setOnClickListener(null);
        chooseActivitiesSubmitButton = null;
    }
}
