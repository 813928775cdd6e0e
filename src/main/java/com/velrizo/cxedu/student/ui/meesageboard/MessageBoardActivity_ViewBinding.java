/*
 * Binds MessageBoardActivity's views and click handlers with ButterKnife helpers, and later undoes
 * that binding. The constructor looks up four views into the activity's fields. It also attaches a
 * debouncing click listener to four more views, each forwarding to the single onViewClicked
 * method, which must tell them apart by the view it receives. The four clicked views are kept in
 * fields only so unbind can detach their listeners, and unbind may run just once per binding,
 * since a second call throws.
 */
package com.velrizo.cxedu.student.ui.meesageboard;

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

public class MessageBoardActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MessageBoardActivity target;

    private View view7f090440;
    private View view7f09043c;
    private View view7f090447;
    private View view7f090444;

    @UiThread
    public MessageBoardActivity_ViewBinding(MessageBoardActivity target) {
        // Uses the window's decor view as the root, so every id below is searched across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageBoardActivity_ViewBinding(final MessageBoardActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws, naming the field, if the id is absent under source
        // or the view is not of the given class. A layout change therefore fails here rather than
        // as a later null.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mMessageBoardEdit = Utils.findRequiredViewAsType(source, R.id.messageBoardEdit, "field 'mMessageBoardEdit'", EditText.class);
        target.mMessageBoardLimitTextView = Utils.findRequiredViewAsType(source, R.id.messageBoardLimitTextView, "field 'mMessageBoardLimitTextView'", TextView.class);
        target.mMessageBoardRecycler = Utils.findRequiredViewAsType(source, R.id.messageBoardRecycler, "field 'mMessageBoardRecycler'", MediaGridAddDeleteRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.messageBoardPicTextView, "method 'onViewClicked'");
        view7f090440 = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.messageBoardAudioTextView, "method 'onViewClicked'");
        view7f09043c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.messageBoardVideoTextView, "method 'onViewClicked'");
        view7f090447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.messageBoardSubmitButton, "method 'onViewClicked'");
        view7f090444 = view;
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
        MessageBoardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind hits the check above instead of clearing
        // again.
        this.target = null;

        target.mTopBar = null;
        target.mMessageBoardEdit = null;
        target.mMessageBoardLimitTextView = null;
        target.mMessageBoardRecycler = null;

        // The anonymous listeners capture the activity, so removing them breaks the link from
        // these views back to it.
        view7f090440.setOnClickListener(null);
        view7f090440 = null;
        view7f09043c.setOnClickListener(null);
        view7f09043c = null;
        view7f090447.setOnClickListener(null);
        view7f090447 = null;
        view7f090444.setOnClickListener(null);
        view7f090444 = null;
    }
}
