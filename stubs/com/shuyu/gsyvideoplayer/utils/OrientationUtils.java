// Stand-in for GSYVideoPlayer: follows the screen orientation of an activity for full screen. The
// app never creates one; the stand-in player has no full screen.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
    /** The orientation (0 landscape, 1 portrait): always portrait. */
    public int getScreenType() {
        return 1;
    }

    public void releaseListener() {
    }
}
