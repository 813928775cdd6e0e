/*
 * Connects NotificationDetailActivity's annotated fields to the views in its layout and wires the
 * read button's click to onViewClicked. The constructor looks every view up by id under the given
 * root, or under the window's decor view when none is given, and fails with an exception if a view
 * is missing or has the wrong type. unbind reverses this: it nulls every field and removes the
 * click listener so the activity's views are no longer referenced, and it may be called only once.
 */
package com.velrizo.cxedu.student.ui.notificationdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private NotificationDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View notificationReadButtonView;

    @UiThread
    public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
        // Uses the window's decor view as root, so the activity's content view must already be set
        // for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationDetailActivity_ViewBinding(
            final NotificationDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mNotificationTitleTextView = Utils.findRequiredViewAsType(source, R.id.notificationTitleTextView, "field 'mNotificationTitleTextView'", TextView.class);
        target.mNotificationTimeTextView = Utils.findRequiredViewAsType(source, R.id.notificationTimeTextView, "field 'mNotificationTimeTextView'", TextView.class);
        target.mNotificationNameTextView = Utils.findRequiredViewAsType(source, R.id.notificationNameTextView, "field 'mNotificationNameTextView'", TextView.class);
        target.mNotificationContent = Utils.findRequiredViewAsType(source, R.id.notificationContent, "field 'mNotificationContent'", TextView.class);
        target.mNotificationRecycler = Utils.findRequiredViewAsType(source, R.id.notificationRecycler, "field 'mNotificationRecycler'", MediaGridAddDeleteRecyclerView.class);
        target.mNotificationLabelTextView = Utils.findRequiredViewAsType(source, R.id.notificationLabelTextView, "field 'mNotificationLabelTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.notificationReadButton, "field 'mNotificationReadButton' and method 'onViewClicked'");
        target.mNotificationReadButton = Utils.castView(view, R.id.notificationReadButton, "field 'mNotificationReadButton'", ImageView.class);
        notificationReadButtonView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap does not send two status updates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mNotificationAlreadyReadImage = Utils.findRequiredViewAsType(source, R.id.notificationAlreadyReadImage, "field 'mNotificationAlreadyReadImage'", ImageView.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second call hits the check above and throws.
        this.target = null;

        target.mTopBar = null;
        target.mNotificationTitleTextView = null;
        target.mNotificationTimeTextView = null;
        target.mNotificationNameTextView = null;
        target.mNotificationContent = null;
        target.mNotificationRecycler = null;
        target.mNotificationLabelTextView = null;
        target.mNotificationReadButton = null;
        target.mNotificationAlreadyReadImage = null;
        target.mPageLoadingView = null;

        notificationReadButtonView.setOnClickListener(null);
        notificationReadButtonView = null;
    }
}
