// Stand-in for GSYVideoPlayer: callbacks of a player (the app sets none).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
