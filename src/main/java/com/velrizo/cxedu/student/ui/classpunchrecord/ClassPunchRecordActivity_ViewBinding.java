/*
 * Binds ClassPunchRecordActivity's four view fields with Butter Knife helpers. The constructor
 * looks up each id under the given root and fails if one is missing or of the wrong type, and
 * unbind sets the fields back to null. There are no click bindings, so unbind only clears fields.
 * It may run once; a second call throws.
 */
package com.velrizo.cxedu.student.ui.classpunchrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ClassPunchRecordActivity_ViewBinding implements Unbinder {

    private ClassPunchRecordActivity target;

    @UiThread
    public ClassPunchRecordActivity_ViewBinding(ClassPunchRecordActivity target) {
        // The decor view as root lets ids anywhere in the activity's tree be found, which requires
        // the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassPunchRecordActivity_ViewBinding(ClassPunchRecordActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
        target.mCommonRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.commonRefreshRecycler, "field 'mCommonRefreshRecycler'", RecyclerView.class);
        target.mCommonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mCommonRefreshLayout'", SmartRefreshLayout.class);
        target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.pageLoadingView, "field 'mPageLoadingView'", PageLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassPunchRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind hit the guard above.
        this.target = null;

        target.mTopBar = null;
        target.mCommonRefreshRecycler = null;
        target.mCommonRefreshLayout = null;
        target.mPageLoadingView = null;
    }
}
