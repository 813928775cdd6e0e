// Stand-in for GSYVideoPlayer: callbacks of a player (only the two the stand-in reports).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
