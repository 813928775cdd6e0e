/*
 * A DialogFragment base that shows a subclass layout pinned to the bottom of the screen at full
 * width. Subclasses supply getLayoutRes and fill in bindView, and onCreateView inflates the layout
 * and calls bindView before returning it. Setters store the cancel-outside flag, the tag and a
 * FragmentManager, and these are read later when the dialog is created or shown. So they must be
 * called before show.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 底部弹出的对话框基类：子类给出布局（getLayoutRes），在 bindView 里绑定控件。
 */
public abstract class BottomDialog extends DialogFragment {

    /**
     * Kept so that show() with no arguments can be used; it is filled by setFragmentManager or the
     * last show(FragmentManager).
     */
    private FragmentManager mFragmentManager;
    private boolean mCancelOutside = true;
    private String mTag = "BottomDialog";

    public abstract int getLayoutRes();

    public void bindView(View view) {
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public BottomDialog setCancelOutside(boolean cancelOutside) {
        mCancelOutside = cancelOutside;
        return this;
    }

    public BottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the default dialog theme (0).
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The cancel-outside flag is applied here, when the view is created, so changing it later
        // has no effect on this showing.
        getDialog().setCanceledOnTouchOutside(mCancelOutside);
        // Not attached to a parent here; the dialog adds the returned view itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, content height, anchored to the bottom, with the content behind dimmed by
        // 0.3.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.3f;
        window.setAttributes(params);
    }

    /**
     * Needs a manager stored earlier; the fragment is added under mTag.
     */
    public void show() {
        show(mFragmentManager);
    }

    public void show(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        show(fragmentManager, mTag);
    }
}
