/*
 * Full-screen player for one video, taken either from a file path or from a chat message with a
 * video attachment passed in the intent. onCreate picks the source; initView wires close and error
 * handling; initData calls prepare(). prepare() plays the file directly or, for a chat video not
 * yet on disk, downloads the attachment and starts playback when the download succeeds. Activity
 * resume, pause and destroy are forwarded to the video view.
 */
package com.velrizo.cxedu.student.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.Logger;
import com.velrizo.cxedu.student.widget.TextureVideoView;

import java.io.File;

public class TextureVideoPlayActivity extends BaseActivity {
    private static final String TAG = "TextureVideoPlayActivity";

    @BindView(R.id.textureVideoView)
    TextureVideoView mTextureVideoView;

    /**
     * 要播放的文件的路径
     */
    private String mVideoPath = null;
    /**
     * Non-null only when started with a chat message; prepare() uses it to choose between playing
     * and downloading.
     */
    private EMMessage mEMMessage;

    /** 播放视频(本地视频)
     */
    public static void startAction(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, TextureVideoPlayActivity.class);
        intent.putExtra(IntentParamKey.VIDEO_PLAY_PATH, videoPath);
        activity.startActivity(intent);
    }

    /** 播放视频(聊天中的视频)
     */
    public static void startAction(Activity activity, EMMessage message) {
        Intent intent = new Intent(activity, TextureVideoPlayActivity.class);
        intent.putExtra(IntentParamKey.VIDEO_HYPHENATE_MESSAGE, message);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message extra wins: when it is present, the path extra is ignored.
        mEMMessage = getIntent().getParcelableExtra(IntentParamKey.VIDEO_HYPHENATE_MESSAGE);
        if(mEMMessage != null) {
            // A message without a video body cannot be played, so the activity closes before any
            // view setup or playback.
            if(!(mEMMessage.getBody() instanceof EMVideoMessageBody)) {
                showToast(R.string.notice_data_error);
                finish();
                return;
            }

            // 视频的本地路径，文件已存在时不再下载
            mVideoPath = ((EMVideoMessageBody) mEMMessage.getBody()).getLocalUrl();
        } else {
            mVideoPath = getIntent().getStringExtra(IntentParamKey.VIDEO_PLAY_PATH);
        }

        // initData runs prepare(), so mVideoPath has to be set before these calls.
        initView();
        initData();
    }

    @Override
    protected void setEnterAnim() {
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_still);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_texture_video_play;
    }

    @Override
    public void initData() {
        prepare();
    }

    @Override
    public void initTopBar() {

    }

    @Override
    public void initView() {
        mTextureVideoView.setOnCloseClickListener(this::finish);
        // Code -4 is only logged and returns true. Code -3 shows a toast, closes the activity and
        // returns false. Code -2 and any other code show a toast, close the activity and return
        // true.
        mTextureVideoView.setOnErrorListener(what -> {
            Logger.e(TAG, "Error happened, errorCode = " + what);
            switch (what) {
                case -4:
                    break;
                case -3:
                    showToast(R.string.notice_play_error);
                    finish();
                    return false;
                case -2:
                    showToast(R.string.notice_open_video_failed);
                    finish();
                    break;
                default:
                    showToast(R.string.notice_play_error);
                    finish();
            }
            return true;
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 如果有网络将会自动下载
     * */
    public void prepare() {
        if(mEMMessage != null) {
            // For a chat video, the local path is checked on disk, and an existing file is played
            // without downloading.
            File file = new File(mVideoPath);
            if(file.exists()) {
                mTextureVideoView.setVideoPath(mVideoPath);
            } else {
                downLoadVideo();
            }
        } else {
            mTextureVideoView.setVideoPath(mVideoPath);
        }
    }

    private void downLoadVideo() {
        // The status callback is registered on the message before downloadAttachment starts the
        // download.
        mEMMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // Status callbacks can arrive off the main thread, so view work is posted with
                // runOnUiThread.
                runOnUiThread(() -> {
                    mTextureVideoView.setVideoPath(mVideoPath);
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> {
                    // A partly written file is removed; otherwise the next prepare() would find it
                    // on disk and try to play it instead of downloading again.
                    File file = new File(mVideoPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    // Only code 400 shows a toast; any other error code stays silent and leaves
                    // the activity open.
                    if(code == 400) {
                        showToast(R.string.notice_load_failed);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

        EMClient.getInstance().chatManager().downloadAttachment(mEMMessage);
    }

    @Override
    public void finish(boolean withAnim) {
        super.finish(withAnim);
        // The exit animation slides the screen down, mirroring the slide-in from setEnterAnim.
        if (withAnim) {
            overridePendingTransition(R.anim.slide_still, R.anim.slide_bottom_out);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTextureVideoView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTextureVideoView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTextureVideoView.onPause();
    }

}
