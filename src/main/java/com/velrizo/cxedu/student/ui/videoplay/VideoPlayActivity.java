/*
 * Plays a single video whose path comes from the launching Intent, using a PLVideoView. onCreate
 * runs initView, which reads the path and sets up the view: buffering indicator, listeners, path,
 * no looping, a controller and AVOptions. Playback starts in onResume, or the screen closes with a
 * toast if the path is empty. onPause pauses and onDestroy stops playback.
 */
package com.velrizo.cxedu.student.ui.videoplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.LoadingView;

public class VideoPlayActivity extends BaseActivity implements PLOnErrorListener, PLOnPreparedListener {

    private String mVideoPath = "";
    @BindView(R.id.videoPlayView)
    PLVideoView mVideoPlayView;

    /**
     * Callers should launch the screen through this helper so the path is stored under the same
     * key that initView reads; a null videoPath is rejected later, in onResume.
     */
    public static void startAction(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(IntentParamKey.VIDEO_PLAY_PATH, videoPath);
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
    public void initView() {
        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // onResume treats null and empty alike.
        mVideoPath = getIntent().getStringExtra(IntentParamKey.VIDEO_PLAY_PATH);

        // 缓冲时显示的等待动画
        mVideoPlayView.setBufferingIndicator(new LoadingView(this));

        //设置监听器
        mVideoPlayView.setOnErrorListener(this);
        mVideoPlayView.setOnPreparedListener(this);

        //设置视频显示的比例
        mVideoPlayView.setDisplayAspectRatio(2);

        //设置本地或网络视频文件路径
        mVideoPlayView.setVideoPath(mVideoPath);

        mVideoPlayView.setLooping(false);

        mVideoPlayView.setMediaController(new MediaController(this));

        mVideoPlayView.setAVOptions(creatOptions());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTopBar() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, so an empty or null path shows the load-failed toast
        // and finishes the screen before start is ever called.
        if (TextUtils.isEmpty(mVideoPath)) {
            showToast(R.string.notice_load_failed);
            finish();
            return;
        }
        mVideoPlayView.start();
    }

    @Override
    public void onPrepared(int preparedTime) {

    }

    @Override
    public boolean onError(int errorCode) {
        // The same toast appears for every error code, and the screen stays open.
        showToast(R.string.notice_play_error);
        return false;
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class runs its own teardown, while mVideoPlayView is
        // still set.
        mVideoPlayView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused only when the view reports it can pause; otherwise it is left
        // untouched.
        if(mVideoPlayView.canPause()){
            mVideoPlayView.pause();
        }
    }

    /**
     * Each call returns a new options object; initView calls this once, after the path and
     * controller are set.
     */
    public AVOptions creatOptions() {
        AVOptions options = new AVOptions();

        // 连接超时时间(单位毫秒)
        options.setInteger("timeout", 10 * 1000);

        // 最大缓存大小，单位是 ms
        options.setInteger("max-cache-buffer-duration", 4 * 1000);

        // 精确 seek
        options.setInteger("accurate-seek", 1);

        return options;
    }

    @OnClick(R.id.videoPlayBack)
    public void onViewClicked() {
        finish();
    }

}
