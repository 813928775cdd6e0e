/*
 * Wires a ClassPunchActivity to its layout using Butter Knife helpers. The constructor looks up
 * four required views into the activity's fields. It then attaches a debouncing click listener to
 * four more views, and each listener forwards to the activity's onViewClicked with the clicked
 * view. The four clickable views are kept in fields so unbind can detach their listeners later.
 * The activity's content view must be set before construction, and unbind may run once; a second
 * call throws.
 */
package com.velrizo.cxedu.student.ui.classpunch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassPunchActivity_ViewBinding implements Unbinder {

    /**
     * Held so unbind can null the activity's fields; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private ClassPunchActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewClassPunchPic;
    private View viewClassPunchAudio;
    private View viewClassPunchVideo;
    private View viewClassPunchSubmit;

    @UiThread
    public ClassPunchActivity_ViewBinding(ClassPunchActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must exist somewhere
        // in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassPunchActivity_ViewBinding(final ClassPunchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with a message naming the field if the id is absent or the
        // view is of another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mClassPunchEdit = Utils.findRequiredViewAsType(source, R.id.classPunchEdit, "field 'mClassPunchEdit'", EditText.class);
        target.mClassPunchLimitTextView = Utils.findRequiredViewAsType(source, R.id.classPunchLimitTextView, "field 'mClassPunchLimitTextView'", TextView.class);
        target.mClassPunchRecycler = Utils.findRequiredViewAsType(source, R.id.classPunchRecycler, "field 'mClassPunchRecycler'", MediaGridAddDeleteRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.classPunchPicTextView, "method 'onViewClicked'");
        viewClassPunchPic = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four views share one handler, which gets the clicked view so it can tell
                // them apart by id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.classPunchAudioTextView, "method 'onViewClicked'");
        viewClassPunchAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.classPunchVideoTextView, "method 'onViewClicked'");
        viewClassPunchVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.classPunchSubmitButton, "method 'onViewClicked'");
        viewClassPunchSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassPunchActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the already-null view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the guard above trips on any later call.
        this.target = null;

        target.mTopBar = null;
        target.mClassPunchEdit = null;
        target.mClassPunchLimitTextView = null;
        target.mClassPunchRecycler = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so
        // these views no longer point back to it.
        viewClassPunchPic.setOnClickListener(null);
        viewClassPunchPic = null;
        viewClassPunchAudio.setOnClickListener(null);
        viewClassPunchAudio = null;
        viewClassPunchVideo.setOnClickListener(null);
        viewClassPunchVideo = null;
        viewClassPunchSubmit.setOnClickListener(null);
        viewClassPunchSubmit = null;
    }
}
