/*
 * Connects ConsumptionChooseStudentActivity's annotated fields and submit handler to views in its
 * layout, and undoes this in unbind. The one-argument constructor searches from the window's decor
 * view, and the two-argument one works against any root view. A submit click passes through a
 * DebouncingOnClickListener, which ignores rapid repeat taps, before it reaches onViewClicked.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptionchoosestudent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ConsumptionChooseStudentActivity_ViewBinding implements Unbinder {
    private ConsumptionChooseStudentActivity target;

    private View consumptionChooseStudentSubmitButtonView;

    @UiThread
    public ConsumptionChooseStudentActivity_ViewBinding(ConsumptionChooseStudentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumptionChooseStudentActivity_ViewBinding(final ConsumptionChooseStudentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout without these views fails at bind time rather than with a null later.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mChooseStudentRecycler = Utils.findRequiredViewAsType(source, R.id.consumptionChooseStudentRecycler, "field 'mChooseStudentRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.consumptionChooseStudentSubmitButton, "method 'onViewClicked'");
        // The button is kept in a field so that unbind can remove its listener.
        consumptionChooseStudentSubmitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumptionChooseStudentActivity target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.mChooseStudentRecycler = null;

        // The listener is removed so the button no longer refers back to the activity after
        // unbinding.
        consumptionChooseStudentSubmitButtonView.setOnClickListener(null);
        consumptionChooseStudentSubmitButtonView = null;
    }
}
