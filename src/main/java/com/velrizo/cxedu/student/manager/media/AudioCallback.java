/*
 * AudioPlayManager sends onPlayStart with the duration once prepared. Progress arrives every 200
 * ms while playing, and onError follows a released player.
 */
package com.velrizo.cxedu.student.manager.media;

/**
 * AudioPlayManager 的播放回调（时间均为毫秒）
 */
public interface AudioCallback {
    void onBufferingUpdate(int percent);

    void onPlayProgressUpdate(int millisecond);

    void onPlayFinish();

    void onPlayStart(int totalMillisecond);

    void onError();
}
