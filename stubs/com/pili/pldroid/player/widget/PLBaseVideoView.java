// Stand-in for PLDroidPlayer: what PLVideoView and PLVideoTextureView share. A renderer stand-in: it
// plays the path with android.media.MediaPlayer (sound only), shows a plain placeholder with the
// path and the state, and reports prepared/info/completion/error through the PL listeners.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.File;

abstract class PLBaseVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private final TextView mLabel;
    private MediaPlayer mPlayer;
    private String mPath;
    private boolean mPrepared;
    private boolean mStartWanted;
    private View mBufferingIndicator;
    private IMediaController mController;
    private PLOnPreparedListener mOnPrepared;
    private PLOnErrorListener mOnError;
    private PLOnCompletionListener mOnCompletion;
    private PLOnInfoListener mOnInfo;
    private PLOnVideoSizeChangedListener mOnSizeChanged;
    private PLOnBufferingUpdateListener mOnBuffering;

    PLBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mLabel = new TextView(context);
        mLabel.setTextColor(Color.WHITE);
        mLabel.setGravity(Gravity.CENTER);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String path) {
        stopPlayback();
        mPath = path;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> onPlayerPrepared());
        mPlayer.setOnCompletionListener(mp -> {
            show("播放完成");
            if (mOnCompletion != null) mOnCompletion.onCompletion();
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            // Every android.media.MediaPlayer error becomes -3, whatever its what and extra
            // values.
            fail(-3);
            return true;
        });
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (mOnBuffering != null) mOnBuffering.onBufferingUpdate(percent);
        });
        mPlayer.setOnVideoSizeChangedListener((mp, w, h) -> {
            if (mOnSizeChanged != null) mOnSizeChanged.onVideoSizeChanged(w, h);
        });
        setBuffering(true);
        show("加载中");
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            post(() -> fail(-2));
        }
    }

    private void onPlayerPrepared() {
        mPrepared = true;
        setBuffering(false);
        // PLDroidPlayer passes the time that preparing took; this stub always passes 0.
        if (mOnPrepared != null) mOnPrepared.onPrepared(0);
        if (mStartWanted) start();
        else show("已就绪");
        if (mController != null) mController.show();
    }

    private void fail(int code) {
        setBuffering(false);
        show("播放出错 " + code);
        stopPlayback();
        if (mOnError != null) mOnError.onError(code);
    }

    private void setBuffering(boolean buffering) {
        if (mBufferingIndicator != null) mBufferingIndicator.setVisibility(buffering ? VISIBLE : GONE);
        // Buffering start and end are reported only around preparing, and the MediaPlayer's own
        // info events are not forwarded, so stalls during playback raise no 701/702 as they do in
        // PLDroidPlayer.
        if (mOnInfo != null) mOnInfo.onInfo(buffering ? 701 : 702, 0);
    }

    private void show(String state) {
        mLabel.setText(state + "\n" + mPath);
    }

    @Override
    public void start() {
        mStartWanted = true;
        if (mPrepared && !mPlayer.isPlaying()) {
            mPlayer.start();
            show("播放中");
            if (mOnInfo != null) mOnInfo.onInfo(3, 0);
        }
    }

    @Override
    public void pause() {
        mStartWanted = false;
        if (isPlaying()) {
            mPlayer.pause();
            show("已暂停");
        }
    }

    public void stopPlayback() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public boolean canPause() {
        return mPrepared;
    }

    @Override
    public void seekTo(long position) {
        if (mPrepared) mPlayer.seekTo((int) position);
    }

    @Override
    public long getDuration() {
        return mPrepared ? mPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    /** Bits per second of a local file: its size over its duration; 0 when unknown. */
    public long getVideoBitrate() {
        // For a stream URL, or any path that is not an existing local file, this gives 0, while
        // PLDroidPlayer reports the bitrate of the playing stream.
        long duration = getDuration();
        File file = mPath == null ? null : new File(mPath);
        return duration <= 0 || file == null || !file.exists() ? 0 : file.length() * 8000 / duration;
    }

    /** The stand-in plays once (the app asks for no looping). */
    public void setLooping(boolean looping) {
    }

    /** 0 original, 1 fit parent, 2 paved parent, ...: the placeholder always fills the view. */
    public void setDisplayAspectRatio(int ratio) {
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void setMediaController(IMediaController controller) {
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mController != null) {
            if (mController.isShowing()) mController.hide();
            else mController.show();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPrepared = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnError = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletion = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfo = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        mOnSizeChanged = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        mOnBuffering = listener;
    }
}
