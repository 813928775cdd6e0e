/*
 * Draws a bottom overlay of playback controls for a video player that implements the player
 * library's IMediaController. The constructors that take flags build the bar in code at once,
 * while the XML constructor waits for onFinishInflate; both paths run makeControllerView and then
 * initControllerView, which finds the child views by string tags. show(timeout) makes the bar
 * visible, restarts the once-a-second progress refresher and schedules hide, and hide stops the
 * refresher. setMediaPlayer must be called before any button or the seek bar is touched, because
 * the click and seek handlers use mPlayer without a null check.
 */
package com.velrizo.cxedu.student.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;
import com.velrizo.cxedu.student.widget.TextureVideoView;

/**
 * 播放控制条：快退、播放/暂停、快进、进度条和时间，显示在视频视图底部，show(timeout) 后自动隐藏。
 * 显示与隐藏时通知 OnShownListener / OnHiddenListener。没有播放列表，上一个/下一个按钮不显示。
 */
public class MediaController extends FrameLayout implements IMediaController {
    /**
     * Milliseconds the bar stays visible after show() or any control interaction before mFadeOut
     * hides it.
     */
    private static final int DEFAULT_TIMEOUT = 3000;

    protected ImageButton mPauseButton;
    protected ImageButton mFfwdButton;
    protected ImageButton mRewButton;
    protected ImageButton mNextButton;
    protected ImageButton mPrevButton;
    private SeekBar mProgress;
    private TextView mTimeText;

    /**
     * Fixed at construction; the XML constructor always enables fast-forward and rewind and keeps
     * the seek bar.
     */
    private final boolean mUseFastForward;
    private final boolean mDisableProgress;
    private MediaPlayerControl mPlayer;
    /**
     * Tracks visibility so show and hide fire the listeners only on a real change, and so
     * mShowProgress stops rescheduling itself once the bar is hidden.
     */
    private boolean mShowing;
    private OnShownListener mShownListener;
    private OnHiddenListener mHiddenListener;

