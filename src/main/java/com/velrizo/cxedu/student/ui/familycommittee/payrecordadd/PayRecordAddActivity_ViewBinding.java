/*
 * Looks up the pay-record screen's views by id and stores them in the activity's fields. It routes
 * clicks on the activity row, the person row, the radio group and the submit button to
 * onViewClicked. Every lookup is required, so a missing id or a wrong view type in the layout
 * fails at bind time with a message naming the field. The four click views are also kept here so
 * that unbind can detach their listeners, and unbind clears every field it set.
 */
package com.velrizo.cxedu.student.ui.familycommittee.payrecordadd;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class PayRecordAddActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, which also marks this binding as cleared.
     */
    private PayRecordAddActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners.
     */
    private View payRecordAddActivityLayoutView;
    private View payRecordAddPersonLayoutView;
    private View payRecordAddRadioGroupView;
    private View payRecordAddSubmitButtonView;

    @UiThread
    public PayRecordAddActivity_ViewBinding(PayRecordAddActivity target) {
        // Binds against the window's decor view so that any id in the activity's content layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayRecordAddActivity_ViewBinding(final PayRecordAddActivity target, View view) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        // Looked up as a plain View first because it serves as both a field and a click source.
        // The message names both uses, so a failure says which one needed it.
        View view1 = Utils
                .findRequiredView(view, R.id.payRecordAddActivityLayout,
                        "field 'mPayRecordAddActivityLayout' and method 'onViewClicked'");
        target.mPayRecordAddActivityLayout = Utils
                .castView(view1, R.id.payRecordAddActivityLayout, "field 'mPayRecordAddActivityLayout'",
                        CommonGroupItemLayout.class);
        this.payRecordAddActivityLayoutView = view1;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not open the picker twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils
                .findRequiredView(view, R.id.payRecordAddPersonLayout,
                        "field 'mPayRecordAddPersonLayout' and method 'onViewClicked'");
        target.mPayRecordAddPersonLayout = Utils
                .castView(view2, R.id.payRecordAddPersonLayout, "field 'mPayRecordAddPersonLayout'",
                        CommonGroupItemLayout.class);
        this.payRecordAddPersonLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPayRecordAddAverageLayout = Utils
                .findRequiredViewAsType(view, R.id.payRecordAddAverageLayout, "field 'mPayRecordAddAverageLayout'",
                        CommonTitleEditView.class);
        target.mPayRecordAddTotalLayout = Utils
                .findRequiredViewAsType(view, R.id.payRecordAddTotalLayout, "field 'mPayRecordAddTotalLayout'",
                        CommonGroupItemLayout.class);
        target.mPayRecordAddRadioIncomeButton = Utils
                .findRequiredViewAsType(view, R.id.payRecordAddRadioIncomeButton, "field 'mPayRecordAddRadioIncomeButton'",
                        AppCompatRadioButton.class);
        target.mPayRecordAddRadioPaymentButton = Utils
                .findRequiredViewAsType(view, R.id.payRecordAddRadioPaymentButton, "field 'mPayRecordAddRadioPaymentButton'",
                        AppCompatRadioButton.class);
        View view3 = Utils
                .findRequiredView(view, R.id.payRecordAddRadioGroup,
                        "field 'mPayRecordAddRadioGroup' and method 'onViewClicked'");
        target.mPayRecordAddRadioGroup = Utils
                .castView(view3, R.id.payRecordAddRadioGroup, "field 'mPayRecordAddRadioGroup'",
                        RadioGroup.class);
        this.payRecordAddRadioGroupView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPictureAddDisplayRecycler = Utils
                .findRequiredViewAsType(view, R.id.pictureAddDisplayRecycler, "field 'mPictureAddDisplayRecycler'",
                        MediaGridAddDeleteRecyclerView.class);
        target.mPayRecordAddRemarkEdit = Utils.findRequiredViewAsType(view, R.id.payRecordAddRemarkEdit,
                "field 'mPayRecordAddRemarkEdit'", EditText.class);
        // The submit button has no field. The root-view parameter is reused to hold it, so this
        // lookup must stay last, after every other search of the root.
        view = Utils.findRequiredView(view, R.id.payRecordAddSubmitButton, "method 'onViewClicked'");
        this.payRecordAddSubmitButtonView = view;
        // A double tap here would otherwise run checkData twice and start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws, because the first call already nulled target.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayRecordAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the activity's view fields so it no longer holds the views.
        target.mTopBar = null;
        target.mPayRecordAddActivityLayout = null;
        target.mPayRecordAddPersonLayout = null;
        target.mPayRecordAddAverageLayout = null;
        target.mPayRecordAddTotalLayout = null;
        target.mPayRecordAddRadioIncomeButton = null;
        target.mPayRecordAddRadioPaymentButton = null;
        target.mPayRecordAddRadioGroup = null;
        target.mPictureAddDisplayRecycler = null;
        target.mPayRecordAddRemarkEdit = null;

        // Detaches each listener. Each one captures target, so leaving them in place would keep
        // the activity reachable from the views.
        this.payRecordAddActivityLayoutView.setOnClickListener(null);
        this.payRecordAddActivityLayoutView = null;
        this.payRecordAddPersonLayoutView.setOnClickListener(null);
        this.payRecordAddPersonLayoutView = null;
        this.payRecordAddRadioGroupView.setOnClickListener(null);
        this.payRecordAddRadioGroupView = null;
        this.payRecordAddSubmitButtonView.setOnClickListener(null);
        this.payRecordAddSubmitButtonView = null;
    }
}
