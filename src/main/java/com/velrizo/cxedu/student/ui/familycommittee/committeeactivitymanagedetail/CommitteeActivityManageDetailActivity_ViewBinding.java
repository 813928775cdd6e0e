/*
 * Binds CommitteeActivityManageDetailActivity's annotated view fields and its onViewClicked
 * handler to views found under a root view, and undoes both in unbind. The constructor looks up
 * each required view by id, assigns it to the matching field and wires the two clickable views to
 * onViewClicked; unbind clears the fields and removes those listeners, so it must run once, after
 * construction.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivitymanagedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CommitteeActivityManageDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private CommitteeActivityManageDetailActivity target;

    /**
     * The two views that received click listeners are kept so unbind can remove those listeners
     * later.
     */
    private View view7f0901be;
    private View view7f0901bb;

    @UiThread
    public CommitteeActivityManageDetailActivity_ViewBinding(CommitteeActivityManageDetailActivity target) {
        // Uses the activity window's decor view as the root, so every id is searched in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitteeActivityManageDetailActivity_ViewBinding(final CommitteeActivityManageDetailActivity target,
                                                             View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing under the root
        // or the view has another type, so layout and field declarations must stay in step.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.committeeManageDetailNameLayout, "field 'mNameLayout'", CommonTitleContentView.class);
        target.mPublisherLayout = Utils.findRequiredViewAsType(source, R.id.committeeManageDetailPublisherLayout, "field 'mPublisherLayout'", CommonTitleContentView.class);
        target.mStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.committeeManageDetailStartTimeLayout, "field 'mStartTimeLayout'", CommonGroupItemLayout.class);
        target.mEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.committeeManageDetailEndTimeLayout, "field 'mEndTimeLayout'", CommonGroupItemLayout.class);
        target.mDescribeTextView = Utils.findRequiredViewAsType(source, R.id.committeeManageDetailDescribeTextView, "field 'mDescribeTextView'", TextView.class);
        target.mMediaRecycler = Utils.findRequiredViewAsType(source, R.id.committeeManageDetailMediaRecycler, "field 'mMediaRecycler'", MediaGridAddDeleteRecyclerView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.committeeManageDetailRecycler, "field 'mRecycler'", NestRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.committeeManageDetailRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mPageLoadView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadView'", PageLoadView.class);
        // The sign-up situation button is both a field and a click target, so it is found once,
        // cast for the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.committeeManageDetailSignUpSituationButton, "field 'mSignUpSituationButton' and method 'onViewClicked'");
        target.mSignUpSituationButton = Utils.castView(view, R.id.committeeManageDetailSignUpSituationButton, "field 'mSignUpSituationButton'", QMUIAlphaButton.class);
        view7f0901be = view;
        // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a fast
        // double tap opens the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The record button only has a click handler and no field, so it is looked up without a
        // cast.
        view = Utils.findRequiredView(source, R.id.committeeManageDetailRecordButton, "method 'onViewClicked'");
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitteeActivityManageDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mNameLayout = null;
        target.mPublisherLayout = null;
        target.mStartTimeLayout = null;
        target.mEndTimeLayout = null;
        target.mDescribeTextView = null;
        target.mMediaRecycler = null;
        target.mRecycler = null;
        target.mRefreshLayout = null;
        target.mPageLoadView = null;
        target.mSignUpSituationButton = null;

        // Removing the listeners drops the anonymous callbacks that hold the activity, so the
        // views no longer reach it.
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
    }
}
