/*
 * Bottom sheet that offers to record a video, choose a video, or cancel. Callers get an instance
 * from create, which attaches the FragmentManager, and then register an OnOperationClickListener.
 * Each of the three buttons dismisses the sheet, and the first two then notify the listener if one
 * is set.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.cxedu.student.R;

public class VideoOperationDialog extends BottomDialog {
    private OnOperationClickListener mOperationClickListener;

    public static VideoOperationDialog create(FragmentManager fragmentManager) {
        VideoOperationDialog dialog = new VideoOperationDialog();
        dialog.setFragmentManager(fragmentManager);

        return dialog;
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindView(View view) {
        // Binds the click handler to the buttons inside the given view.
        ButterKnife.bind(this, view);
    }

    /**
     * Optional; with no listener set, choose and record only dismiss the sheet.
     */
    public void setOnOperationClickListener(OnOperationClickListener onOperationClickListener) {
        mOperationClickListener = onOperationClickListener;
    }

    @OnClick({R.id.videoOperationRecord, R.id.videoOperationChoose, R.id.videoOperationCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The sheet is dismissed before the listener runs, so the listener is notified after
            // dismissal has been requested.
            case R.id.videoOperationChoose:
                dismiss();
                if (mOperationClickListener != null) {
                    mOperationClickListener.onChooseVideo();
                }
                break;
            case R.id.videoOperationRecord:
                dismiss();
                if (mOperationClickListener != null) {
                    mOperationClickListener.onRecordVideo();
                }
                break;
            case R.id.videoOperationCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_video_operation;
    }

    /**
     * Callback for the two actions that need work beyond closing the sheet; cancel has no
     * callback.
     */
    public interface OnOperationClickListener {
        void onChooseVideo();

        void onRecordVideo();
    }
}
