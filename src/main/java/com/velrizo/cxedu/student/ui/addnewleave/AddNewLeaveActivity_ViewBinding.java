/*
 * Binds AddNewLeaveActivity's view fields to views found by id under a root view and routes clicks
 * on six of them to its onViewClicked. Each clickable view is also kept in a field here so that
 * unbind can remove its listener later. unbind nulls the activity's fields and may run only once
 * per binding.
 */
package com.velrizo.cxedu.student.ui.addnewleave;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class AddNewLeaveActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to refuse a second call.
     */
    private AddNewLeaveActivity target;

    /**
     * Held only so unbind can clear each view's click listener.
     */
    private View view7f090034;
    private View view7f09002d;
    private View view7f090033;
    private View view7f09002c;
    private View view7f090031;
    private View view7f090035;

    @UiThread
    public AddNewLeaveActivity_ViewBinding(AddNewLeaveActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNewLeaveActivity_ViewBinding(final AddNewLeaveActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        View view;
        // Lookup and cast are split so the same view serves both as the field and as the click
        // target stored below.
        view = Utils.findRequiredView(source, R.id.addNewLeaveStudentLayout, "field 'mAddNewLeaveStudentLayout' and method 'onViewClicked'");
        target.mAddNewLeaveStudentLayout = Utils.castView(view, R.id.addNewLeaveStudentLayout, "field 'mAddNewLeaveStudentLayout'", CommonGroupItemLayout.class);
        view7f090034 = view;
        // DebouncingOnClickListener drops rapid repeat clicks. Every listener here forwards to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.addNewLeaveHeaderTeacherLayout, "field 'mAddNewLeaveHeaderTeacherLayout' and method 'onViewClicked'");
        target.mAddNewLeaveHeaderTeacherLayout = Utils.castView(view, R.id.addNewLeaveHeaderTeacherLayout, "field 'mAddNewLeaveHeaderTeacherLayout'", CommonGroupItemLayout.class);
        view7f09002d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.addNewLeaveStartTimeLayout, "field 'mAddNewLeaveStartTimeLayout' and method 'onViewClicked'");
        target.mAddNewLeaveStartTimeLayout = Utils.castView(view, R.id.addNewLeaveStartTimeLayout, "field 'mAddNewLeaveStartTimeLayout'", CommonGroupItemLayout.class);
        view7f090033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.addNewLeaveEndTimeLayout, "field 'mAddNewLeaveEndTimeLayout' and method 'onViewClicked'");
        target.mAddNewLeaveEndTimeLayout = Utils.castView(view, R.id.addNewLeaveEndTimeLayout, "field 'mAddNewLeaveEndTimeLayout'", CommonGroupItemLayout.class);
        view7f09002c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The edit text and radio group get fields only; their input is read or listened to by the
        // activity itself.
        target.mAddNewLeaveReasonEdit = Utils.findRequiredViewAsType(source, R.id.addNewLeaveReasonEdit, "field 'mAddNewLeaveReasonEdit'", EditText.class);
        target.mAddNewLeaveReasonRadioGroup = Utils.findRequiredViewAsType(source, R.id.addNewLeaveReasonRadioGroup, "field 'mAddNewLeaveReasonRadioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.addNewLeaveReasonHintButton, "field 'mAddNewLeaveReasonHintButton' and method 'onViewClicked'");
        target.mAddNewLeaveReasonHintButton = Utils.castView(view, R.id.addNewLeaveReasonHintButton, "field 'mAddNewLeaveReasonHintButton'", QMUIAlphaImageButton.class);
        view7f090031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The submit button has no field; it is looked up only to attach the click route.
        view = Utils.findRequiredView(source, R.id.addNewLeaveSubmitButton, "method 'onViewClicked'");
        view7f090035 = view;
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
        AddNewLeaveActivity target = this.target;
        // A second unbind throws instead of failing on already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set, so the activity no longer holds those views.
        target.mTopBar = null;
        target.mAddNewLeaveStudentLayout = null;
        target.mAddNewLeaveHeaderTeacherLayout = null;
        target.mAddNewLeaveStartTimeLayout = null;
        target.mAddNewLeaveEndTimeLayout = null;
        target.mAddNewLeaveReasonEdit = null;
        target.mAddNewLeaveReasonRadioGroup = null;
        target.mAddNewLeaveReasonHintButton = null;

        // Removing listeners drops the anonymous classes' references to the activity held by the
        // views.
        view7f090034.setOnClickListener(null);
        view7f090034 = null;
        view7f09002d.setOnClickListener(null);
        view7f09002d = null;
        view7f090033.setOnClickListener(null);
        view7f090033 = null;
        view7f09002c.setOnClickListener(null);
        view7f09002c = null;
        view7f090031.setOnClickListener(null);
        view7f090031 = null;
        view7f090035.setOnClickListener(null);
        view7f090035 = null;
    }
}
