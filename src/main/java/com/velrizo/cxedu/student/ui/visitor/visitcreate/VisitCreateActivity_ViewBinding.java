/*
 * Fills VisitCreateActivity's eight view fields from the layout and sends clicks on the time row,
 * the teacher row and the submit button to its single onViewClicked. The tapped view is passed
 * along so that method can switch on its id. Every lookup uses a required helper, so a missing or
 * wrongly typed view fails when the binding is built. The two clickable rows are also fields: each
 * is found once, cast, stored and given a listener. The submit button is wired but not stored on
 * the activity. unbind clears fields and listeners once and throws if called again.
 */
package com.velrizo.cxedu.student.ui.visitor.visitcreate;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class VisitCreateActivity_ViewBinding implements Unbinder
{
    private VisitCreateActivity target;

    /**
     * The three clickable views are held only so unbind can detach their listeners.
     */
    private View view7f09067b;
    private View view7f090676;
    private View view7f09067a;

    @UiThread
    public VisitCreateActivity_ViewBinding(VisitCreateActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitCreateActivity_ViewBinding(final VisitCreateActivity target, View source)
    {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        // One lookup serves both the field and the click handler, and castView then enforces the
        // row's type.
        view = Utils.findRequiredView(source, R.id.visitorTimeLayout, "field 'mVisitorInvitationTimeLayout' and method 'onViewClicked'");
        target.mVisitorInvitationTimeLayout = Utils.castView(view, R.id.visitorTimeLayout, "field 'mVisitorInvitationTimeLayout'", CommonGroupItemLayout.class);
        view7f09067b = view;
        // The tapped view p0 is passed through, so the id switch in onViewClicked reaches the time
        // branch.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.mVisitorInvitationPersonLayout = Utils.findRequiredViewAsType(source, R.id.visitorPersonLayout, "field 'mVisitorInvitationPersonLayout'", CommonTitleEditView.class);
        target.mVisitorInvitationBrandEdit = Utils.findRequiredViewAsType(source, R.id.visitorBrandEdit, "field 'mVisitorInvitationBrandEdit'", CommonTitleEditView.class);
        target.mVisitorInvitationReasonEdit = Utils.findRequiredViewAsType(source, R.id.visitorReasonEdit, "field 'mVisitorInvitationReasonEdit'", EditText.class);
        target.mVisitorInvitationNameEdit = Utils.findRequiredViewAsType(source, R.id.visitorNameEdit, "field 'mVisitorInvitationNameEdit'", CommonTitleEditView.class);
        target.mVisitorInvitationPhoneEdit = Utils.findRequiredViewAsType(source, R.id.visitorPhoneEdit, "field 'mVisitorInvitationPhoneEdit'", CommonTitleEditView.class);
        view = Utils.findRequiredView(source, R.id.visitorObjectLayout, "field 'mVisitorObjectLayout' and method 'onViewClicked'");
        target.mVisitorObjectLayout = Utils.castView(view, R.id.visitorObjectLayout, "field 'mVisitorObjectLayout'", CommonGroupItemLayout.class);
        view7f090676 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // The submit button only needs a listener, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.visitorSubmitButton, "method 'onViewClicked'");
        view7f09067a = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        VisitCreateActivity target = this.target;
        // target is cleared right after this check, so a second unbind fails here instead of
        // touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mVisitorInvitationTimeLayout = null;
        target.mVisitorInvitationPersonLayout = null;
        target.mVisitorInvitationBrandEdit = null;
        target.mVisitorInvitationReasonEdit = null;
        target.mVisitorInvitationNameEdit = null;
        target.mVisitorInvitationPhoneEdit = null;
        target.mVisitorObjectLayout = null;

        // Detaching each listener removes the views' references back to the activity.
        view7f09067b.setOnClickListener(null);
        view7f09067b = null;
        view7f090676.setOnClickListener(null);
        view7f090676 = null;
        view7f09067a.setOnClickListener(null);
        view7f09067a = null;
    }
}
