/*
 * Wires the three VideoOperationDialog buttons to its onViewClicked. Each required view is found
 * by id in the supplied source view and given a debouncing click listener, and the views are kept
 * so unbind can detach them. No dialog fields are assigned, because the dialog declares none for
 * these buttons. unbind works once and throws if called again.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class VideoOperationDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private VideoOperationDialog target;

    private View videoOperationRecordView;
    private View videoOperationChooseView;
    private View videoOperationCancelView;

    /**
     * Only the view-taking constructor exists, so the caller must pass the inflated sheet layout
     * as source.
     */
    @UiThread
    public VideoOperationDialog_ViewBinding(VideoOperationDialog target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, naming onViewClicked in its message.
        view = Utils.findRequiredView(source, R.id.videoOperationRecord, "method 'onViewClicked'");
        videoOperationRecordView = view;
        // Repeated fast clicks are debounced before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoOperationChoose, "method 'onViewClicked'");
        videoOperationChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoOperationCancel, "method 'onViewClicked'");
        videoOperationCancelView = view;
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
        VideoOperationDialog target = this.target;
        // Guards against a second unbind, which would otherwise dereference the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners stops the buttons from calling into the dialog after unbinding.
        videoOperationRecordView.setOnClickListener(null);
        videoOperationRecordView = null;
        videoOperationChooseView.setOnClickListener(null);
        videoOperationChooseView = null;
        videoOperationCancelView.setOnClickListener(null);
        videoOperationCancelView = null;
    }
}
