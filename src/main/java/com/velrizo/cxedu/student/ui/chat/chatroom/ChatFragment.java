/*
 * Hosts one chat conversation on top of EaseUI's chat fragment: it sets the external top bar
 * title, registers the extend-menu items and turns picker, recorder and file results into outgoing
 * image, video and file messages. Message long-press opens a popup to copy, delete, withdraw or
 * group-delete. Withdrawal swaps the local message for a recall tip and sends a "cmdRevoke"
 * command. For customer-service visitors it looks up an existing session and, if there is none,
 * inserts a welcome text through a WeakHandler. EventBus registration spans onActivityCreated to
 * onDestroy, and its subscribers refresh the list or retitle the bar.
 */
package com.velrizo.cxedu.student.ui.chat.chatroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatRecallPresenter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tsclown.permission.PermissionCallback;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.PermissionHelper;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.manager.event.GroupNameChangeEvent;
import com.velrizo.cxedu.student.manager.event.MessageWithdrawEvent;
import com.velrizo.cxedu.student.manager.event.SimpleInfoEvent;
import com.velrizo.cxedu.student.ui.location.LocationActivity;
import com.velrizo.cxedu.student.ui.location.LocationShowActivity;
import com.velrizo.cxedu.student.ui.mediapreview.MediaPreviewActivity;
import com.velrizo.cxedu.student.ui.video.GSYVideoPlayActivity;
import com.velrizo.cxedu.student.ui.video.VideoRecorderActivity;
import com.velrizo.cxedu.student.util.GsonUtil;
import com.velrizo.cxedu.student.util.PreferencesHelper;
import com.velrizo.cxedu.student.util.Toaster;
import com.velrizo.cxedu.student.util.UriPathUtil;
import com.velrizo.cxedu.student.util.WeakHandler;
import com.velrizo.cxedu.student.widget.dialog.GroupMemberOperationDialog;
import com.velrizo.cxedu.student.widget.dialog.VideoOperationDialog;
import com.velrizo.cxedu.student.widget.popup.Popup;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment
.EaseChatFragmentHelper, WeakHandler.WeakHandlerCallBack {

	/**
	 * Extend-menu item ids; the same ids go to registerExtendMenuItem and come back in
	 * onExtendMenuItemClick, so a changed value must match both.
	 */
	static final int ITEM_VIDEO = 4;
	static final int ITEM_FILE = 5;

	/**
	 * Custom row type returned for recall tip messages; it lies within the count of 14 that
	 * CustomChatRowProvider declares.
	 */
	private static final int MESSAGE_TYPE_RECALL = 9;

	/**
	 * Supplied from outside through setTopBar; setUpView, typing notices and the event subscribers
	 * all dereference it, so it must be set before the view is built.
	 */
	private MyTopBarLayout mTopBar;
	private GroupMemberOperationDialog mOperationDialog;
	private VideoOperationDialog mVideoOperationDialog;

	/**
	 * Intended constructor: it attaches the top bar before the arguments, so setUpView finds both
	 * the bar and the "forward_msg_id" argument.
	 */
	public static ChatFragment newChatFragment(MyTopBarLayout topBar, Bundle bundle) {
		ChatFragment chatFragment = new ChatFragment();
		chatFragment.setTopBar(topBar);
		chatFragment.setArguments(bundle);
		return chatFragment;
	}

	private Uri  mCurrentTargetUri;
	private String mCurrentTargetFilePath;

	/**
	 * Routes welcome-text messages (what 100 and 101) from the customer-service callbacks back
	 * into handlerMessage.
	 */
	private WeakHandler handler = new WeakHandler(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Paired with the unregister in onDestroy; without it none of the @Subscribe methods below
		// receive events.
		EventBus.getDefault().register(this);
		// Builds an album request with the app's file-provider authority but does not start it;
		// the real picks start in choosePictureAndTake and the video chooser.
		EasyPhotos.createAlbum(this, true, GlideManager.getInstance())
				.setFileProviderAuthority("com.velrizo.cxedu.student.provider");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, boolean keyBoardOpenAuto) {
		return super.onCreateView(inflater, container, savedInstanceState, keyBoardOpenAuto);
	}

	@Override
	protected void setUpView() {
		//设置TitleBar不显示
		hideTitleBar();
		// Makes the base fragment send avatar, bubble, resend and extend-menu callbacks to this
		// class.
		setChatFragmentHelper(this);

		// The raw conversation id is the fallback title; the branches below replace it with a
		// nickname or group name when one is known.
		mTopBar.setTitle(toChatUsername);

		// Single chats show the nickname only once IMManager reports it initialised, and otherwise
		// a loading string; getSimpleInfoSuccess later swaps in the nickname.
		if (chatType == EaseConstant.CHATTYPE_SINGLE) {
			if (EaseUserUtils.getUserInfo(toChatUsername) != null) {
				EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);
				if (IMManager.getInstance().isUserNickInit(easeUser)) {
					mTopBar.setTitle(easeUser.getNickname());
				} else {
					mTopBar.setTitle(R.string.notice_loading);
				}
			}
		} else {
			if (chatType == EaseConstant.CHATTYPE_GROUP) {
				EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
				if (group != null)
					mTopBar.setTitle(group.getGroupName());
				// listen the event that user moved out group or group is dismissed
				groupListener = new EaseChatFragment.GroupListener();
				EMClient.getInstance().groupManager().addGroupChangeListener(groupListener);
			} else {
				chatRoomListener = new EaseChatFragment.ChatRoomListener();
				EMClient.getInstance().chatroomManager().addChatRoomChangeListener
						(chatRoomListener);
				onChatRoomViewCreation();
			}

		}

		// Chat rooms skip conversation and message-list setup here; for them refresh() stays a
		// no-op while isMessageListInited is false.
		if (chatType != EaseConstant.CHATTYPE_CHATROOM) {
			onConversationInit();
			onMessageListInit();
			if (visitorInfo != null) {
				checkCustomServiceAlreadyConnect();
			}
		}

		setRefreshLayoutListener();
		// A message id passed in the arguments is forwarded into this conversation as soon as the
		// view is ready.
		String forwardMsgId = getArguments().getString("forward_msg_id");
		if (forwardMsgId != null) {
			// 发送要转发的消息
			forwardMessage(forwardMsgId);
		}
	}

	@Override
	public void handlerMessage(Message msg) {
		// what 100 uses the welcome text cached in preferences and what 101 uses the text carried
		// in obj; when the chosen text is empty, createReceivedTextMsg returns null and nothing is
		// inserted.
		EMMessage emMessage = null;
		switch (msg.what) {
			case 100:
				emMessage = createReceivedTextMsg(PreferencesHelper.getString("sp_custom_service_welcome"));
				break;
			case 101:
				emMessage = createReceivedTextMsg((String) msg.obj);
				break;
			default: break;
		}

		if (emMessage != null) {
			// The message goes into the in-memory conversation for display and into the chat store
			// via saveMessage, then refresh() redraws the list.
			conversation.insertMessage(emMessage);
			EMClient.getInstance().chatManager().saveMessage(emMessage);
			refresh();
		}
	}

	// 获取欢迎语
	public void getWelcomeText() {
		// A non-empty welcome is shown through what 101 and cached for later; an empty value or an
		// error falls back to what 100, which shows the cached copy from an earlier success.
		ChatClient.getInstance().chatManager().getEnterpriseWelcome(new ValueCallBack<String>() {
			@Override
			public void onSuccess(String value) {
				if (TextUtils.isEmpty(value)) {
					handler.sendEmptyMessage(100);
				} else {
					Message message = Message.obtain();
					message.what = 101;
					message.obj = value;
					handler.sendMessage(message);
					PreferencesHelper.putString("sp_custom_service_welcome", value);
				}
			}

			@Override
			public void onError(int error, String errorMsg) {
				handler.sendEmptyMessage(100);
			}
		});
	}

	// 获取唯一会话账号
	public void checkCustomServiceAlreadyConnect() {
		// Only a visitor with no current session id gets the welcome text; a failed lookup is
		// treated the same as no session.
		ChatClient.getInstance().chatManager().getCurrentSessionId(toChatUsername, new ValueCallBack<String>() {
			@Override
			public void onSuccess(String value) {
				if (TextUtils.isEmpty(value)) {
					getWelcomeText();
				}
			}

			@Override
			public void onError(int error, String errorMsg) {
				getWelcomeText();
			}
		});
	}

	/**
	 * Builds a local-only text message dressed as an incoming one: the send factory is used, then
	 * the direction is set to RECEIVE, the status to SUCCESS, and it is marked acked and read so
	 * it carries no unread badge or send spinner.
	 */
	private com.hyphenate.chat.EMMessage createReceivedTextMsg(String content) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		// 创建一条接收的消息
		com.hyphenate.chat.EMMessage message = com.hyphenate.chat.EMMessage.createSendMessage
				(com.hyphenate.chat.EMMessage.Type.TXT);
		// 设置消息body
		EMTextMessageBody txtBody = new EMTextMessageBody(content);
		message.addBody(txtBody);
		message.setUnread(false);
		// 设置接收人
		message.setTo("client1");
		message.setFrom("client1");
		message.setChatType(com.hyphenate.chat.EMMessage.ChatType.Chat);
		message.setMsgTime(System.currentTimeMillis());
		message.setLocalTime(System.currentTimeMillis());
		message.setStatus(com.hyphenate.chat.EMMessage.Status.SUCCESS);
		message.setAcked(true);
		message.setDirection(com.hyphenate.chat.EMMessage.Direct.RECEIVE);
		return message;
	}

	@Override
	protected void registerExtendMenuItem() {
		// Ids 2, 5, 4 and 3 select picture, file, video and location in onExtendMenuItemClick.
		inputMenu.registerExtendMenuItem(R.string.attach_picture, R.drawable.icon_chat_picture, 2,
				extendMenuItemClickListener);
		inputMenu.registerExtendMenuItem(R.string.attach_file, R.drawable.icon_chat_file, ITEM_FILE,
				extendMenuItemClickListener);
		inputMenu.registerExtendMenuItem(R.string.attach_video, R.drawable.icon_chat_video,
				ITEM_VIDEO, extendMenuItemClickListener);
		inputMenu.registerExtendMenuItem(R.string.attach_location, R.drawable.icon_chat_location,
				3, extendMenuItemClickListener);
	}

	@Override
	protected void itemLocationClick() {
		// Starts the location picker from the host activity with request code 1.
		LocationActivity.startActionForResult(((Activity) getContext()), 1);
	}

	@Override
	public void onCmdMessageReceived(List<EMMessage> messages) {
		// Only typing command messages from the current peer change the title; every other action
		// is just logged.
		for (final EMMessage message : messages) {
			final EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
			EMLog.i("EaseChatFragment", "Receive cmd message: " + cmdMsgBody.action() + " - " + cmdMsgBody
					.isDeliverOnlineOnly());
			// The title change is posted to the UI thread because the top bar is a view.
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					// show conversation typing state

					if ("TypingBegin".equals(cmdMsgBody.action())) {
						if (message.getFrom().equals(toChatUsername)) {
							mTopBar.setTitle(getString(R.string.alert_during_typing));
						}
					} else if ("TypingEnd".equals(cmdMsgBody.action())) {
						if (message.getFrom().equals(toChatUsername)) {
							// TypingEnd sets the title to the raw conversation id, not the
							// nickname shown by setUpView.
							mTopBar.setTitle(toChatUsername);
						}
					}
				}
			});
		}
	}

	public void setTopBar(MyTopBarLayout topBar) {
		mTopBar = topBar;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dialogs are created lazily, so either may still be null here.
		if (mOperationDialog != null) {
			mOperationDialog.onDestroy();
		}

		if (mVideoOperationDialog != null) {
			mVideoOperationDialog.onDestroy();
		}
		// Stops EventBus delivery to this fragment once it is being destroyed.
		EventBus.getDefault().unregister(this);
	}

	public void refresh() {
		// Events and welcome messages can arrive before the message list exists, so the refresh is
		// skipped until it has been initialised.
		if (isMessageListInited) {
			messageList.refresh();
		}
	}

	public void showOperationDialog(String userId) {
		// A new dialog is created on every avatar click and replaces the previous reference.
		mOperationDialog = GroupMemberOperationDialog.create(getChildFragmentManager());
		mOperationDialog.setOnOperationClickListener(new GroupMemberOperationDialog
				.OnOperationClickListener() {
			@Override
			public void onChat() {
				mOperationDialog.dismiss();
				// Opens a chat with the tapped member using mode 1 and the member's id; the other
				// two actions only close the dialog.
				ChatRoomActivity.startAction(getActivity(), 1, userId);
			}

			@Override
			public void onForbidden() {
				mOperationDialog.dismiss();
			}

			@Override
			public void onRemove() {
				mOperationDialog.dismiss();
			}
		});
		// Hard-coded false, so the dialog is always shown with the non-admin layout.
		mOperationDialog.setIsAdminOrOwner(false);
		mOperationDialog.show();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	// 显示操作消息，如复制，删除等
	public void showMessageOperationPopupWindow(EMMessage message, View view) {
		// Each long-press builds a new popup; the visibility rules below depend on who sent the
		// message, its type and the user's group role.
		Popup popup = new Popup(getContext());
		popup.setAnimStyle(3);
		popup.setPreferredDirection(0);
		popup.setPopupTopBottomMinMargin(0);
		View operationView = getLayoutInflater().inflate(R.layout.popup_chat_operation, null,
				false);
		operationView.setLayoutParams(popup.generateLayoutParam(ViewGroup.LayoutParams
				.MATCH_PARENT, QMUIDisplayHelper.dp2px(getContext(), 35)));
		View line1 = operationView.findViewById(R.id.chatOperationLineFirst);
		View line2 = operationView.findViewById(R.id.chatOperationLineSecond);
		View line3 = operationView.findViewById(R.id.chatOperationLineThird);
		QMUIAlphaTextView delete = operationView.findViewById(R.id.chatOperationDelete);
		delete.setOnClickListener(v -> {
			popup.dismiss();
			showDeleteOneMessageDialog(message);
		});
		QMUIAlphaTextView copy = operationView.findViewById(R.id.chatOperationCopy);
		copy.setOnClickListener(v -> {
			popup.dismiss();
			if (message.getType() == EMMessage.Type.TXT) {
				copyToClipboard(((EMTextMessageBody) message.getBody()).getMessage());
			}
		});
		QMUIAlphaTextView withdraw = operationView.findViewById(R.id.chatOperationWithdraw);
		withdraw.setOnClickListener(v -> {
			popup.dismiss();
			long sendTime = message.getMsgTime();
			// Withdrawal is refused once more than 120000 ms have passed since the message time;
			// for example 130000 ms later shows the notice, while exactly 120000 ms still
			// withdraws.
			if (System.currentTimeMillis() - sendTime > 1000 * 60 * 2) {
				// 一个消息发送超过了2分钟不能撤回
				QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(getContext())
						.setMessage(R.string.notice_withdraw_message_over_two_minutes)
						.addAction(R.string.confirm, (dialog1, index) -> dialog1.dismiss()).create(R.style
								.QMUI_Dialog);
				dialog.show();
			} else {
				withDrawMessage(message);
			}
		});
		QMUIAlphaTextView groupDeleteAll = operationView.findViewById(R.id.chatOperationGroupWithdraw);
		groupDeleteAll.setOnClickListener(v -> {
			popup.dismiss();
			showGroupDeleteOneMessageDialog(message);
		});
		popup.setContentView(operationView);
		// Withdraw and its divider appear only for the current user's own messages; copy and its
		// divider appear only for text messages.
		withdraw.setVisibility(IMManager.getInstance().isMessageOfCurrentUser(message) ?
				View.VISIBLE : View.GONE);
		line2.setVisibility(IMManager.getInstance().isMessageOfCurrentUser(message) ? View
				.VISIBLE : View.GONE);
		copy.setVisibility(message.getType() == EMMessage.Type.TXT ? View.VISIBLE : View.GONE);
		line1.setVisibility(message.getType() == EMMessage.Type.TXT ? View.VISIBLE : View.GONE);
		// 群主和管理员可以删除群成员所有消息
		if (chatType == EaseConstant.CHATTYPE_GROUP) {
			// Group-wide delete and its divider are switched on only for a group admin or owner;
			// in other cases they keep the visibility set by the layout.
			EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(toChatUsername);
			if (emGroup != null) {
				if (IMManager.getInstance().isCurrentAdmin(emGroup.getAdminList()) ||
						IMManager.getInstance().isCurrentOwner(emGroup)) {
					line3.setVisibility(View.VISIBLE);
					groupDeleteAll.setVisibility(View.VISIBLE);
				}
			}
		}

		// Prevents showing the same popup twice if it is already on screen.
		if (!popup.isShowing()) {
			popup.show(view);
		}
	}

	public void showGroupDeleteOneMessageDialog(EMMessage message) {
		QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(getContext())
				.setMessage(R.string.notice_delete_this_message_hint)
				.addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
						(dialog1, index) -> dialog1.dismiss())
				.addAction(R.string.confirm, (dialog1, index) -> {
					dialog1.dismiss();
					// The server record is deleted first; the message is removed locally and the
					// list refreshed only after the server reports success, and on failure it
					// stays with a toast of the error.
					Injection.provideHomeSchoolLinkRepository(getContext())
							.deleteAppointChatRecord(null, toChatUsername, message.getMsgId(),
									new RetrofitCallback() {
										@Override
										public void onSuccess(ResultModel result) {
											// 删除消息
											IMManager.getInstance().removeOneMessage(message);
											// Refreshes the list after the successful server
											// delete so the removed message disappears.
											messageList.refresh();
										}

										@Override
										public void onFailed(ErrorModel error) {
											Toaster.showShort(getContext(), error.toString());
										}
									});
				}).create(R.style.QMUI_Dialog);
		dialog.show();
	}

	public void showDeleteOneMessageDialog(EMMessage message) {
		QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(getContext())
				.setMessage(R.string.notice_delete_this_message_hint)
				.addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
						(dialog1, index) -> dialog1.dismiss())
				.addAction(R.string.confirm, (dialog1, index) -> {
					dialog1.dismiss();
					// 删除消息
					IMManager.getInstance().removeOneMessage(message);
					// Refreshes the list right after the local removal; unlike the group variant,
					// this delete makes no server call.
					messageList.refresh();
				}).create(R.style.QMUI_Dialog);
		dialog.show();
	}

	// 撤消消息,删除本地消息并插入一条撤消提示，再向对方发送一个cmd消息通知撤消
	public void withDrawMessage(EMMessage message) {
		// The original is removed from the local conversation first, then a tip row is added in
		// its place.
		conversation.removeMessage(message.getMsgId());
		// A withdrawn group message that mentioned the user must also clear the group's @-me
		// marker, or the mention notice would stay.
		if (message.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(message)) {
			EaseAtMessageHelper.get().removeAtMeGroup(message.getTo());
		}
		// The tip copies the original's sender, recipient, chat type and time, so it lands where
		// the withdrawn message was.
		EMMessage tipMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// The localized notice string is filled with a fixed word for the current user.
		tipMessage.addBody(new EMTextMessageBody(String.format(getString(R.string.notice_someone_withdraw_one_message), "您")));
		tipMessage.setFrom(message.getFrom());
		tipMessage.setTo(message.getTo());
		tipMessage.setUnread(false);
		tipMessage.setMsgTime(message.getMsgTime());
		tipMessage.setLocalTime(message.getMsgTime());
		tipMessage.setChatType(message.getChatType());
		// This flag makes CustomChatRowProvider render the tip with the recall presenter instead
		// of as an ordinary text bubble.
		tipMessage.setAttribute("message_recall", true);
		tipMessage.setStatus(EMMessage.Status.SUCCESS);
		conversation.insertMessage(tipMessage);
		// The event is also received by updateWithdrawMessage in this fragment, which refreshes
		// the list to show the swap.
		EventBus.getDefault().post(new MessageWithdrawEvent());
		sendCmdWithDrawMessage(message.getMsgId());
	}

	// 向对方发送一个撤消消息的CMD消息
	public void sendCmdWithDrawMessage(String msgId) {
		EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
		EMCmdMessageBody cmdMsgBody = new EMCmdMessageBody("cmdRevoke");
		cmdMessage.setTo(toChatUsername);
		// A chatType of 1 sends as a one-to-one chat; any other value, chat rooms included, sends
		// as a group chat.
		if (chatType == 1) {
			cmdMessage.setChatType(EMMessage.ChatType.Chat);
		} else {
			cmdMessage.setChatType(EMMessage.ChatType.GroupChat);
		}
		cmdMessage.addBody(cmdMsgBody);
		Map<String, String>   map = new HashMap<>();
		map.put("msgId", msgId);
		map.put("nickName", App.getCurrentUser().getUserName());
		map.put("id", toChatUsername);
		// The receiver gets the withdrawn message id, the current user's name and the conversation
		// id as a JSON string under "extInfo".
		cmdMessage.setAttribute("extInfo", GsonUtil.toJson(map));
		EMClient.getInstance().chatManager().sendMessage(cmdMessage);
	}

	// 复制到剪切板
	public void copyToClipboard(String message) {
		ClipboardManager clipboardManager = (ClipboardManager)
				getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText("Label", message);
		clipboardManager.setPrimaryClip(clipData);
		Toaster.showShort(getContext(), getString(R.string.notice_copy_to_clipboard_success));
	}

	@Override
	public void onAvatarClick(String username) {
		// Tapping one's own avatar does nothing; any other user opens the member operation dialog.
		if (!EMClient.getInstance().getCurrentUser().equals(username)) {
			showOperationDialog(username);
		}
	}

	@Override
	public void onAvatarLongClick(String username) {

	}

	@Override
	public boolean onResendClick(EMMessage message) {
		QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(getContext())
				.setMessage(R.string.notice_resend_confirm)
				.addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
						(dialog1, index) -> dialog1.dismiss())
				.addAction(R.string.confirm, (dialog1, index) -> {
					// Resetting the status to CREATE lets sendMessage treat the failed message as
					// a new send; returning true tells the base fragment the click was handled.
					message.setStatus(EMMessage.Status.CREATE);
					sendMessage(message);
					dialog1.dismiss();
				}).create(R.style.QMUI_Dialog);
		dialog.show();
		return true;
	}

	@SuppressLint("CheckResult")
	@Override
	public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {

		// On touch-down this only requests the audio-record permission; true is returned for every
		// event, so the base fragment's own press-to-speak handling never runs.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			PermissionHelper.createPermissionManager(this, PermissionHelper
					.PermissionGroupType.RECORD_AUDIO, new PermissionCallback() {
				@Override
				public void onPermissionRationale() {

				}

				@Override
				public void onPermissionResult(boolean isGranted) {

				}
			}).request();
		}

		return true;
	}

	@Override
	public boolean onMessageBubbleClick(EMMessage message, View clickView) {
		// 消息框点击事件
		EMMessage.Type type = message.getType();
		switch (type) {
			case IMAGE:
				EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
				String thumbPath = imgBody.getLocalUrl();
				// The sender previews the local file path; others use the remote URL because they
				// may not have a local copy.
				if (IMManager.getInstance().isMessageOfCurrentUser(message)) {
					// 如果是当前用户发送的图片，预览图片
					MediaPreviewActivity.startAction(clickView, getActivity(), thumbPath);
				} else {
					MediaPreviewActivity.startAction(clickView, getActivity(),
							imgBody.getRemoteUrl());
				}

				break;
			case VIDEO:
				String videoLocalUrl = ((EMVideoMessageBody) message.getBody()).getLocalUrl();
				String videoRemoteUrl = ((EMVideoMessageBody) message.getBody()).getRemoteUrl();
				if (IMManager.getInstance().isMessageOfCurrentUser(message)) {
					GSYVideoPlayActivity.startAction(clickView, getActivity(), false,
							videoLocalUrl, "");
				} else {
					GSYVideoPlayActivity.startAction(clickView, getActivity(), false,
							videoRemoteUrl, "");
				}
				break;
			// File and voice bubbles return false so the base fragment handles them; every other
			// type returns true as handled here.
			case FILE:
				return false;
			case LOCATION:
				EMLocationMessageBody locationBody = (EMLocationMessageBody) message.getBody();
				LocationShowActivity.startAction(getActivity(), locationBody.getLatitude(),
						locationBody.getLongitude(), locationBody.getAddress());
				break;
			case VOICE:
				return false;
			default:
				break;
		}
		return true;
	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {
	}

	@Override
	public void onEnterToChatDetails() {
	}

	@Override
	public void onMessageBubbleLongClick(EMMessage message, View view) {
		// Stored in the base fragment's field so its context-menu handling knows which message was
		// pressed.
		contextMenuMessage = message;
		showMessageOperationPopupWindow(message, view);
	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		switch (itemId) {
			// Camera capture runs only after the permission is granted; id 1 is not among the
			// items registered in registerExtendMenuItem.
			case 1:
				//照相
				PermissionHelper.createPermissionManager(
						getActivity
								(), PermissionHelper.PermissionGroupType.CAMERA, new PermissionCallback() {
							@Override
							public void onPermissionRationale() {

							}

							@Override
							public void onPermissionResult(boolean isGranted) {
								if (isGranted) {
									selectPicFromCamera();
								}
							}
						}).
						request();
				break;
			case 2:
				//选择照片
				choosePictureAndTake();
				break;
			case 3: // 位置
				itemLocationClick();
				break;
			// Id 4 is ITEM_VIDEO and opens a dialog to pick or record a video.
			case 4:
				// 发送录像
				showChooseOrTakeDialog();
				break;
			case ITEM_FILE: //文件
				selectFileFromLocal();
				break;
		}
		return true;
	}

	private void showChooseOrTakeDialog() {
		// The video dialog and its listener are built once and reused on later clicks.
		if (mVideoOperationDialog == null) {
			mVideoOperationDialog = new VideoOperationDialog();
			mVideoOperationDialog.setOnOperationClickListener(new VideoOperationDialog
					.OnOperationClickListener() {
				@Override
				public void onChooseVideo() {
					// 从本地选择视频
					PermissionHelper.createPermissionManager(ChatFragment.this, PermissionHelper
							.PermissionGroupType.STORAGE_WITH_CAMERA, new PermissionCallback() {
						@Override
						public void onPermissionRationale() {

						}

						@Override
						public void onPermissionResult(boolean isGranted) {
							if (isGranted) {
								// Single video pick through the album picker; its result arrives
								// in onActivityResult under request code 100, the same code as the
								// photo picker.
								EasyPhotos.createAlbum(ChatFragment.this, false,
										GlideManager.getInstance())
										.setFileProviderAuthority("com.velrizo.cxedu.student" +
												".provider")
										.setCount(1)
										.setVideo(true)
										.setPuzzleMenu(false)
										.start(100);
							}
						}
					}).request();
				}

				@SuppressLint("CheckResult")
				@Override
				public void onRecordVideo() {
					// 录制视频
					PermissionHelper.createPermissionManager(getActivity(), PermissionHelper
							.PermissionGroupType.RECORD_VIDEO, new PermissionCallback() {
						@Override
						public void onPermissionRationale() {

						}

						@Override
						public void onPermissionResult(boolean isGranted) {
							if (isGranted) {
								// The recorder is started from the host activity; its result is
								// handled under request code 108, reading the "duration" and
								// "path" extras.
								VideoRecorderActivity.startActionForResult(getActivity(), 108);
							}
						}
					}).request();
				}
			});
		}
		mVideoOperationDialog.show(getChildFragmentManager());
	}

	protected void selectFileFromLocal() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// Multiple selection means the result may come back as ClipData instead of a single data
		// Uri; onActivityResult handles both under code 122.
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		intent.setType("*/*");
		startActivityForResult(intent, 122);
	}

	public void choosePictureAndTake() {
		// 从相册选择
		PermissionHelper.createPermissionManager(this,
				PermissionHelper.PermissionGroupType.STORAGE_WITH_CAMERA, new PermissionCallback
						() {
					@Override
					public void onPermissionRationale() {
					}

					@Override
					public void onPermissionResult(boolean isGranted) {
						if (isGranted) {
							// Up to 9 images including GIFs, with video excluded.
							EasyPhotos.createAlbum(ChatFragment.this, true,
									GlideManager.getInstance())
									.setFileProviderAuthority("com.velrizo.cxedu.student" +
											".provider")
									.setCount(9)
									.setGif(true)
									.setVideo(false)
									.setPuzzleMenu(false)
									.start(100);
						}
					}
				}).request();
	}

	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		return new CustomChatRowProvider();
	}

	// 自定义消息体，用于显示撤消消息后的系统消息提示
	private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
		@Override
		public int getCustomChatRowTypeCount() {
			// Declares 14 custom row types; getCustomChatRowType must return values inside this
			// range.
			return 14;
		}

		@Override
		public int getCustomChatRowType(EMMessage message) {
			// Both methods test the same "message_recall" attribute, so the row type and the
			// presenter always match.
			if (message.getType() == EMMessage.Type.TXT) {
				if (message.getBooleanAttribute("message_recall", false)) {
					return MESSAGE_TYPE_RECALL;
				}
			}
			return 0;
		}

		@Override
		public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position,
													 BaseAdapter adapter) {
			if (message.getType() == EMMessage.Type.TXT) {
				if (message.getBooleanAttribute("message_recall", false)) {
					return new EaseChatRecallPresenter();
				}
			}
			// Null means this provider supplies no custom row for the message.
			return null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			// Cancelled results and results without data are ignored before the request code is
			// checked.
			if (data == null) {
				return;
			}

			switch (requestCode) {
				case 100:
					// 照片选择
					ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
					// The album picker answers codes 100 for both photos and videos, so each entry
					// is sorted by its MIME type.
					for (int i = 0; i < photos.size(); i++) {
						Photo photo = photos.get(i);
						if (!photo.type.contains("video")) {
							Uri uri = UriPathUtil.getImageContentUri(getActivity(), new File(photo
									.path));
							sendPicByUri(uri);
						} else {
							int duration = (int) photo.duration;
							String videoPath = photo.path;
							// The thumbnail file name carries the current milliseconds, so
							// repeated sends don't overwrite each other.
							File file = new File(PathUtil.getInstance().getImagePath(),
									"thvideo" + System.currentTimeMillis());
							try (FileOutputStream fos = new FileOutputStream(file)) {
								Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
										3);
								ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
								// The stream is closed before sending so the JPEG is fully written
								// when sendVideoMessage reads it; if any step throws, the error is
								// printed and that video is not sent.
								fos.close();
								sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					break;
				case 108: //录像
					// A missing duration extra defaults to 0.
					int duration = data.getIntExtra("duration", 0);
					String videoPath = data.getStringExtra("path");
					File file = new File(PathUtil.getInstance().getImagePath(),
							"thvideo" + System.currentTimeMillis());
					try (FileOutputStream fos = new FileOutputStream(file)) {
						Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
						ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.close();
						sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 122: //发送文件
					// A single file arrives in getData; a multiple selection arrives in ClipData,
					// and each item with a non-null Uri is sent.
					Uri uri = data.getData();
					if (uri != null) {
						sendFileByUri(uri);
					} else {
						//如果有多张图/文件
						ClipData resultData = data.getClipData();
						if (resultData != null) {
							//取出每一张图/文件uri
							for (int i = 0; i < resultData.getItemCount(); i++) {
								ClipData.Item item = resultData.getItemAt(i);
								Uri itemUri = item.getUri();
								if (itemUri != null) {
									sendFileByUri(item.getUri());
								}
							}
						}
					}
					break;
			}
		}
	}

	private void getVideoFile() {
		// Walks every external video row sorted by display name, reading id, title, path, duration
		// and size into locals, then closes the cursor.
		Cursor cursor = getActivity().getContentResolver().query
				(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
						null, null, MediaStore.Images.Media.DISPLAY_NAME);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				int id = cursor.getInt(cursor.getColumnIndexOrThrow
						(MediaStore.Video.Media._ID));
				String name = cursor.getString(cursor.getColumnIndexOrThrow
						(MediaStore.Video.Media.TITLE));
				String path = cursor.getString(cursor.getColumnIndexOrThrow
						(MediaStore.Video.Media.DATA));
				int duration = cursor.getInt(cursor.getColumnIndexOrThrow
						(MediaStore.Video.Media.DURATION));
				long size = cursor.getLong(cursor.getColumnIndexOrThrow
						(MediaStore.Video.Media.SIZE));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * Runs on the main thread after withDrawMessage posts its event, so the recall tip shows up.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateWithdrawMessage(MessageWithdrawEvent event) {
		refresh();
	}

	@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
	public void getSimpleInfoSuccess(SimpleInfoEvent event) {
		// Profile data has arrived: a single chat retitles to the nickname, and the list refreshes
		// so rows pick up new names.
		if (EaseUserUtils.getUserInfo(toChatUsername) != null) {
			EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);
			if (easeUser != null && chatType == EaseConstant.CHATTYPE_SINGLE)
				mTopBar.setTitle(easeUser.getNickname());
		}
		refresh();
	}


	/**
	 * Incoming messages delivered through EventBus only trigger a list refresh.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveMessage(EMMessageEvent event) {
		refresh();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void groupNameChanged(GroupNameChangeEvent event) {
		// Rereads the group from the group manager and shows its current name, leaving the title
		// unchanged if the group is not found.
		EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
		if (group != null)
			mTopBar.setTitle(group.getGroupName());
	}
}
