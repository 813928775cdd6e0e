/*
 * Records a video from the camera into the app's video cache and returns the file to the caller.
 * The record button toggles between startRecord and finishRecord depending on whether mRecorder
 * exists. startRecord opens and unlocks the camera and hands it to a MediaRecorder, and
 * stopRecorder undoes these steps in reverse order. finishRecord reports the path and elapsed
 * duration only when the recorder stopped cleanly; a failed stop, or leaving the screen
 * mid-recording, deletes the file.
 */
package com.velrizo.cxedu.student.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.CacheManager;
import com.velrizo.cxedu.student.widget.TextureVideoView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.File;

/**
 * 录像：后置摄像头预览，点“开始录像”用 MediaRecorder 录 MP4 到视频缓存目录，点“完成”停止，
 * 以 RESULT_OK 返回 "path"（文件路径）和 "duration"（毫秒）。返回键取消并删除录到一半的文件。
 */
public class VideoRecorderActivity extends BaseActivity {
    /**
     * One-minute cap; when it is reached, the recorder's info listener calls finishRecord as if
     * the user had tapped finish.
     */
    private static final int MAX_DURATION = 60 * 1000;

    private SurfaceView mPreview;
    private TextView mTimeText;
    private Button mRecordButton;
    private Camera mCamera;
    private MediaRecorder mRecorder;
    private File mFile;
    /**
     * elapsedRealtime at the start of recording, used both for the on-screen timer and for the
     * duration returned to the caller, so the duration is elapsed wall time since start.
     */
    private long mStartTime;
    /**
     * Set by stopRecorder when MediaRecorder.stop throws; finishRecord reads it right after
     * stopRecorder has reset and possibly set it.
     */
    private boolean mStopFailed;

    /**
     * Updates the elapsed-time label twice a second so the shown seconds change close to the real
     * boundary; it runs until stopRecorder removes it.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            mTimeText.setText(TextureVideoView.string2Time(SystemClock.elapsedRealtime() - mStartTime));
            mTimeText.postDelayed(this, 500);
        }
    };

    /**
     * The caller gets RESULT_OK with the "path" and "duration" extras, or the default cancelled
     * result when the screen closes without finishing a recording.
     */
    public static void startActionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VideoRecorderActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopBar();
        initView();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_media_video_recorder;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        MyTopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(R.string.media_video_record);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        mPreview = findViewById(R.id.mediaRecorderPreview);
        mTimeText = findViewById(R.id.mediaRecorderTime);
        mRecordButton = findViewById(R.id.mediaRecorderButton);
        // mRecorder doubles as the recording flag: it is non-null from a successful start until
        // stopRecorder clears it.
        mRecordButton.setOnClickListener(v -> {
            if (mRecorder == null) {
                startRecord();
            } else {
                finishRecord();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void startRecord() {
        // The millisecond timestamp in the name gives each recording its own file.
        mFile = new File(CacheManager.getVideoCachePath(this), "video_" + System.currentTimeMillis() + ".mp4");
        mFile.getParentFile().mkdirs();
        try {
            mCamera = Camera.open();
            // The preview rotation and the orientation hint of 90 degrees both assume a portrait
            // screen; the hint only tags the file so that players rotate it.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mPreview.getHolder());
            // The camera must be unlocked before MediaRecorder.setCamera so the recorder can use
            // it; stopRecorder locks it again before releasing it.
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            // MediaRecorder needs this order: sources, then output format, then encoders and other
            // settings, then prepare and start. Reordering makes the calls throw
            // IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOrientationHint(90);
            mRecorder.setMaxDuration(MAX_DURATION);
            mRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    finishRecord();
                }
            });
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.setPreviewDisplay(mPreview.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // Any failure while opening, configuring or starting releases whatever was created and
            // deletes the file. mRecorder is null again, so the next tap tries a fresh start.
            stopRecorder();
            mFile.delete();
            showToast(R.string.notice_open_device_failed);
            return;
        }
        // The timer and the button label change only after start has succeeded.
        mStartTime = SystemClock.elapsedRealtime();
        mTimeText.post(mTicker);
        mRecordButton.setText(R.string.media_record_finish);
    }

    private void finishRecord() {
        // Measured before stopping so the time spent stopping is not counted; an int holds far
        // more than the one-minute cap.
        int duration = (int) (SystemClock.elapsedRealtime() - mStartTime);
        stopRecorder();
        if (mStopFailed) {
            mFile.delete();
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra("path", mFile.getAbsolutePath());
        data.putExtra("duration", duration);
        setResult(RESULT_OK, data);
        finish();
    }

    private void stopRecorder() {
        mTimeText.removeCallbacks(mTicker);
        // Reset first so a flag left by an earlier stop never carries into this one.
        mStopFailed = false;
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException ignored) {
                // 刚开始就停止时没有数据
                mStopFailed = true;
            }
            // Released even when stop failed, then nulled so the button toggle and onDestroy both
            // treat the recording as over.
            mRecorder.release();
            mRecorder = null;
        }
        if (mCamera != null) {
            // Takes the camera back from the recorder before releasing it.
            mCamera.lock();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // 未完成的录像在离开时丢弃
        if (mRecorder != null) {
            // stopRecorder also removes the ticker, which would otherwise keep posting to this
            // screen's views after destruction.
            stopRecorder();
            mFile.delete();
        }
        super.onDestroy();
    }
}
