/*
 * Plays the video at a path from the intent in a PLVideoView, with a buffering indicator, a custom
 * media controller and the screen's own back and play/pause buttons. initView configures the
 * player and controller once in onCreate. Playback starts in every onResume, pauses in onPause and
 * stops in onDestroy. The back and play/pause buttons show and hide together with the controller
 * through onShown and onHidden, and clicks on them arrive at onViewClicked.
 */
package com.velrizo.cxedu.student.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.LoadingView;

import java.lang.reflect.Field;

public class VideoPlayActivity extends BaseActivity implements PLOnErrorListener,
        PLOnPreparedListener, MediaController.OnHiddenListener, MediaController.OnShownListener {

    // 视频播放
    @BindView(R.id.videoPlayView)
    PLVideoView mVideoPlayView;

    // 视频页面返回按钮
    @BindView(R.id.videoPlayBack)
    QMUIAlphaImageButton mVideoPlayBack;

    // 加载视频时展示的加载条
    @BindView(R.id.videoLoadingView)
    LoadingView mVideoLoadingView;

    // 播放暂停按钮
    @BindView(R.id.videoPlayPauseButton)
    QMUIAlphaImageButton mVideoPlayPauseButton;

    // 视频路径
    private String mVideoPath = "";

    /**
     * Controller built in initView; togglePlayPause re-shows it after each tap.
     */
    private MediaController mMediaController;

    public static void startAction(Context context, String path) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(IntentParamKey.VIDEO_PLAY_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initTopBar();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initTopBar() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // A missing extra leaves mVideoPath null; onResume treats null and empty alike and closes
        // the screen.
        mVideoPath = getIntent().getStringExtra(IntentParamKey.VIDEO_PLAY_PATH);
        // The loading view is handed to the player to show while it buffers.
        mVideoPlayView.setBufferingIndicator(mVideoLoadingView);
        mVideoPlayView.setOnErrorListener(this);
        mVideoPlayView.setOnPreparedListener(this);
        mVideoPlayView.setDisplayAspectRatio(2);
        mVideoPlayView.setVideoPath(mVideoPath);
        mVideoPlayView.setLooping(false);

        // This activity is registered for the controller's shown and hidden events, so the back
        // and play/pause buttons follow its visibility.
        mMediaController = new MediaControllerImpl(this);
        mMediaController.setOnShownListener(this);
        mMediaController.setOnHiddenListener(this);
        mVideoPlayView.setMediaController(mMediaController);
        // createOptions() supplies a 10 000 ms timeout, a 4 000 ms cache buffer limit and
        // accurate-seek set to 1.
        mVideoPlayView.setAVOptions(createOptions());
    }

    private void setMediaController() {
        try {
            Field field = mMediaController.getClass().getDeclaredField("mPauseButton");
            field.setAccessible(true);
            ImageButton imageButton = (ImageButton) field.get(mMediaController);
            imageButton.setVisibility(View.GONE);
            field.setAccessible(false);

            field = mMediaController.getClass().getDeclaredField("mNextButton");
            field.setAccessible(true);
            imageButton = (ImageButton) field.get(mMediaController);
            imageButton.setVisibility(View.GONE);
            field.setAccessible(false);

            field = mMediaController.getClass().getDeclaredField("mPrevButton");
            field.setAccessible(true);
            imageButton = (ImageButton) field.get(mMediaController);
            imageButton.setVisibility(View.GONE);
            field.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so an empty path closes the screen before start() is ever
        // reached.
        if (TextUtils.isEmpty(mVideoPath)) {
            showToast(R.string.notice_load_failed);
            finish();
            return;
        }

        // Called on every resume, so playback continues after onPause has paused it.
        mVideoPlayView.start();
    }

    @Override
    public boolean onError(int errorCode) {
        // Codes -5, -4, -3 and -1 show the same play-error toast, -2 shows a device-open toast,
        // and any other code shows nothing. Every code returns true, and the activity stays open.
        switch (errorCode) {
            case -5:
                showToast(R.string.notice_play_error);
                break;
            case -4:
                showToast(R.string.notice_play_error);
                break;
            case -3:
                showToast(R.string.notice_play_error);
                break;
            case -2:
                showToast(R.string.notice_open_device_failed);
                break;
            case -1:
                showToast(R.string.notice_play_error);
                break;
            default:
                break;
        }
        // Todo pls handle the error status here, reconnect or call finish()
        return true;
    }

    @Override
    public void onPrepared(int l) {
    }

    /**
     * The icon shows what the next tap will do: after pausing it shows the play image, after
     * starting the pause image.
     */
    public void togglePlayPause() {
        if(mVideoPlayView.isPlaying()) {
            mVideoPlayView.pause();
            mVideoPlayPauseButton.setImageResource(R.drawable.video_play_normal);
        } else {
            mVideoPlayView.start();
            mVideoPlayPauseButton.setImageResource(R.drawable.video_pause_normal);
        }
        // Re-shows the controller after each toggle, passing 3000 as its argument.
        mMediaController.show(3000);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy() runs.
        mVideoPlayView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause() is called only when the player reports that it can pause.
        if (mVideoPlayView.canPause()) {
            mVideoPlayView.pause();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public AVOptions createOptions() {
        AVOptions options = new AVOptions();

        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);

        // 4 * 1000 = 4000 ms, so at most four seconds of media are held in the buffer.
        int cache = 4 * 1000;
        // the unit of cache is ms
        options.setInteger("max-cache-buffer-duration", cache);
        options.setInteger("accurate-seek", 1);

        return options;
    }

    /**
     * 视频页面的点击处理
     * */
    @OnClick({R.id.videoPlayBack, R.id.videoPlayPauseButton})
    public void onViewClicked(View view) {
        // Any id other than the two listed in @OnClick is ignored.
        switch (view.getId()) {
            case R.id.videoPlayBack:
                finish();
                break;
            case R.id.videoPlayPauseButton:
                togglePlayPause();
                break;
        }
    }

    // 播放显示时的回调
    @Override
    public void onShown() {
        // While the controller is shown, the back and play/pause buttons are visible as well.
        mVideoPlayBack.setVisibility(View.VISIBLE);
        mVideoPlayPauseButton.setVisibility(View.VISIBLE);
    }

    // 播放控制器隐藏时的回调
    @Override
    public void onHidden() {
        // GONE rather than INVISIBLE, so the hidden buttons take no layout space until the
        // controller is shown again.
        mVideoPlayBack.setVisibility(View.GONE);
        mVideoPlayPauseButton.setVisibility(View.GONE);
    }

}
