// Stand-in for GSYVideoPlayer: follows the screen orientation of an activity for full screen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

public class OrientationUtils {
    private Activity mActivity;

    public OrientationUtils(Activity activity) {
        mActivity = activity;
    }

    /** The activity's requested orientation (0 landscape, 1 portrait). */
    public int getScreenType() {
        return mActivity == null ? 1 : mActivity.getRequestedOrientation();
    }

    public void releaseListener() {
        mActivity = null;
    }
}
