/*
 * Binds nine ConductDetailActivity fields to their layout views by id: the score label, content,
 * remark, teacher, time, photo recycler and its container, top bar and page loading view. unbind
 * releases them again.
 */
package com.velrizo.cxedu.student.ui.condudetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ConductDetailActivity_ViewBinding implements Unbinder {
    private ConductDetailActivity target;

    @UiThread
    public ConductDetailActivity_ViewBinding(ConductDetailActivity target) {
        // The one-argument form searches the activity window's decor view, so the layout must
        // already be set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConductDetailActivity_ViewBinding(ConductDetailActivity target, View source) {
        // Kept so that unbind knows which activity to clear; it becomes null afterwards to mark
        // the binding as released.
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws, naming the
        // field given in the string.
        target.mDeductTextView = Utils.findRequiredViewAsType(source, R.id.conductDeductTextView, "field 'mDeductTextView'", TextView.class);
        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.conductHistoryScoreContentTextView, "field 'mContentTextView'", TextView.class);
        target.mRemarkTextView = Utils.findRequiredViewAsType(source, R.id.conductHistoryScoreRemarkTextView, "field 'mRemarkTextView'", TextView.class);
        target.mCommentPersonLayout = Utils.findRequiredViewAsType(source, R.id.conductHistoryScoreCommentPersonLayout, "field 'mCommentPersonLayout'", CommonTitleContentView.class);
        target.mCommentDateLayout = Utils.findRequiredViewAsType(source, R.id.conductHistoryScoreCommentDateLayout, "field 'mCommentDateLayout'", CommonTitleContentView.class);
        // Typed as MediaGridAddDeleteRecyclerView so the activity can call setStringData on it
        // directly.
        target.mPictureRecycler = Utils.findRequiredViewAsType(source, R.id.conductHistoryScoreRecycler, "field 'mPictureRecycler'", MediaGridAddDeleteRecyclerView.class);
        target.mPictureLayout = Utils.findRequiredViewAsType(source, R.id.conductHistoryScorePictureLayout, "field 'mPictureLayout'", LinearLayout.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConductDetailActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the fields to null drops the activity's references to its views once it is
        // unbound.
        target.mDeductTextView = null;
        target.mContentTextView = null;
        target.mRemarkTextView = null;
        target.mCommentPersonLayout = null;
        target.mCommentDateLayout = null;
        target.mPictureRecycler = null;
        target.mPictureLayout = null;
        target.mTopBar = null;
        target.mPageLoadingView = null;
    }
}
