/*
 * Plays one audio file full screen with a seek bar, play and pause buttons, and a close button.
 * The caller passes a path and a duration in milliseconds, and the duration becomes the seek bar's
 * maximum. initView creates the AudioPlayManager and starts playback at once. From then on,
 * mAudioCallback drives the seek bar, the loading dialog and which of the two buttons is shown.
 * Pausing the activity pauses playback, and destroying the activity releases the manager.
 */
package com.velrizo.cxedu.student.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.media.AudioCallback;
import com.velrizo.cxedu.student.manager.media.AudioPlayManager;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.SystemUtils;

public class AudioPlayActivity extends BaseActivity {

    @BindView(R.id.audioPlaySeekBar)
    AppCompatSeekBar        mSeekBar;
    @BindView(R.id.audioPlayButton)
    ImageButton             mPlayButton;
    @BindView(R.id.audioPauseButton)
    ImageButton             mPauseButton;
    private int             mTotalMillisecond   = 0;
    private String          mPath;
    private AudioPlayManager mAudioPlayerManager;
    private View            mDecorView;

    /**
     * Opens the player with a scale-up animation that starts at zero size from the centre of v, so
     * a 200×100 view starts it at (100, 50). audioDuration should be in milliseconds, because it
     * caps a seek bar whose progress is set from millisecond positions.
     */
    public static void startAction(View v,Context context,String mp3Path,int audioDuration){
        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeScaleUpAnimation(v,
                v.getWidth() / 2, v.getHeight() / 2, 0, 0);

        Intent intent = new Intent(context, AudioPlayActivity.class);
        intent.putExtra(IntentParamKey.AUDIO_PLAY_PATH,mp3Path);
        intent.putExtra(IntentParamKey.AUDIO_PLAY_TIME,audioDuration);
        ActivityCompat.startActivity(context, intent, transitionActivityOptions.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The decor view and both extras are read before initView, which needs them for the system
        // UI calls and the seek bar range. A missing duration extra leaves the maximum at 0.
        mDecorView = getWindow().getDecorView();
        mPath = getIntent().getStringExtra(IntentParamKey.AUDIO_PLAY_PATH);
        mTotalMillisecond = getIntent().getIntExtra(IntentParamKey.AUDIO_PLAY_TIME,0);

        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void setEnterAnim() {

    }

    @Override
    public void initTopBar() {

    }

    @Override
    public void initView() {
        SystemUtils.getInstance().systemUiInit(this,mDecorView);
        SystemUtils.getInstance().systemUiHide(this,mDecorView);
        mAudioPlayerManager = new AudioPlayManager(this);
        mSeekBar.setMax(mTotalMillisecond);
        mSeekBar.setProgress(0);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. Progress set by onPlayProgressUpdate also fires
                // this listener with fromUser false, and seeking on those calls would feed the
                // position back into the player.
                if(fromUser){
                    if(mAudioPlayerManager != null){
                        if(mAudioPlayerManager.isPlaying()){
                            mAudioPlayerManager.seekTo(progress);
                        }else {
                            // When not playing, the position moves without resuming, so dragging
                            // never starts playback.
                            mAudioPlayerManager.seekToWithoutStart(progress);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        playOrStart();
    }

    @Override
    public void initData() {

    }

    @Override
    public void finish() {
        finish(true);
    }

    @Override
    public void finish(boolean isAnimation) {
        // The base finish runs with its own animation off, and this class then applies the
        // still-and-fade exit transition itself when isAnimation is true.
        super.finish(false);
        if (isAnimation) {
            overridePendingTransition(R.anim.slide_still, R.anim.fade_out);
        }
    }

    @Override
    public void onBackPressed() {
        finish(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it closes with the exit animation, the same way onBackPressed
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release happens only here. onPause only pauses the manager, and nothing resumes playback
        // automatically when the activity comes back.
        if(mAudioPlayerManager != null){
            mAudioPlayerManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mAudioPlayerManager != null){
            pause();
        }
    }

    /**
     * Callbacks from the manager, handed over only when playOrStart loads the track from mPath.
     */
    private AudioCallback mAudioCallback = new AudioCallback() {
        @Override
        public void onBufferingUpdate(int percent) {
            // Every buffering update shows the loading dialog, whatever the percent. onPlayStart
            // is the one place that dismisses it.
            startDialogLoading();
        }

        @Override
        public void onPlayProgressUpdate(int millisecond) {
            mSeekBar.setProgress(millisecond);
        }

        @Override
        public void onPlayFinish() {
            mSeekBar.setProgress(0);
            mPlayButton.setVisibility(View.VISIBLE);
            mPauseButton.setVisibility(View.GONE);
        }

        @Override
        public void onPlayStart(int totalMillisecond) {
            stopDialogLoading();
            mPlayButton.setVisibility(View.GONE);
            mPauseButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError() {
            showToast(R.string.notice_play_error);
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.audioPlayButton, R.id.audioPauseButton,R.id.audioPlayCloseButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audioPlayButton:
                playOrStart();
                break;
            case R.id.audioPauseButton:
                pause();
                break;
            case R.id.audioPlayCloseButton:
                finish(true);
                break;
            default:
                break;
        }
    }

    /**
     * 播放
     */
    public void playOrStart() {
        // play() resumes a track that has not finished. Otherwise the track is loaded again from
        // mPath with the callback, and that is the branch taken after playback has ended.
        if (mAudioPlayerManager != null) {
            if(!mAudioPlayerManager.isFinished()){
                mAudioPlayerManager.play();
            }else {
                mAudioPlayerManager.play(mPath,mAudioCallback);
            }

            // The buttons switch right away, before onPlayStart confirms that playback began.
            mPlayButton.setVisibility(View.GONE);
            mPauseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mAudioPlayerManager != null) {
            mAudioPlayerManager.pause();
            mPlayButton.setVisibility(View.VISIBLE);
            mPauseButton.setVisibility(View.GONE);
        }
    }
}