    /**
     * Posted with a delay by show(timeout) and removed again whenever the bar is re-shown or a
     * drag starts, so the timeout always counts from the last interaction.
     */
    private final Runnable mFadeOut = this::hide;
    /**
     * Refreshes the seek bar and the time text, then reposts itself every second while the bar is
     * showing; it stops by itself when mShowing becomes false or no player is set.
     */
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mShowing && mPlayer != null) {
                long duration = mPlayer.getDuration();
                long position = mPlayer.getCurrentPosition();
                if (duration > 0) {
                    // Progress uses a 0..1000 scale that matches setMax(1000); for example,
                    // position 30000 of duration 120000 gives 250. The multiplication happens in
                    // long before the cast, and the duration check avoids dividing by zero before
                    // the media has loaded.
                    mProgress.setProgress((int) (1000 * position / duration));
                }
                mTimeText.setText(TextureVideoView.string2Time(position) + "/" + TextureVideoView.string2Time(duration));
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * Used when the view is inflated from XML; the child views are built later, in
     * onFinishInflate, not here.
     */
    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mUseFastForward = true;
        mDisableProgress = false;
    }

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        mUseFastForward = useFastForward;
        mDisableProgress = disableProgressBar;
        // Builds the bar immediately, because a view created in code never receives
        // onFinishInflate.
        initControllerView(makeControllerView());
    }

    public MediaController(Context context, boolean useFastForward) {
        this(context, useFastForward, false);
    }

    public MediaController(Context context) {
        this(context, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initControllerView(makeControllerView());
    }

    private View makeControllerView() {
        // Starts hidden so nothing appears until show() is called, which keeps the view consistent
        // with mShowing being false.
        setVisibility(GONE);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        // The icons and tags arrays are parallel, and initControllerView finds each button by its
        // tag, so a tag changed here must also be changed there.
        int[] icons = {android.R.drawable.ic_media_previous, android.R.drawable.ic_media_rew,
                android.R.drawable.ic_media_pause, android.R.drawable.ic_media_ff, android.R.drawable.ic_media_next};
        String[] tags = {"prev", "rew", "pause", "ffwd", "next"};
        for (int i = 0; i < icons.length; i++) {
            ImageButton button = new ImageButton(getContext());
            button.setImageResource(icons[i]);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setTag(tags[i]);
            bar.addView(button);
        }
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setTag("progress");
        // Zero width with weight 1 lets the seek bar take whatever width the buttons and the time
        // text leave.
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView time = new TextView(getContext());
        time.setTextColor(Color.WHITE);
        time.setTag("time");
        bar.addView(time);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return bar;
    }

    protected void initControllerView(View v) {
        mPauseButton = v.findViewWithTag("pause");
        mFfwdButton = v.findViewWithTag("ffwd");
        mRewButton = v.findViewWithTag("rew");
        mNextButton = v.findViewWithTag("next");
        mPrevButton = v.findViewWithTag("prev");
        mProgress = v.findViewWithTag("progress");
        mTimeText = v.findViewWithTag("time");
        // The bar has no playlist, so the previous and next buttons are always hidden.
        mNextButton.setVisibility(GONE);
        mPrevButton.setVisibility(GONE);
        if (!mUseFastForward) {
            mFfwdButton.setVisibility(GONE);
            mRewButton.setVisibility(GONE);
        }
        if (mDisableProgress) {
            mProgress.setVisibility(GONE);
        }
        mPauseButton.setOnClickListener(view -> {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
            // Re-showing updates the pause/play icon to the new state and restarts the hide timer.
            show(DEFAULT_TIMEOUT);
        });
        // Fast-forward jumps 15 s and rewind jumps back 5 s.
        mFfwdButton.setOnClickListener(view -> seekBy(15000));
        mRewButton.setOnClickListener(view -> seekBy(-5000));
        mProgress.setMax(1000);
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the user drags, neither auto-hide nor the refresher may run; otherwise the
                // refresher would overwrite the thumb position mid-drag.
                removeCallbacks(mFadeOut);
                removeCallbacks(mShowProgress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the 0..1000 thumb value back to milliseconds; for example, progress 500
                // on a 90000 ms video seeks to 45000. show then restarts both the refresher and
                // the hide timer that were removed when the touch started.
                mPlayer.seekTo(mPlayer.getDuration() * seekBar.getProgress() / 1000);
                show(DEFAULT_TIMEOUT);
            }
        });
    }

    private void seekBy(long millisecond) {
        // Only the lower end is clamped, so rewinding near the start seeks to 0 instead of a
        // negative time.
        mPlayer.seekTo(Math.max(0, mPlayer.getCurrentPosition() + millisecond));
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
    }

    /**
     * 控制条加到视频视图所在的布局里，盖在视频底部
     */
    @Override
    public void setAnchorView(View view) {
        // Adds itself only once, while it has no parent yet, and only when the anchor sits inside
        // a ViewGroup; the bar goes into the anchor's parent with full width and bottom gravity.
        if (getParent() == null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        // The shown listener fires only on the hidden-to-shown change, so repeated show calls
        // while visible only refresh the icon and the timers.
        if (!mShowing) {
            mShowing = true;
            setVisibility(VISIBLE);
            if (mShownListener != null) {
                mShownListener.onShown();
            }
        }
        if (mPlayer != null) {
            mPauseButton.setImageResource(mPlayer.isPlaying() ? android.R.drawable.ic_media_pause
                    : android.R.drawable.ic_media_play);
        }
        // Removing before posting keeps a single refresher chain alive however often show is
        // called.
        removeCallbacks(mShowProgress);
        post(mShowProgress);
        removeCallbacks(mFadeOut);
        // A timeout of zero or less keeps the bar visible until hide is called explicitly.
        if (timeout > 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    @Override
    public void hide() {
        // Removing the refresher here adds to the refresher's own mShowing check, so no further
        // tick runs after hiding.
        if (mShowing) {
            mShowing = false;
            setVisibility(GONE);
            removeCallbacks(mShowProgress);
            if (mHiddenListener != null) {
                mHiddenListener.onHidden();
            }
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    public void setOnShownListener(OnShownListener listener) {
        mShownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        mHiddenListener = listener;
    }

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }
}
