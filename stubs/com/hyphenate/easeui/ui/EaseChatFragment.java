// Stand-in for the customised EaseUI 3.x chat screen: a plain chat UI built in code (title,
// message list, input bar with extend menu) over the in-memory IM stand-in, with the hooks the
// app's chat fragment overrides. Arguments: "chatType" (EaseConstant), "userId" (peer or
// group/room id), "visitor" (Parcelable, customer service only).
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_LOCATION = 3;

    protected Bundle fragmentArgs;
    protected String toChatUsername;
    protected int chatType;
    protected Parcelable visitorInfo;
    protected EMConversation conversation;
    protected TextView titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected boolean isMessageListInited;
    protected GroupListener groupListener;
    protected ChatRoomListener chatRoomListener;
    protected EMMessage contextMenuMessage;
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    protected File cameraFile;
    private EaseChatFragmentHelper chatFragmentHelper;

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** true = handled */
        boolean onMessageBubbleClick(EMMessage message, View view);

        void onMessageBubbleLongClick(EMMessage message, View view);

        /** true = handled */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        boolean onResendClick(EMMessage message);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                             boolean keyBoardOpenAuto) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);
        titleBar = new TextView(inflater.getContext());
        titleBar.setTextSize(17);
        titleBar.setPadding(24, 24, 24, 24);
        messageList = new EaseChatMessageList(inflater.getContext());
        inputMenu = new EaseChatInputMenu(inflater.getContext());
        root.addView(titleBar);
        root.addView(messageList, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputMenu);
        if (keyBoardOpenAuto) inputMenu.getEditText().requestFocus();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() == null ? new Bundle() : getArguments();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        visitorInfo = fragmentArgs.getParcelable("visitor");
        titleBar.setText(toChatUsername);
        // When the helper declines or is absent, only the camera and location items fall back to
        // built-in actions. ITEM_PICTURE then does nothing here, whereas EaseUI's default opens
        // the gallery picker.
        extendMenuItemClickListener = (itemId, view) -> {
            if (chatFragmentHelper == null || !chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                if (itemId == ITEM_TAKE_PICTURE) selectPicFromCamera();
                else if (itemId == ITEM_LOCATION) itemLocationClick();
            }
        };
        // registerExtendMenuItem has an empty body in this stub, so the extend menu gets no items
        // unless a subclass adds them. EaseUI's own version registers its built-in items.
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
        setUpView();
    }

    /** Default extend menu: camera and location (labels and icons are the app's). */
    protected void registerExtendMenuItem() {
    }

    protected void setUpView() {
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            onChatRoomViewCreation();
        } else {
            onConversationInit();
            onMessageListInit();
        }
        setRefreshLayoutListener();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    protected void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    protected void onConversationInit() {
        EMConversation.EMConversationType type = chatType == EaseConstant.CHATTYPE_GROUP
                ? EMConversation.EMConversationType.GroupChat
                : chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        conversation.markAllMessagesAsRead();
    }

    protected void onMessageListInit() {
        messageList.init(conversation,
                chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider(),
                new EaseChatMessageList.MessageListItemClickListener() {
                    @Override
                    public boolean onBubbleClick(EMMessage message, View view) {
                        return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message, view);
                    }

                    @Override
                    public void onBubbleLongClick(EMMessage message, View view) {
                        contextMenuMessage = message;
                        if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(message, view);
                    }

                    @Override
                    public void onUserAvatarClick(String username) {
                        if (chatFragmentHelper != null) chatFragmentHelper.onAvatarClick(username);
                    }
                });
        isMessageListInited = true;
    }

    /** Joins the room, then sets up its conversation and list. */
    protected void onChatRoomViewCreation() {
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    onConversationInit();
                    onMessageListInit();
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                if (getActivity() != null) getActivity().finish();
            }
        });
    }

    /** The whole conversation is in memory and shown at once: no paging to hook up. */
    protected void setRefreshLayoutListener() {
    }

    /**
     * This is empty in this stub, so the location item does nothing unless it is overridden.
     * EaseUI's version starts its map screen for REQUEST_CODE_MAP, whose result onActivityResult
     * turns into a location message.
     */
    protected void itemLocationClick() {
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (isMessageListInited) messageList.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (groupListener != null) EMClient.getInstance().groupManager().removeGroupChangeListener(groupListener);
        if (chatRoomListener != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            if (toChatUsername != null && toChatUsername.equals(m.conversationId()) && isMessageListInited) {
                messageList.refresh();
                return;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String address) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendPicByUri(Uri uri) {
        String path = copyToLocal(uri, PathUtil.getInstance().getImagePath());
        if (path != null) sendImageMessage(path);
    }

    protected void sendFileByUri(Uri uri) {
        String path = copyToLocal(uri, PathUtil.getInstance().getFilePath());
        if (path != null) sendMessage(EMMessage.createFileSendMessage(path, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) return;
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited) messageList.refresh();
    }

    /** Sends a copy of a stored message to this chat. */
    protected void forwardMessage(String forwardMsgId) {
        EMMessage source = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        if (source == null) return;
        EMMessage copy = EMMessage.createSendMessage(source.getType());
        copy.addBody(source.getBody());
        copy.setTo(toChatUsername);
        sendMessage(copy);
    }

    protected void selectPicFromCamera() {
        cameraFile = new File(PathUtil.getInstance().getImagePath(),
                EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", cameraFile);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CAMERA && cameraFile != null && cameraFile.exists()) {
            sendImageMessage(cameraFile.getAbsolutePath());
        } else if (requestCode == REQUEST_CODE_MAP && data != null) {
            String address = data.getStringExtra("address");
            if (address != null && !address.isEmpty()) {
                sendLocationMessage(data.getDoubleExtra("latitude", 0),
                        data.getDoubleExtra("longitude", 0), address);
            }
        }
    }

    /** A file path stays as it is; content is copied into the folder under its display name. */
    private String copyToLocal(Uri uri, File dir) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = "file" + System.currentTimeMillis();
        try (Cursor c = getContext().getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (i >= 0 && c.getString(i) != null) name = c.getString(i);
            }
        } catch (Exception ignored) {
        }
        File out = new File(dir, name);
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Leaves the chat when the user is removed from the group or the group is gone. */
    public class GroupListener implements EMGroupChangeListener {
        @Override
        public void onUserRemoved(String groupId, String groupName) {
            leaveIf(groupId);
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            leaveIf(groupId);
        }
    }

    /** Leaves the chat when the room is gone. */
    public class ChatRoomListener implements EMChatRoomChangeListener {
        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {
            leaveIf(roomId);
        }
    }

    private void leaveIf(String id) {
        Activity activity = getActivity();
        if (activity != null && id.equals(toChatUsername)) activity.runOnUiThread(activity::finish);
    }
}
