// Stand-in for GSYVideoPlayer: the standard player view with title, back, start and full-screen
// buttons. A renderer stand-in: it plays the url with android.media.MediaPlayer (sound only) and shows
// a plain placeholder with the title and the state. One player plays at a time (GSYVideoManager).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static StandardGSYVideoPlayer sCurrent;

    private final TextView mTitle;
    private final TextView mState;
    private final ImageView mBack;
    private final ImageView mFullscreen;
    private final ImageView mStart;
    private final FrameLayout mThumb;
    private MediaPlayer mPlayer;
    private String mUrl;
    private boolean mPrepared;
    private boolean mResumeWanted;
    private int mDismissControlTime = 2500;
    private final Runnable mHideControls = () -> setControlsVisible(false);

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumb = new FrameLayout(context);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mState = text(context, Gravity.CENTER);
        mTitle = text(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mBack = button(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        mFullscreen = button(context, android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        mStart = button(context, android.R.drawable.ic_media_play, Gravity.CENTER);
        mStart.setOnClickListener(v -> {
            if (mPlayer == null) startPlayLogic();
            else if (mPlayer.isPlaying()) onVideoPause();
            else resume();
        });
        setOnClickListener(v -> {
            setControlsVisible(true);
            removeCallbacks(mHideControls);
            postDelayed(mHideControls, mDismissControlTime);
        });
    }

    private TextView text(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(0, 60, 0, 60);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private ImageView button(Context context, int icon, int gravity) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        addView(view, new LayoutParams(120, 120, gravity));
        return view;
    }

    /** cacheWithPlay: the stand-in plays straight from the url. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        mUrl = url;
        mTitle.setText(title);
        mState.setText("点击播放");
        return true;
    }

    public void setThumbImageView(View view) {
        mThumb.removeAllViews();
        mThumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        release();
        if (sCurrent != null) sCurrent.release();
        sCurrent = this;
        mResumeWanted = true;
        mState.setText("加载中");
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mResumeWanted) resume();
        });
        mPlayer.setOnCompletionListener(mp -> {
            mState.setText("播放完成");
            mStart.setImageResource(android.R.drawable.ic_media_play);
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            mState.setText("播放出错");
            return true;
        });
        try {
            mPlayer.setDataSource(mUrl);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            mState.setText("播放出错");
        }
    }

    private void resume() {
        mResumeWanted = true;
        if (mPrepared && !mPlayer.isPlaying()) {
            mPlayer.start();
            mThumb.setVisibility(GONE);
            mState.setText("播放中");
            mStart.setImageResource(android.R.drawable.ic_media_pause);
            postDelayed(mHideControls, mDismissControlTime);
        }
    }

    public void onVideoPause() {
        mResumeWanted = false;
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
            mState.setText("已暂停");
            mStart.setImageResource(android.R.drawable.ic_media_play);
            setControlsVisible(true);
        }
    }

    public void onVideoResume() {
        if (mPlayer != null) resume();
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mState.setText("点击播放");
            mStart.setImageResource(android.R.drawable.ic_media_play);
            mThumb.setVisibility(VISIBLE);
        }
        mPrepared = false;
        if (sCurrent == this) sCurrent = null;
    }

    public static void releaseCurrent() {
        if (sCurrent != null) sCurrent.release();
    }

    /**
     * Only the start button is hidden or shown, since this stub has no other controls;
     * GSYVideoPlayer hides its top and bottom bars, including the seek bar and times, which this
     * stub lacks.
     */
    private void setControlsVisible(boolean visible) {
        mStart.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreen;
    }

    public ImageView getStartButton() {
        return mStart;
    }

    /** hideKey: hide the system bars in full screen; the stand-in has no full screen. */
    public void setHideKey(boolean hideKey) {
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    /** isTouchWiget: swipes change volume/brightness/position; the stand-in takes taps only. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** The app only clears it; the stand-in reports through no callbacks. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }
}
