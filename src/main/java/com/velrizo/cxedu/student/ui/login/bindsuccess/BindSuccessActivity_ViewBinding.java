/*
 * Copies BindSuccessActivity's top bar and countdown text into its fields, and sends enter button
 * clicks to onViewClicked. unbind undoes both and may be called only once.
 */
package com.velrizo.cxedu.student.ui.login.bindsuccess;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class BindSuccessActivity_ViewBinding implements Unbinder {
    private BindSuccessActivity target;

    /**
     * Kept only so unbind can remove the click listener, because the activity has no field for
     * this button.
     */
    private View enterButtonView;

    @UiThread
    public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'mCountDownTextView'", TextView.class);
        // The description names the method, because this view is looked up only to attach the
        // click.
        view = Utils.findRequiredView(source, R.id.enterButton, "method 'onViewClicked'");
        enterButtonView = view;
        // DebouncingOnClickListener filters rapid repeat taps before it calls doClick.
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
        BindSuccessActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first one nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.mCountDownTextView = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        enterButtonView.setOnClickListener(null);
        enterButtonView = null;
    }
}
