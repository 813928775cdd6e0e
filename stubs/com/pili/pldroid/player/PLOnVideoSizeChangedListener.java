// Stand-in for PLDroidPlayer: listener told when the video size became known.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
