/*
 * Connects the activity's view fields to the views in its layout and releases them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * fills each field by id and type under the given root. unbind clears the fields and can run only
 * once.
 */
package com.velrizo.cxedu.student.ui.chat.chatgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ChatGroupActivity_ViewBinding implements Unbinder {
    private ChatGroupActivity target;

    @UiThread
    public ChatGroupActivity_ViewBinding(ChatGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatGroupActivity_ViewBinding(ChatGroupActivity target, View source) {
        this.target = target;

        // Each lookup needs a view with that id that is of the given class. The quoted field name
        // only serves the error message when it is not.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mChatGroupRecycler = Utils.findRequiredViewAsType(source, R.id.chatGroupRecycler, "field 'mChatGroupRecycler'", RecyclerView.class);
        target.mChatGroupSearchEditText = Utils.findRequiredViewAsType(source, R.id.chatGroupSearchEditText, "field 'mChatGroupSearchEditText'", EditText.class);
        target.mChatGroupSearchEditContainer = Utils.findRequiredViewAsType(source, R.id.chatGroupSearchEditContainer, "field 'mChatGroupSearchEditContainer'", LinearLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail with the exception above.
        this.target = null;

        target.mTopBar = null;
        target.mChatGroupRecycler = null;
        target.mChatGroupSearchEditText = null;
        target.mChatGroupSearchEditContainer = null;
        target.mPageLoadingView = null;
    }
}
