/*
 * Wraps a PLDroid texture-backed player in a FrameLayout with an overlay holding close and
 * play/pause buttons, a seek bar, time labels and a loading indicator. The constructor inflates
 * the layout, binds the views and wires the player callbacks, and setVideoPath then loads the
 * source and starts it. Once the player reports it is prepared, mTicker refreshes the labels and
 * seek bar each second and mHider hides the overlay five seconds after it was shown. Both
 * runnables run on this view's message queue and are cancelled on completion, on a seek-bar drag,
 * on detach and when the start button pauses. Touching the view while the bar is hidden shows the
 * overlay again.
 */
package com.velrizo.cxedu.student.widget;

import android.content.Context;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.util.Logger;
import com.velrizo.cxedu.student.widget.loading.LoadingView;

import java.util.Formatter;
import java.util.Locale;

public class TextureVideoView extends FrameLayout {
    private static final String TAG = "TextureVideoView";
    /**
     * Milliseconds between mTicker refreshes, and its first delay after prepare, play or seek.
     */
    private static final int DELAY = 1000;
    /**
     * Milliseconds the overlay stays visible before mHider hides it.
     */
    private static final int HIDE_DELAY = 5000;
    /**
     * Handed to the player in initTextureView, which runs from the constructor before
     * setOnErrorListener can set it.
     */
    private PLOnErrorListener mErrorListener;
    /**
     * Null until setOnCloseClickListener is called; the close button does nothing while it is
     * null.
     */
    private OnCloseClickListener mCloseClickListener;
    @BindView(R.id.textureView)
    PLVideoTextureView mTextureView;
    @BindView(R.id.textureLoadingView)
    LoadingView mTextureLoadingView;
    @BindView(R.id.textureCloseButton)
    QMUIAlphaImageButton mTextureCloseButton;
    @BindView(R.id.textureStartButton)
    QMUIAlphaImageButton mTextureStartButton;
    @BindView(R.id.textureCurrentTimeTextView)
    TextView mTextureCurrentTimeTextView;
    @BindView(R.id.textureViewSeekBar)
    SeekBar mTextureViewSeekBar;
    @BindView(R.id.textureDurationTextView)
    TextView mTextureDurationTextView;
    @BindView(R.id.textureControllerLayout)
    LinearLayout mTextureControllerLayout;
    /**
     * Screen size in pixels, read once in initTextureView and used as the box the video is fitted
     * into.
     */
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Reports with a zero side are ignored, leaving the previous layout in place.
            if (width == 0 || height == 0) {
                return;
            }
            // Divides both sides by the larger overshoot ratio so the video fits the screen with
            // its aspect kept; e.g. 1280x720 on a 1080x1920 screen gives ratios 1.185 and 0.375,
            // so both sides are divided by 1.185 into 1080x608, centred.
            float widthRatio = (float) width / mSurfaceWidth;
            float heightRatio = (float) height / mSurfaceHeight;
            float maxRatio = Math.max(widthRatio, heightRatio);
            int w = (int) Math.ceil((float) width / maxRatio);
            int h = (int) Math.ceil((float) height / maxRatio);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
            layoutParams.gravity = Gravity.CENTER;
            mTextureView.setLayoutParams(layoutParams);
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int precent) {
            long bitrate = mTextureView.getVideoBitrate() / 1024;
            String bitrateString = String.valueOf(bitrate) + "kb";
        }
    };
    /**
     * The two codes that log buffering start and end show and hide the loading overlay, the
     * first-frame code and 10002 also hide it, and the other codes only log or are ignored.
     */
    private PLOnInfoListener mOnInfoListener = (what, extra) -> {
        switch (what) {
            case 701:
                Logger.e(TAG, "开始缓冲");
                setLoadingVisible(true);
                break;
            case 702:
                Logger.e(TAG, "结束缓冲");
                setLoadingVisible(false);
                break;
            case 3:
                Logger.e(TAG, "视频第一帧加载成功");
                setLoadingVisible(false);
                break;
            case 10002:
                setLoadingVisible(false);
                break;
            case 10003:
                Logger.e(TAG, "Gop Time: " + extra);
                break;
            case 802:
                Logger.e(TAG, "Hardware decoding failure, switching software decoding!");
                break;
            case 340:
                break;
            case 20001:
            case 20002:
                break;
            case 200:
                Logger.e(TAG, "Connected !");
                break;
            case 10001:
                Logger.e(TAG, "Rotation changed: " + extra);
                break;
            default:
                break;
        }
    };

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int i) {
            // The duration becomes both the label text and the seek bar maximum, so seek bar
            // progress and getCurrentPosition share one unit and onStopTrackingTouch can pass
            // progress straight to seekTo.
            long duration = mTextureView.getDuration();
            mTextureDurationTextView.setText(string2Time(duration));
            mTextureViewSeekBar.setMax((int) duration);
            // Starts the refresh loop and shows the whole overlay with the pause icon, then queues
            // mHider to hide it after HIDE_DELAY.
            postDelayed(mTicker, DELAY);
            mTextureStartButton.setVisibility(View.VISIBLE);
            mTextureStartButton.setImageResource(R.drawable.video_pause_normal);
            mTextureControllerLayout.setVisibility(VISIBLE);
            postDelayed(mHider, HIDE_DELAY);
        }
    };
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            // Resets the overlay to its play state at position zero and cancels both runnables, so
            // the controls stay on screen and the labels stop changing.
            mTextureCloseButton.setVisibility(View.VISIBLE);
            mTextureStartButton.setVisibility(View.VISIBLE);
            mTextureControllerLayout.setVisibility(VISIBLE);
            mTextureStartButton.setImageResource(R.drawable.video_play_normal);
            mTextureCurrentTimeTextView.setText(string2Time(0));
            mTextureViewSeekBar.setProgress(0);
            removeCallbacks(mTicker);
            removeCallbacks(mHider);
        }
    };
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Keeps the controls visible and the thumb still while the user drags it.
            removeCallbacks(mHider);
            removeCallbacks(mTicker);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is already in the player's position unit, so it is the seek target as is.
            mTextureView.seekTo(seekBar.getProgress());
            postDelayed(mHider, HIDE_DELAY);
            // The ticker restarts only while playing, so a paused video's thumb stays where it was
            // dropped.
            if (mTextureView.isPlaying()) {
                postDelayed(mTicker, DELAY);
            }
        }
    };
    /**
     * Refreshes both labels and the seek bar from the player and then reposts itself, so it
     * repeats every DELAY until removed with removeCallbacks.
     */
    private Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            mTextureCurrentTimeTextView.setText(string2Time(mTextureView.getCurrentPosition()));
            mTextureDurationTextView.setText(string2Time(mTextureView.getDuration()));
            mTextureViewSeekBar.setProgress((int) mTextureView.getCurrentPosition());
            postDelayed(mTicker, DELAY);
        }
    };
    /**
     * Hides the close button, start button and controller bar; onTouchEvent brings them back.
     */
    private Runnable mHider = new Runnable() {
        @Override
        public void run() {
            mTextureCloseButton.setVisibility(View.GONE);
            mTextureStartButton.setVisibility(View.GONE);
            mTextureControllerLayout.setVisibility(View.GONE);
        }
    };
    private AVOptions mAVOptions;

    public TextureVideoView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The layout must be inflated into this view and bound before initTextureView, which reads the
     * bound fields.
     */
    public TextureVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.layout_texture_video_view, this);
        ButterKnife.bind(this, this);
        initTextureView();
    }

    /**
     * Registers the seek bar and player listeners and fixes playback settings: no looping, screen
     * kept on and a partial wake lock while playing, and the cached options from createOptions.
     */
    public void initTextureView() {
        mTextureViewSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        mSurfaceWidth = QMUIDisplayHelper.getScreenWidth(getContext());
        mSurfaceHeight = QMUIDisplayHelper.getScreenHeight(getContext());

        mTextureView.setDisplayAspectRatio(1);
        mTextureView.setOnPreparedListener(mOnPreparedListener);
        mTextureView.setOnCompletionListener(mOnCompletionListener);
        mTextureView.setOnInfoListener(mOnInfoListener);
        mTextureView.setOnErrorListener(mErrorListener);
        mTextureView.setLooping(false);
        mTextureView.setScreenOnWhilePlaying(true);
        mTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mTextureView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mTextureView.setWakeMode(getContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mTextureView.setAVOptions(createOptions());
    }

    /**
     * Calls through only when the state differs; unlike togglePlay, start and pause leave the
     * button icon and the runnables untouched.
     */
    public void start() {
        if (!mTextureView.isPlaying()) {
            mTextureView.start();
        }
    }

    public void pause() {
        if (mTextureView.isPlaying()) {
            mTextureView.pause();
        }
    }

    /**
     * Loads the source and starts at once; the overlay first appears when onPrepared fires.
     */
    public void setVideoPath(String videoPath) {
        mTextureView.setVideoPath(videoPath);
        mTextureView.start();
    }

    /**
     * Pausing cancels both runnables, so the overlay stays visible with the play icon while
     * paused. Starting hides only the controller bar, leaves the two buttons as they are and
     * restarts the ticker.
     */
    private void togglePlay() {
        if (mTextureView.isPlaying()) {
            mTextureView.pause();
            mTextureStartButton.setImageResource(R.drawable.video_play_normal);
            removeCallbacks(mTicker);
            removeCallbacks(mHider);
        } else {
            mTextureView.start();
            mTextureControllerLayout.setVisibility(View.GONE);
            mTextureStartButton.setImageResource(R.drawable.video_pause_normal);
            postDelayed(mTicker, DELAY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press while the bar is hidden reveals the overlay and queues mHider; presses
        // while it is visible change nothing here.
        if (event.getAction() == MotionEvent.ACTION_DOWN &&
                mTextureControllerLayout.getVisibility() == GONE) {
            mTextureCloseButton.setVisibility(VISIBLE);
            mTextureStartButton.setVisibility(VISIBLE);
            mTextureControllerLayout.setVisibility(VISIBLE);
            postDelayed(mHider, HIDE_DELAY);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the player and cancelling the runnables means neither keeps posting or updating
        // views after the view leaves the window.
        mTextureView.stopPlayback();
        removeCallbacks(mTicker);
        removeCallbacks(mHider);
    }

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss when hours is nonzero; values at or below zero, or
     * at or above 24 hours, give 00:00. Example: 3725000 gives 3725 seconds, so 1:02:05, and 65000
     * gives 01:05.
     */
    public static String string2Time(long time) {
        if (time <= 0 || time >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Also sets the listener on the player directly, since the constructor has already registered
     * listeners by the time this can be called.
     */
    public void setOnErrorListener(PLOnErrorListener listener) {
        mErrorListener = listener;
        mTextureView.setOnErrorListener(listener);
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        mCloseClickListener = listener;
    }

    /**
     * Both buttons arrive here through the generated binding; the view id picks the action.
     */
    @OnClick({R.id.textureCloseButton, R.id.textureStartButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textureStartButton:
                togglePlay();
                break;
            case R.id.textureCloseButton:
                if (null != mCloseClickListener) {
                    mCloseClickListener.onCloseClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Built once and cached, so each call returns the same AVOptions: start position 0, timeout 10
     * * 1000 and accurate seeking set to 1.
     */
    public AVOptions createOptions() {
        if (mAVOptions == null) {
            mAVOptions = new AVOptions();
            mAVOptions.setInteger("start-position", 0);
            mAVOptions.setInteger("timeout", 10 * 1000);
            mAVOptions.setInteger("accurate-seek", 1);
        }
        return mAVOptions;
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    /**
     * Called from the info listener as buffering and first-frame events arrive.
     */
    public void setLoadingVisible(boolean loadingVisible) {
        mTextureLoadingView.setVisibility(loadingVisible ? VISIBLE : GONE);
    }

    public void onDestroy() {
        // The null check covers the binding's unbind, which clears mTextureView; onResume and
        // onPause guard the same way.
        if (mTextureView != null) {
            mTextureView.stopPlayback();
        }
    }

    /**
     * Calls the player directly, without the isPlaying checks that start and pause make.
     */
    public void onResume() {
        if (mTextureView != null) {
            mTextureView.start();
        }
    }

    public void onPause() {
        if (mTextureView != null) {
            mTextureView.pause();
        }
    }
}
