/*
 * Plays a live room's stream and passes its chat-room traffic to the interaction tab. initData
 * registers two chat SDK listeners; they filter events by this room's id and hand matches, on the
 * UI thread, to the interaction fragment. That fragment sends messages and reports back through
 * LiveEMCallBack, while the audience fragment reports the online count shown above the tabs.
 * onDestroy stops playback, removes both listeners and leaves the chat room, undoing what initData
 * set up.
 */
package com.velrizo.cxedu.student.ui.live.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pili.pldroid.player.widget.PLVideoView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BaseFragmentPageAdapter;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.enity.live.LiveRoom;
import com.velrizo.cxedu.student.ui.live.play.audience.LiveAudienceFragment;
import com.velrizo.cxedu.student.ui.live.play.course.CourseFragment;
import com.velrizo.cxedu.student.ui.live.play.interation.InteractionFragment;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播间：上方播放直播流，下方互动、观众、课程三个页签，底部输入框发互动消息
 */
public class LivePlayActivity extends BaseActivity<IBaseView, BasePresenter<IBaseView>>
        implements InteractionFragment.LiveEMCallBack, LiveAudienceFragment.UserInfoUpdateListener {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.livePlayVideoView)
    PLVideoView mVideoView;
    @BindView(R.id.livePlayOnlineTextView)
    TextView mOnlineTextView;
    @BindView(R.id.livePlayTabView)
    QMUITabSegment mTabView;
    @BindView(R.id.livePlayViewPager)
    ViewPager mViewPager;
    @BindView(R.id.livePlayInputEditText)
    EditText mInputEditText;

    /**
     * Read once from the intent; every listener compares against its chat room id, so it must be
     * set before initData registers them.
     */
    private LiveRoom mLiveRoom;
    /**
     * Created in initView, which runs before initData, so it exists before any listener can
     * forward an event to it.
     */
    private InteractionFragment mInteractionFragment;

    // 只收本直播间的聊天室消息
    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            List<EMMessage> list = new ArrayList<>();
            for (EMMessage message : messages) {
                if (message.getChatType() == EMMessage.ChatType.ChatRoom
                        && mLiveRoom.getEasemobRoomId().equals(message.getTo())) {
                    list.add(message);
                }
            }
            if (!list.isEmpty()) {
                // The filtered copy is posted to the UI thread because the fragment updates views
                // with it.
                runOnUiThread(() -> mInteractionFragment.onMessageReceived(list));
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }
    };

    private final EMChatRoomChangeListener mChatRoomListener = new EMChatRoomChangeListener() {
        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
            // Joins and exits in other rooms are ignored.
            if (mLiveRoom.getEasemobRoomId().equals(roomId)) {
                runOnUiThread(() -> mInteractionFragment.omMemberJoined(roomId, participant));
            }
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            if (mLiveRoom.getEasemobRoomId().equals(roomId)) {
                runOnUiThread(() -> mInteractionFragment.onMemberExited(roomId, roomName, participant));
            }
        }
    };

    /**
     * 以 startActivityForResult 打开，返回时直播间列表刷新状态
     */
    public static void startAction(Activity activity, LiveRoom liveRoom) {
        // The room travels as a Serializable extra under "live_room", the key onCreate reads back.
        Intent intent = new Intent(activity, LivePlayActivity.class);
        intent.putExtra("live_room", liveRoom);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLiveRoom = (LiveRoom) getIntent().getSerializableExtra("live_room");
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_live_play;
    }

    @Override
    public BasePresenter<IBaseView> createPresenter() {
        // No presenter: all work goes through the chat SDK and the player.
        return null;
    }

    @Override
    public void initView() {
        initTopBar();
        mInteractionFragment = InteractionFragment.newInstance(mLiveRoom);
        mInteractionFragment.setEMCallBack(this);
        LiveAudienceFragment audienceFragment = LiveAudienceFragment.newInstance(mLiveRoom);
        audienceFragment.setUserInfoUpdateListener(this);
        // Page order must match the tab titles added below: interaction, audience, course.
        List<RxFragment> fragments = Arrays.asList(mInteractionFragment, audienceFragment,
                CourseFragment.newInstance(mLiveRoom));
        mViewPager.setAdapter(new BaseFragmentPageAdapter<>(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all three fragments alive, so the interaction
        // fragment stays in place while messages keep arriving.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabView.setMode(QMUITabSegment.MODE_FIXED);
        mTabView.setHasIndicator(true);
        mTabView.setIndicatorDrawable(getResources().getDrawable(R.drawable.bg_common_tab_indicator));
        mTabView.addTab(new QMUITabSegment.Tab(getString(R.string.live_tab_interaction)));
        mTabView.addTab(new QMUITabSegment.Tab(getString(R.string.live_tab_audience)));
        mTabView.addTab(new QMUITabSegment.Tab(getString(R.string.live_tab_course)));
        // With false, the tabs added above are kept instead of being rebuilt from the adapter's
        // titles.
        mTabView.setupWithViewPager(mViewPager, false);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(mLiveRoom.getChannelName());
    }

    @Override
    public void initData() {
        // Both listeners are registered here and removed in onDestroy; until then they hold a
        // reference to this activity.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(mChatRoomListener);
        play();
    }

    private void play() {
        mVideoView.setVideoPath(mLiveRoom.getRtmpPullUrl());
        mVideoView.start();
    }

    @OnClick(R.id.livePlaySendButton)
    public void onSendClicked() {
        // Text is trimmed, so input that is blank or only spaces sends nothing.
        String content = mInputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            mInteractionFragment.sendMessage(content);
        }
    }

    @Override
    public void onSendMessageSuccess(EMMessage message) {
        // The input is cleared only after the fragment confirms the send, so text from a failed
        // send stays in the box.
        mInputEditText.setText("");
    }

    @Override
    public void onRetry() {
        // A retry restarts playback from the same pull URL.
        play();
    }

    @Override
    public void joinChatRoomSuccess() {
    }

    @Override
    public void userINfoUpdate(int onLineCount) {
        mOnlineTextView.setText(getString(R.string.live_online_count, onLineCount));
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy, while the player and room id are still available.
        mVideoView.stopPlayback();
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(mChatRoomListener);
        EMClient.getInstance().chatroomManager().leaveChatRoom(mLiveRoom.getEasemobRoomId());
        super.onDestroy();
    }
}
