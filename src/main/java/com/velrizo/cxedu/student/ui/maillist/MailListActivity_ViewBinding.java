/*
 * Binds MailListActivity's annotated fields and click handlers to views from a layout root. Each
 * field is looked up by id with its expected type, and the lookup throws if the view is missing.
 * The cancel button and edit container both route clicks to onViewClicked through debouncing
 * listeners. unbind reverses all of this once, and a second call throws.
 */
package com.velrizo.cxedu.student.ui.maillist;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.mail.IndexBar;

/**
 * {@link MailListActivity}的ViewBinding
 */
public class MailListActivity_ViewBinding implements Unbinder {
    private MailListActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach those listeners.
     */
    private View view7f0800c7;
    private View view7f08009d;

    @UiThread
    public MailListActivity_ViewBinding(MailListActivity target) {
        // Searches the window's decor view, so it only finds views after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MailListActivity_ViewBinding(final MailListActivity target, View source) {
        this.target = target;

        View view;
        // A required view that is absent from the layout, or has another type, makes this throw
        // here rather than leaving a null field.
        target.mMailListTopBar = Utils.findRequiredViewAsType(source, R.id.mailListTopBar, "field 'mMailListTopBar'", RelativeLayout.class);
        target.mMailListEditText = Utils.findRequiredViewAsType(source, R.id.mailListEditText, "field 'mMailListEditText'", EditText.class);
        target.mSideBarRecycler = Utils.findRequiredViewAsType(source, R.id.sideBarRecycler, "field 'mSideBarRecycler'", RecyclerView.class);
        target.mSideBarView = Utils.findRequiredViewAsType(source, R.id.sideBarView, "field 'mSideBarView'", IndexBar.class);
        target.mSideBarHintTextView = Utils.findRequiredViewAsType(source, R.id.sideBarHintTextView, "field 'mSideBarHintTextView'", TextView.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
        view = Utils.findRequiredView(source, R.id.mailListCancelButton, "method 'onViewClicked'");
        view7f0800c7 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on cancel does not run
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mailListEditContainer, "method 'onViewClicked'");
        view7f08009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MailListActivity target = this.target;
        // A cleared target marks the binding as already released, so calling unbind twice fails
        // fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMailListTopBar = null;
        target.mMailListEditText = null;
        target.mSideBarRecycler = null;
        target.mSideBarView = null;
        target.mSideBarHintTextView = null;
        target.mPageLoadingView = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the released activity.
        view7f0800c7.setOnClickListener(null);
        view7f0800c7 = null;
        view7f08009d.setOnClickListener(null);
        view7f08009d = null;
    }
}
