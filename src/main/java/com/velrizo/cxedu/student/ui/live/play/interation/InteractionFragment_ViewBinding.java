/*
 * Connects InteractionFragment's two @BindView fields to views in the inflated layout by id, and
 * clears them again on unbind.
 */
package com.velrizo.cxedu.student.ui.live.play.interation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

public class InteractionFragment_ViewBinding implements Unbinder {
    private InteractionFragment target;

    @UiThread
    public InteractionFragment_ViewBinding(InteractionFragment target, View source) {
        this.target = target;

        // Fails when a view with that id is missing or of another type; the quoted field name
        // appears in that error.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.interactionRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractionFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call and the fields are
        // cleared so the fragment drops its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mPageLoadingView = null;
    }
}
