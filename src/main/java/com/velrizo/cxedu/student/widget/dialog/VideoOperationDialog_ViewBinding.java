package com.velrizo.cxedu.student.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class VideoOperationDialog_ViewBinding implements Unbinder {
    private VideoOperationDialog target;

    private View view2131297863;
    private View view2131297862;
    private View view2131297861;

    @UiThread
    public VideoOperationDialog_ViewBinding(VideoOperationDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.videoOperationRecord, "method 'onViewClicked'");
        view2131297863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoOperationChoose, "method 'onViewClicked'");
        view2131297862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoOperationCancel, "method 'onViewClicked'");
        view2131297861 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131297863.setOnClickListener(null);
        view2131297863 = null;
        view2131297862.setOnClickListener(null);
        view2131297862 = null;
        view2131297861.setOnClickListener(null);
        view2131297861 = null;
    }
}
