/*
 * Links the layout's views to VisitCodeActivity's fields and sends save-button clicks to its
 * onViewClicked, then undoes both in unbind. Each lookup uses ButterKnife's required helpers, so a
 * missing or wrongly typed view fails as soon as the binding is built. unbind works once; target
 * is cleared first, so a second call throws.
 */
package com.velrizo.cxedu.student.ui.visitor.visitcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class VisitCodeActivity_ViewBinding implements Unbinder
{
    private VisitCodeActivity target;

    /**
     * Held only so unbind can detach the save button's click listener.
     */
    private View view7f09065c;

    @UiThread
    public VisitCodeActivity_ViewBinding(VisitCodeActivity target)
    {
        // The window's decor view is the lookup root, so every bound view must sit inside the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitCodeActivity_ViewBinding(final VisitCodeActivity target, View source)
    {
        this.target = target;

        View view;
        target.mHeadImageView = Utils.findRequiredViewAsType(source, R.id.visitCodeHeadImageView, "field 'mHeadImageView'", ImageView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.visitCodeNameTextView, "field 'mNameTextView'", TextView.class);
        target.mClassTextView = Utils.findRequiredViewAsType(source, R.id.visitCodeClassTextView, "field 'mClassTextView'", TextView.class);
        target.mQRCodeImageView = Utils.findRequiredViewAsType(source, R.id.visitCodeQRCodeImageView, "field 'mQRCodeImageView'", ImageView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        view = Utils.findRequiredView(source, R.id.visitCodeSaveButton, "method 'onViewClicked'");
        view7f09065c = view;
        // ButterKnife's debouncing listener ignores a tap that arrives while a previous one is
        // still being handled, so a quick double tap starts one save.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        VisitCodeActivity target = this.target;
        // target is nulled right after this check, which makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadImageView = null;
        target.mNameTextView = null;
        target.mClassTextView = null;
        target.mQRCodeImageView = null;
        target.mTopBar = null;

        // Removing the listener stops the button from keeping a path back to the activity.
        view7f09065c.setOnClickListener(null);
        view7f09065c = null;
    }
}
