/*
 * Assigns the sign-up screen's top bar, recycler and page load view from the given root using
 * ButterKnife lookups, which throw if an id is missing or has the wrong type. No click listeners
 * are set, so unbind only nulls the three fields and the target. A second unbind fails with
 * IllegalStateException.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitysignupsituation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CommitteeActivitySignUpSituationActivity_ViewBinding implements Unbinder {
    private CommitteeActivitySignUpSituationActivity target;

    @UiThread
    public CommitteeActivitySignUpSituationActivity_ViewBinding(
            CommitteeActivitySignUpSituationActivity target) {
        // With the decor view as the root, the ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitteeActivitySignUpSituationActivity_ViewBinding(
            CommitteeActivitySignUpSituationActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'",
                MyTopBarLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.committeeActivityReadSituationRecycler, "field 'mRecycler'",
                RecyclerView.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView,
                "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitteeActivitySignUpSituationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.mRecycler = null;
        target.mPageLoadingView = null;
    }
}
