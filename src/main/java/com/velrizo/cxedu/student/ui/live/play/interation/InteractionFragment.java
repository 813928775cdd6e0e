/*
 * Shows a live room's chat: it joins the room's chat channel on creation, sends text messages, and
 * lists incoming messages and member join and leave notices in a RecyclerView. Each entry needs
 * the sender's name and avatar, taken from a local cache keyed by user id. On a miss or a stale
 * entry the presenter fetches the profile, and the entry is added later through
 * getSimpleInfoSuccess. The SDK callbacks registered here do not touch views; they post what codes
 * to mHandler, which updates the loading view and the list and notifies the optional
 * LiveEMCallBack. The list held here is the same one the adapter draws, so every append is
 * followed by notifyDataSetChanged and a scroll to the end.
 */
package com.velrizo.cxedu.student.ui.live.play.interation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.live.InteractionAdapter;
import com.velrizo.cxedu.student.base.BaseLazyLoadFragment;
import com.velrizo.cxedu.student.enity.UserSimpleInfo;
import com.velrizo.cxedu.student.enity.live.LiveInteractionItem;
import com.velrizo.cxedu.student.enity.live.LiveRoom;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.DensityUtil;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;

import java.util.ArrayList;
import java.util.List;

public class InteractionFragment extends BaseLazyLoadFragment<IInteractionView, InteractionPresenter>
        implements IInteractionView {
    /**
     * The SDK callbacks below pick one of these what codes, and handleMessage branches on it to
     * choose the UI reaction.
     */
    private static final int MESSAGE_SEND_SUCCESS = 100;
    private static final int MESSAGE_JOIN_CHAT_ROOM_FAILED = 101;
    private static final int MESSAGE_JOIN_CHAT_ROOM_SUCCESS = 102;

    @BindView(R.id.interactionRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * This is the same list instance the adapter receives in initView, so appending here and
     * calling notifyDataSetChanged is how entries reach the screen; it is created in initView, so
     * methods that append need the view set up first.
     */
    private List<LiveInteractionItem> mDataList;
    private InteractionAdapter mInteractionAdapter;
    /**
     * Read in onCreate from the "live_room" argument written by newInstance; its Easemob room id
     * addresses both sent messages and the join request.
     */
    private LiveRoom mLiveRoom;

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the fragment and runs handleMessage there, whatever thread the SDK calls back on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A sent message is appended to the list first and then reported to the listener, so
            // the listener is told after the message is visible.
            if (msg.what == MESSAGE_SEND_SUCCESS) {
                refreshRecycler((EMMessage) msg.obj);

                if (mEMCallBack != null) {
                    mEMCallBack.onSendMessageSuccess((EMMessage) msg.obj);
                }

            } else if (msg.what == MESSAGE_JOIN_CHAT_ROOM_FAILED) {
                // Failure switches the page to an error state whose button uses
                // mRetryOnClickListener; the error text that onError put in msg.obj is not shown.
                mPageLoadingView.show(false, "", ResourceHelper.getString(mContext,
                        R.string.live_join_room_failed), ResourceHelper.getString(mContext,
                        R.string.retry), mRetryOnClickListener);

            } else if (msg.what == MESSAGE_JOIN_CHAT_ROOM_SUCCESS) {
                mPageLoadingView.hide();
                // msg.obj carries the isRetry flag boxed in joinChatRoom; the toast appears only
                // for a retried join, so the first join from onCreate succeeds silently.
                boolean isRetry = (boolean) msg.obj;

                if (isRetry) {
                    showToast(R.string.live_join_room_success);
                }

                if (mEMCallBack != null) {
                    mEMCallBack.joinChatRoomSuccess();
                }
            }
        }
    };
    /**
     * Optional listener, set by the host through setEMCallBack and null-checked before each call
     * in the handler.
     */
    private LiveEMCallBack mEMCallBack;

    /**
     * The key "live_room" must match the one read in onCreate; the room travels through the
     * fragment arguments as a Serializable.
     */
    public static InteractionFragment newInstance(LiveRoom liveRoom) {
        Bundle args = new Bundle();
        args.putSerializable("live_room", liveRoom);

        InteractionFragment fragment = new InteractionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        // The room must be read before joinChatRoom runs, because with a null room the join
        // returns at once and the loading view is left unchanged.
        mLiveRoom = (LiveRoom) getArguments().getSerializable("live_room");
        joinChatRoom(false);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.fragment_interaction;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    protected void firstLoadData() {

    }

    @Override
    public void initView() {
        mDataList = new ArrayList<>();
        // Adapter and fragment share mDataList, so assigning a new list elsewhere would leave the
        // adapter drawing the old one.
        mInteractionAdapter = new InteractionAdapter(mContext, mDataList);
        mInteractionAdapter.setOnItemClickListener((view, position) -> {
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(layoutManager);
        // Divider between rows, built from two 10 dp values converted to pixels for the current
        // screen density.
        mRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(
                mContext,
                DensityUtil.dp2px(mContext, 10),
                DensityUtil.dp2px(mContext, 10)));
        mRecycler.setAdapter(mInteractionAdapter);
    }

    @Override
    public InteractionPresenter createPresenter() {
        // mContext and mLt come from the base fragment; the user repository is what the presenter
        // queries for missing profiles.
        return new InteractionPresenter(mContext, mLt,
                Injection.provideUserRepository(mContext));
    }

    /**
     * Builds a text message addressed to the room's Easemob id, tags it with the current user's
     * name under "userName" and sends it as a chat room message. It is added to the list only when
     * the SDK reports success through MESSAGE_SEND_SUCCESS, and nothing is shown if sending fails.
     */
    public void sendMessage(String content) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(content, mLiveRoom.getEasemobRoomId());
        emMessage.setAttribute("userName", App.getCurrentUser().getUserName());
        emMessage.setChatType(EMMessage.ChatType.ChatRoom);
        emMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Message msg = Message.obtain();
                msg.what = MESSAGE_SEND_SUCCESS;
                msg.obj = emMessage;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * Called by the presenter after a network lookup, which clears needReload first, so
     * generateLiveInteraction returns an item here. Example: a join notice
     * (isLiveInteractionNotice true, isLeave false) gets the join string formatted with the user's
     * name, while a chat message (both false) keeps content as received.
     */
    @Override
    public void getSimpleInfoSuccess(String content, UserSimpleInfo simpleInfo,
                                     boolean isLeave, boolean isLiveInteractionNotice) {
        // Caches the profile under its own user id so later messages from this user skip the
        // network.
        CatchManager.saveSimpleInfo(mContext, simpleInfo.getUserId(), simpleInfo);

        LiveInteractionItem interactionItem = generateLiveInteraction(
                simpleInfo.getUserId(), simpleInfo, isLeave, isLiveInteractionNotice);

        if (isLiveInteractionNotice) {
            if (!isLeave) {
                interactionItem.setContent(getString(
                        R.string.live_room_someone_join, simpleInfo.getUserName()));

            } else {
                interactionItem.setContent(getString(
                        R.string.live_room_someone_leave, simpleInfo.getUserName()));
            }

        } else {
            interactionItem.setContent(content);
        }
        mDataList.add(interactionItem);
        mInteractionAdapter.notifyDataSetChanged();
        mRecycler.scrollToPosition(mDataList.size() - 1);
    }

    @Override
    public void getSimpleInfoFailed() {

    }

    /**
     * Must run on the UI thread because it touches the adapter and the RecyclerView. The body is
     * cast to EMTextMessageBody, so only text messages are accepted. When the sender's profile is
     * not cached, getLiveInteraction starts a fetch and returns null, so nothing is appended now
     * and the entry arrives later, possibly after messages that came in afterwards.
     */
    public synchronized void refreshRecycler(EMMessage message) {
        String content = ((EMTextMessageBody) message.getBody()).getMessage();
        LiveInteractionItem liveInteraction = getLiveInteraction(
                content, message.getFrom(), false, false);
        if (liveInteraction != null) {
            liveInteraction.setContent(content);
            mDataList.add(liveInteraction);
        }
        mInteractionAdapter.notifyDataSetChanged();
        mRecycler.scrollToPosition(mDataList.size() - 1);
    }

    /**
     * Returns a ready entry when a fresh cached profile exists. Otherwise it asks the presenter to
     * fetch the profile and returns null, passing all arguments along so getSimpleInfoSuccess can
     * build the same entry once the profile arrives. Callers must treat null as pending, not
     * dropped.
     */
    public LiveInteractionItem getLiveInteraction(
            String content, String userId, boolean isLeave, boolean isLiveInteractionNotice) {
        final UserSimpleInfo simpleInfo = CatchManager.getSimpleInfo(mContext, userId);
        if (simpleInfo == null || simpleInfo.isNeedReload()) {
            // get from network
            mPresenter.getUserInfoFromMyServer(
                    content, userId, isLeave, isLiveInteractionNotice);
            return null;

        } else {
            LiveInteractionItem interactionItem = generateLiveInteraction(
                    userId, simpleInfo, isLeave, isLiveInteractionNotice);

            if (isLiveInteractionNotice) {
                if (!isLeave) {
                    interactionItem.setContent(getString(
                            R.string.live_room_someone_join, simpleInfo.getUserName()));

                } else {
                    interactionItem.setContent(getString(
                            R.string.live_room_someone_leave, simpleInfo.getUserName()));
                }

            } else {
                interactionItem.setContent(content);
            }
            return interactionItem;
        }
    }

    /**
     * Copies the id, name, avatar and the two flags into a new item but leaves content unset for
     * the caller to fill. It returns null for a missing or stale profile, the same test
     * getLiveInteraction uses before fetching.
     */
    public LiveInteractionItem generateLiveInteraction(
            String userId, UserSimpleInfo simpleInfo,
            boolean isLeave, boolean isLiveInteractionNotice) {
        if (simpleInfo == null || simpleInfo.isNeedReload()) {
            return null;

        } else {
            LiveInteractionItem interactionItem = new LiveInteractionItem();
            interactionItem.setUserId(userId);
            interactionItem.setLeaveRoom(isLeave);
            interactionItem.setUserName(simpleInfo.getUserName());
            interactionItem.setAvatar(simpleInfo.getHeaderImage());
            interactionItem.setLiveInteractionNotice(isLiveInteractionNotice);
            return interactionItem;
        }
    }

    /**
     * Hands each message to refreshRecycler in list order; an empty list does nothing.
     */
    public void onMessageReceived(List<EMMessage> messages) {
        for (int i = 0; i < messages.size(); i++) {
            EMMessage message = messages.get(i);
            refreshRecycler(message);
        }
    }

    /**
     * Join notice: content is empty and isLeave is false, so the text comes from the join string;
     * a cache miss defers the notice to getSimpleInfoSuccess.
     */
    public void omMemberJoined(String chatRoomId, String userId) {
        LiveInteractionItem liveInteraction = getLiveInteraction(
                "", userId, false, true);
        if (liveInteraction != null) {
            mDataList.add(liveInteraction);
            mInteractionAdapter.notifyDataSetChanged();
            mRecycler.scrollToPosition(mDataList.size() - 1);
        }
    }

    /**
     * Leave notice, taking the same path as omMemberJoined with isLeave true; participant is the
     * user id looked up.
     */
    public void onMemberExited(String chatRoomId, String roomName, String participant) {
        LiveInteractionItem liveInteraction = getLiveInteraction(
                "", participant, true, true);
        if (liveInteraction != null) {
            mDataList.add(liveInteraction);
            mInteractionAdapter.notifyDataSetChanged();
            mRecycler.scrollToPosition(mDataList.size() - 1);
        }
    }

    public void setEMCallBack(LiveEMCallBack mEMCallBack) {
        this.mEMCallBack = mEMCallBack;
    }

    /**
     * Rejoins with isRetry true, so a successful join shows the success toast, then tells the
     * listener that a retry started.
     */
    @Override
    public void retry() {
        joinChatRoom(true);
        mEMCallBack.onRetry();
    }

    /**
     * Joins asynchronously and posts both outcomes to mHandler, so the loading view is changed
     * only on the handler's thread.
     */
    public void joinChatRoom(boolean isRetry) {
        if (mLiveRoom == null) {
            return;
        }

        EMClient.getInstance().chatroomManager()
                .joinChatRoom(mLiveRoom.getEasemobRoomId(),
                        new EMValueCallBack<EMChatRoom>() {

                            @Override
                            public void onSuccess(EMChatRoom emChatRoom) {
                                Message msg = Message.obtain();
                                // Boxed to Boolean here and unboxed in handleMessage.
                                msg.obj = isRetry;
                                msg.what = MESSAGE_JOIN_CHAT_ROOM_SUCCESS;
                                mHandler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int i, String s) {
                                Message msg = Message.obtain();
                                msg.obj = s;
                                msg.what = MESSAGE_JOIN_CHAT_ROOM_FAILED;
                                mHandler.sendMessage(msg);
                            }
                        });
    }

    /**
     * Implemented by the host: onSendMessageSuccess and joinChatRoomSuccess are called from
     * handleMessage, and onRetry is called from retry.
     */
    public interface LiveEMCallBack {
        void onSendMessageSuccess(EMMessage message);

        void onRetry();

        void joinChatRoomSuccess();
    }
}
