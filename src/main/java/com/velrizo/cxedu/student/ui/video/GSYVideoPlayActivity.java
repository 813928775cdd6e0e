/*
 * Plays one video from a path, with an optional title, in a StandardGSYVideoPlayer. The back
 * button is shown and the fullscreen button is hidden. Callers choose between a scale-up launch
 * from a view and a plain launch. initTransition decides when playback starts: at once, or when
 * the shared-element enter transition ends. The activity is registered with AppManager while
 * alive, forwards pause and resume to the player, and releases the player on destroy.
 */
package com.velrizo.cxedu.student.ui.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.manager.AppManager;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.media.OnTransitionListener;

public class GSYVideoPlayActivity extends AppCompatActivity {

    @BindView(R.id.videoView)
    StandardGSYVideoPlayer mVideoView;

    /**
     * 启动是否开启共享变换动画
     */
    private boolean isTransition;
    /**
     * 共享变换动画对象
     */
    private Transition transition;
    /**
     * 过渡动画的名称
     */
    public static final String IMG_TRANSITION  = "IMG_TRANSITION";
    public static final String TRANSITION      = "TRANSITION";

    private OrientationUtils orientationUtils;



    /**
     * Scales up from the centre of v, starting at zero size. isTransition only decides whether the
     * opened activity waits for a shared-element transition before playing.
     */
    public static void startAction(View v, Activity context, boolean isTransition,String path,String title){
        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeScaleUpAnimation(v,
                v.getWidth() / 2, v.getHeight() / 2, 0, 0);

        Intent intent = new Intent(context, GSYVideoPlayActivity.class);
        intent.putExtra(IntentParamKey.VIDEO_PLAY_IS_TRANSITION,isTransition);
        intent.putExtra(IntentParamKey.VIDEO_PLAY_PATH,path);
        intent.putExtra(IntentParamKey.VIDEO_PLAY_TITLE,title);
        ActivityCompat.startActivity(context, intent, transitionActivityOptions.toBundle());
    }

    /**
     * Same extras as the other overload, without a launch animation.
     */
    public static void startAction(Activity context, boolean isTransition,String path,String title){
        Intent intent = new Intent(context, GSYVideoPlayActivity.class);
        intent.putExtra(IntentParamKey.VIDEO_PLAY_IS_TRANSITION,isTransition);
        intent.putExtra(IntentParamKey.VIDEO_PLAY_PATH,path);
        intent.putExtra(IntentParamKey.VIDEO_PLAY_TITLE,title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_gsy_video_play);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        isTransition = getIntent().getBooleanExtra(IntentParamKey.VIDEO_PLAY_IS_TRANSITION,false);
        String path = getIntent().getStringExtra(IntentParamKey.VIDEO_PLAY_PATH);
        String title = getIntent().getStringExtra(IntentParamKey.VIDEO_PLAY_TITLE);
        // Video setup happens before the title and button tweaks, which read views that the player
        // exposes.
        mVideoView.setUp(path, true, title);

        // An empty or null title hides the title view but keeps its space, since INVISIBLE is used
        // rather than GONE.
        if(TextUtils.isEmpty(title)){
            mVideoView.getTitleTextView().setVisibility(View.INVISIBLE);
        }else {
            mVideoView.getTitleTextView().setVisibility(View.VISIBLE);
        }

        //显示返回按钮
        mVideoView.getBackButton().setVisibility(View.VISIBLE);
        mVideoView.getBackButton().setOnClickListener(view -> onBackPressed());

        //关闭全屏按钮
        mVideoView.getFullscreenButton().setVisibility(View.GONE);
        mVideoView.setHideKey(true);
        //控制栏自动隐藏时间，5秒
        mVideoView.setDismissControlTime(5000);
        //是否可以滑动调整
        mVideoView.setIsTouchWiget(true);
        initTransition();
    }

    @Override
    public void onBackPressed() {

        // When orientationUtils exists and reports screen type 0, back clicks the fullscreen
        // button instead of leaving the activity.
        if (orientationUtils != null && orientationUtils.getScreenType() == 0) {
            mVideoView.getFullscreenButton().performClick();
            return;
        }
        // Clears the player's callbacks before leaving, so none fire into a closing activity.
        mVideoView.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one triggered by back, uses the still-and-fade exit
        // animation.
        overridePendingTransition(R.anim.slide_still, R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        mVideoView.release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * 开始播放动画过渡效果
     */
    private void initTransition() {
        // Shared-element transitions need API 21, so older devices and launches without
        // isTransition start playback at once.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            // The transition name and listener are set while the enter transition is postponed.
            // Playback is then left to onTransitionEnd when a listener was attached.
            postponeEnterTransition();
            ViewCompat.setTransitionName(mVideoView, IMG_TRANSITION);
            if (!addTransitionListener()) {
                mVideoView.startPlayLogic();
            }
            startPostponedEnterTransition();
        } else {
            mVideoView.startPlayLogic();
        }
    }

    /**
     * 添加过渡动画监听器
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean addTransitionListener() {
        // The window may have no shared-element enter transition. In that case this returns false
        // and the caller starts playback itself.
        transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    //开始播放并去除监听
                    mVideoView.startPlayLogic();
                    // Removing the listener inside its own callback makes playback start only
                    // once, even if the transition runs again.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }
}
