/*
 * Hosts a chat screen. startAction packs the chat type and the peer or group id into the intent
 * extras. initView reads them back, places a ChatFragment built from the whole extras bundle in
 * R.id.chatRoomContainer, and builds a top bar whose right button depends on the chat type.
 * initData then asks IMManager to refresh display info, passing the peer id for a single chat and
 * no id for any other type. The fragment is the shared state: activity results are forwarded to
 * it, and the clean-history dialog refreshes it after clearing messages.
 */
package com.velrizo.cxedu.student.ui.chat.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.ui.chat.chathistory.ChatHistoryActivity;
import com.velrizo.cxedu.student.ui.chat.groupdetail.GroupDetailActivity;
import com.velrizo.cxedu.student.util.ActivityUtil;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

/**
 * <pre>
 * @desc 聊天
 * </pre>
 */
public class ChatRoomActivity extends BaseLoadingActivity {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    private ChatFragment mChatFragment;

    /**
     * 聊天对象的环信ID
     */
    private String mChatUsername;
    /**
     * 聊天类型
     */
    private int mChatType;

    private QMUIDialog mCleanHistoryDialog;

    /**
     * 开启单人聊天活动
     *
     * @param activity     活动来源(跳转者)
     * @param chatType     聊天类型，1为单聊
     * @param chatUsername 聊天对象的用户或群聊id
     */
    public static void startAction(Activity activity, int chatType, String chatUsername) {
        // initView reads these extras back under the same keys, "chatType" and "userId", and the
        // fragment receives this bundle whole.
        Intent intent = new Intent(activity, ChatRoomActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("chatType", chatType);
        bundle.putString("userId", chatUsername);
        // A visitor parcelable is added only for that exact id. Calling equals on the literal
        // keeps a null id from throwing here.
        if("client1".equals(chatUsername)){
            bundle.putParcelable("visitor", IMManager.getInstance().generateVisitorInfo());
        }

        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    @Override
    public void initView() {
        //获取聊天对象的环信id和类型
        mChatUsername = getIntent().getExtras().getString("userId");
        // A null or empty id skips the self-chat check and still goes on to build the fragment.
        if (!TextUtils.isEmpty(mChatUsername)){
            // 检查发送的对象是否为自己，给用户提示
            if (mChatUsername.equals(EMClient.getInstance().getCurrentUser())) {
                // Finishing here returns before mChatType, mChatFragment and the top bar are set,
                // so mChatFragment stays null, which onActivityResult checks for.
                showToast(R.string.Cant_chat_with_yourself);
                finish();
                return;
            }
        }

        // Defaults to 1, a single chat, when the extra is absent.
        mChatType = getIntent().getExtras().getInt("chatType", 1);
        //聊天Fragment
        mChatFragment = ChatFragment.newChatFragment(mTopBar, getIntent().getExtras());
        ActivityUtil.addFragmentToFragmentOrActivity(getSupportFragmentManager(), mChatFragment, R.id.chatRoomContainer);

        initTopBar();
    }

    @Override
    public void initTopBar() {
        //状态栏字体黑色及透明状态栏
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        //返回按钮
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        //取决于当前聊天者
        if (mChatType != 1) {
            //非单聊：群成员
            mTopBar.addRightImageButton(R.drawable.icon_chat_group_member).setOnClickListener(v -> GroupDetailActivity.startAction(this, mChatUsername));
        } else {
            //聊天记录
            mTopBar.addRightTextButton(R.string.chat_history, ResourceHelper.getColor(this, R.color.colorBlack)).setOnClickListener(v -> ChatHistoryActivity.startAction(this, mChatUsername));
        }
    }

    @Override
    public void initData() {
        // Type 1 refreshes only that peer's info; every other type, group chats included, uses the
        // overload without an id.
        if (mChatType == 1) { //单聊信息
            IMManager.getInstance().updateSimpleInfo(mChatUsername);
        } else { //群聊信息，包括discussion和chatRoom
            IMManager.getInstance().updateSimpleInfo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String username = intent.getStringExtra("userId");
        // For the same peer, this instance is kept. For a different peer, including an intent
        // without "userId", this instance closes and a new one starts with the incoming intent, so
        // its extras go through initView again.
        if (mChatUsername.equals(username)){
            super.onNewIntent(intent);
        }else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is null when initView finished early on a self-chat.
        if(mChatFragment != null){
            mChatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 删除当前会话的聊天记录 需要已显示聊天框条件
     */
    public void showCleanCacheDialog(){
        // The dialog is built once and then reused. Its confirm action reads mChatUsername when it
        // is clicked, not when the dialog is built.
        if (mCleanHistoryDialog == null){
            mCleanHistoryDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(R.string.notice_clear_group_history)
                    .addAction(0, R.string.cancel, 2, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.confirm, (dialog, index) -> {
                        // The conversation is looked up as a single chat. When none exists,
                        // clearing is skipped, but the fragment still refreshes and the success
                        // toast still shows.
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mChatUsername, EMConversation.EMConversationType.Chat);
                        if(conversation != null){
                            conversation.clearAllMessages();
                        }
                        mChatFragment.refresh();
                        showToast(R.string.notice_clear_group_history_success);
                        dialog.dismiss();
                    })
                    .create(R.style.QMUI_Dialog);
        }

        // Keeps a second show call from firing while the dialog is already visible.
        if (!mCleanHistoryDialog.isShowing()){
            mCleanHistoryDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // No PageLoadView is supplied to the base class.
        return null;
    }
}
