/*
 * Connects the record-add screen's views to the activity's fields and sends clicks from four views
 * to its single onViewClicked method, using ButterKnife's Utils lookups. The constructor fills the
 * target's fields and keeps each clickable view in a field. unbind reverses this work and may be
 * called only once; afterwards every field is null.
 */
package com.velrizo.cxedu.student.ui.familycommittee.committeeactivityrecordadd;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class CommitteeActivityRecordAddActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; null means the bindings were already
     * released.
     */
    private CommitteeActivityRecordAddActivity target;

    /**
     * Kept so unbind can remove the click listener from this view; the three fields below do the
     * same for their views.
     */
    private View view7f0901a9;
    private View view7f0901a7;
    private View view7f0901ac;
    private View view7f0901ab;

    @UiThread
    public CommitteeActivityRecordAddActivity_ViewBinding(CommitteeActivityRecordAddActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitteeActivityRecordAddActivity_ViewBinding(final CommitteeActivityRecordAddActivity target,
                                                          View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.committeeActivityRecordAddContentEdit,
                "field 'mContentEdit'", EditText.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.committeeActivityRecordAddRecycler,
                "field 'mRecycler'", MediaGridAddDeleteRecyclerView.class);
        // All four clickable views share onViewClicked, so the activity has to branch on the id of
        // the view it receives.
        view = Utils.findRequiredView(source, R.id.committeeActivityRecordAddPicTextView,
                "method 'onViewClicked'");
        view7f0901a9 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous click
        // has been handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.committeeActivityRecordAddAudioTextView,
                "method 'onViewClicked'");
        view7f0901a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.committeeActivityRecordAddVideoTextView,
                "method 'onViewClicked'");
        view7f0901ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.committeeActivityRecordAddSubmitButton,
                "method 'onViewClicked'");
        view7f0901ab = view;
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
        CommitteeActivityRecordAddActivity target = this.target;
        // A second unbind finds target null and throws here, before any of the released fields
        // below are touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are released, so a repeated call fails at the check above.
        this.target = null;

        target.mTopBar = null;
        target.mContentEdit = null;
        target.mRecycler = null;

        // Removing each listener drops the anonymous class, which holds the activity through the
        // final target parameter.
        view7f0901a9.setOnClickListener(null);
        view7f0901a9 = null;
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
    }
}
