/*
 * Fills the activity's three view fields by looking up required views, and clears them again in
 * unbind.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityreadsituation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CommitteeActivityReadSituationActivity_ViewBinding implements Unbinder {
    private CommitteeActivityReadSituationActivity target;

    @UiThread
    public CommitteeActivityReadSituationActivity_ViewBinding(CommitteeActivityReadSituationActivity target) {
        // The one-argument form uses the window's decor view as the lookup root, so the whole
        // layout of the activity is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitteeActivityReadSituationActivity_ViewBinding(CommitteeActivityReadSituationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.committeeActivityReadSituationRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitteeActivityReadSituationActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mRecycler = null;
        target.mPageLoadingView = null;
    }
}
