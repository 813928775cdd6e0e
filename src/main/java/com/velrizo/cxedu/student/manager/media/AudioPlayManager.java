/*
 * Drives a single MediaPlayer from play(path, callback) through async prepare, playback and
 * completion or error. It reports each stage to one AudioCallback. mPrepared and mFinished gate
 * every control call. release resets both flags and drops the player and all pending handler work,
 * so one path or callback never leaks into the next. Progress runs as a Runnable on the main
 * looper that reposts itself only while the player is playing.
 */
package com.velrizo.cxedu.student.manager.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * 音频播放：一个 MediaPlayer 播放一个文件或网址，播放中每 200 毫秒回调一次进度。
 * 未播放、播放完、stop 或 release 之后 isFinished() 为 true，此时 play() 无效，需 play(path, callback)。
 * lastPlayPosition 由列表记录最近播放的条目位置，-1 表示没有。
 */
public class AudioPlayManager {
    private static final int PROGRESS_INTERVAL = 200;

    /**
     * Main-looper handler, so progress, and errors from a failed setDataSource, reach the callback
     * on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private AudioCallback mCallback;
    private boolean mPrepared;
    private boolean mFinished = true;
    private int mLastPlayPosition = -1;

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                // Reports the current position and keeps polling only while isPlaying holds.
                // Pausing or finishing ends the loop.
                mCallback.onPlayProgressUpdate(mPlayer.getCurrentPosition());
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayManager(Context context) {
    }

    /**
     * 从头播放 path
     */
    public void play(String path, AudioCallback callback) {
        // Releases any previous player first, so starting a new path stops the old one and cancels
        // its progress.
        release();
        mCallback = callback;
        mFinished = false;
        mPlayer = new MediaPlayer();
        // Playback begins on its own once preparing finishes; onPlayStart then receives the
        // duration in milliseconds.
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            start();
            mCallback.onPlayStart(mp.getDuration());
        });
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> mCallback.onBufferingUpdate(percent));
        mPlayer.setOnCompletionListener(mp -> {
            // Progress stops before onPlayFinish. mFinished turns true, so play() no longer
            // resumes this file.
            mHandler.removeCallbacks(mProgress);
            mFinished = true;
            mCallback.onPlayFinish();
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            fail();
            // Returning true marks the error handled, so the completion listener is not called as
            // well.
            return true;
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // Posted rather than called directly, so onError never runs inside play() itself.
            mHandler.post(this::fail);
        }
    }

    private void fail() {
        AudioCallback callback = mCallback;
        // release keeps mCallback, so the saved callback is the one that was active.
        release();
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * 继续播放暂停的音频
     */
    public void play() {
        // Resumes only a prepared, unfinished player. Before preparing completes, or after
        // completion, it does nothing.
        if (!mFinished && mPrepared) {
            start();
        }
    }

    private void start() {
        mPlayer.start();
        // Removing before posting keeps a single progress loop running when start is called again.
        mHandler.removeCallbacks(mProgress);
        mHandler.post(mProgress);
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mProgress);
        }
    }

    public void stop() {
        // stop is only sent to a prepared player; release follows in either case.
        if (mPrepared) {
            mPlayer.stop();
        }
        release();
    }

    public void release() {
        // Clearing every handler message also cancels a pending fail posted by play.
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mFinished = true;
    }

    /**
     * 跳到 millisecond 并播放
     */
    public void seekTo(int millisecond) {
        seekToWithoutStart(millisecond);
        // play() resumes only a prepared, unfinished player, so seekTo on a finished one does
        // nothing.
        play();
    }

    public void seekToWithoutStart(int millisecond) {
        // Seeks are ignored until prepared and after completion or release.
        if (mPrepared && !mFinished) {
            mPlayer.seekTo(millisecond);
        }
    }

    public boolean isPlaying() {
        // mPrepared is checked first, so a released player, held as null, is never touched.
        return mPrepared && mPlayer.isPlaying();
    }

    public boolean isFinished() {
        return mFinished;
    }

    public int getLastPlayPosition() {
        return mLastPlayPosition;
    }

    public void setLastPlayPosition(int lastPlayPosition) {
        mLastPlayPosition = lastPlayPosition;
    }
}
