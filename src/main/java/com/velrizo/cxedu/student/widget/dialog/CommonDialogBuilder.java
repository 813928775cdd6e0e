/*
 * Builds a QMUI custom dialog whose content is a view held by this builder. setLayout inflates a
 * layout into that view, setView takes a ready-made view instead, and onCreateContent hands it
 * over when the dialog is built, so one of them must be called first.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

public class CommonDialogBuilder extends QMUIDialog.CustomDialogBuilder {
    private View mContentView;

    public CommonDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        // QMUI 2.x adds the returned view itself, with its own content layout params.
        return mContentView;
    }

    @Override
    public QMUIDialog.CustomDialogBuilder setLayout(int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        // Inflated without a parent, so the root's layout attributes are not applied; the view is
        // kept so getContentView can return it.
        mContentView = inflater.inflate(layoutResId, null, false);
        return super.setLayout(layoutResId);
    }

    public QMUIDialog.CustomDialogBuilder setView(View v) {
        mContentView = v;
        return this;
    }

    public View getContentView() {
        return mContentView;
    }
}
