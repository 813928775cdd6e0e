/*
 * Binds ClassMailActivity's top bar, tab segment and view pager by id, and routes clicks on the
 * write button to onViewClicked. unbind reverses each of these assignments.
 */
package com.velrizo.cxedu.student.ui.classmail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassMailActivity_ViewBinding implements Unbinder {
    private ClassMailActivity target;

    private View view7f090148;

    @UiThread
    public ClassMailActivity_ViewBinding(ClassMailActivity target) {
        // Without an explicit root, lookups run against the window's decor view, so the activity's
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassMailActivity_ViewBinding(final ClassMailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'",
                MyTopBarLayout.class);
        target.mClassMailTabView = Utils.findRequiredViewAsType(source, R.id.classMailTabView,
                "field 'mClassMailTabView'", QMUITabSegment.class);
        target.mClassMailViewPager = Utils.findRequiredViewAsType(source, R.id
                .classMailViewPager, "field 'mClassMailViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.classMailWriteButton,
                "method 'onViewClicked'");
        view7f090148 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, which keeps a quick
        // double tap from calling onViewClicked twice.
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
        ClassMailActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mClassMailTabView = null;
        target.mClassMailViewPager = null;

        // Removing the listener drops the reference that the anonymous listener holds to the
        // activity through the view.
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
    }
}
