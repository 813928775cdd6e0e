/*
 * Links NotificationActivity's three view fields to the views in its layout, and clears them again
 * on unbind. Each field is looked up by resource id under a root view and checked against the
 * expected type. The single-argument constructor uses the window's decor view as that root, so the
 * layout must already be set.
 */
package com.velrizo.cxedu.student.ui.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        // The lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mNotificationTabView = Utils.findRequiredViewAsType(source, R.id.notificationTabView, "field 'mNotificationTabView'", QMUITabSegment.class);
        target.mNotificationViewPager = Utils.findRequiredViewAsType(source, R.id.notificationViewPager, "field 'mNotificationViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity holding on to views after unbinding.
        target.mTopBar = null;
        target.mNotificationTabView = null;
        target.mNotificationViewPager = null;
    }
}
