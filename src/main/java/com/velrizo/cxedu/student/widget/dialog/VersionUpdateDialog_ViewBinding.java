/*
 * Connects a VersionUpdateDialog to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the dialog. It also attaches a debouncing click
 * listener that forwards to the dialog's onViewClicked. The four clickable views are kept here so
 * unbind can detach their listeners; updateRightNowButton gets a listener but no field. unbind may
 * run only once, and it clears both the dialog's fields and the stored views.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.vector.update_app.view.NumberProgressBar;
import com.velrizo.cxedu.student.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private VersionUpdateDialog target;

    /**
     * Held only so that unbind can remove the click listeners from these views.
     */
    private View updateIgnoreButtonView;
    private View updateCloseView;
    private View updateInstallButtonView;
    private View updateRightNowButtonView;

    @UiThread
    public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target) {
        // Searches the dialog window's decor view, so the content view has to be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws with the given description if the id is missing from
        // source, so a layout lacking any of these ids fails at bind time.
        target.mUpdateHintTextView = Utils.findRequiredViewAsType(source, R.id.updateHintTextView, "field 'mUpdateHintTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.updateIgnoreButton, "field 'mUpdateIgnoreButton' and method 'onViewClicked'");
        target.mUpdateIgnoreButton = Utils.castView(view, R.id.updateIgnoreButton, "field 'mUpdateIgnoreButton'", QMUIAlphaImageButton.class);
        updateIgnoreButtonView = view;
        // The debouncing listener suppresses rapid repeat clicks before passing the clicked view
        // to onViewClicked, whose id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.updateClose, "field 'mUpdateClose' and method 'onViewClicked'");
        target.mUpdateClose = Utils.castView(view, R.id.updateClose, "field 'mUpdateClose'", ImageView.class);
        updateCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mUpdateProgressBar = Utils.findRequiredViewAsType(source, R.id.updateProgressBar, "field 'mUpdateProgressBar'", NumberProgressBar.class);
        target.mUpdateButtonLayout = Utils.findRequiredViewAsType(source, R.id.updateButtonLayout, "field 'mUpdateButtonLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.updateInstallButton, "field 'mUpdateInstallButton' and method 'onViewClicked'");
        target.mUpdateInstallButton = Utils.castView(view, R.id.updateInstallButton, "field 'mUpdateInstallButton'", QMUIAlphaButton.class);
        updateInstallButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The update-now button is bound for clicks only; the dialog keeps no field for it.
        view = Utils.findRequiredView(source, R.id.updateRightNowButton, "method 'onViewClicked'");
        updateRightNowButtonView = view;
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
        VersionUpdateDialog target = this.target;
        // A second unbind throws here instead of failing later on the nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields drops its references to the bound views.
        target.mUpdateHintTextView = null;
        target.mUpdateIgnoreButton = null;
        target.mUpdateClose = null;
        target.mUpdateProgressBar = null;
        target.mUpdateButtonLayout = null;
        target.mUpdateInstallButton = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the dialog.
        updateIgnoreButtonView.setOnClickListener(null);
        updateIgnoreButtonView = null;
        updateCloseView.setOnClickListener(null);
        updateCloseView = null;
        updateInstallButtonView.setOnClickListener(null);
        updateInstallButtonView = null;
        updateRightNowButtonView.setOnClickListener(null);
        updateRightNowButtonView = null;
    }
}
