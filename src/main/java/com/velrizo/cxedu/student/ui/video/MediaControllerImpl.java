/*
 * Media controller that keeps the base controller's behavior but hides its next, previous, pause,
 * fast-forward and rewind buttons once the controller view is built. The constructors only forward
 * their arguments to the base class.
 */
package com.velrizo.cxedu.student.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaControllerImpl extends MediaController {

    public MediaControllerImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaControllerImpl(Context context) {
        super(context);
    }

    public MediaControllerImpl(Context context, boolean useFastForward,
                               boolean disableProgressBar) {
        super(context, useFastForward, disableProgressBar);
    }

    public MediaControllerImpl(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void initControllerView(View v) {
        // The base class builds the view first, so the hiding below has to stay after this call.
        super.initControllerView(v);

        // Each button is null-checked because the base may not have found it in its layout.
        if (mNextButton != null) {
            mNextButton.setVisibility(View.GONE);
        }

        if(mPrevButton != null) {
            mPrevButton.setVisibility(View.GONE);
        }

        if(mPauseButton != null) {
            mPauseButton.setVisibility(View.GONE);
        }

        if(mFfwdButton != null) {
            mFfwdButton.setVisibility(View.GONE);
        }

        if(mRewButton != null) {
            mRewButton.setVisibility(View.GONE);
        }
    }
}
