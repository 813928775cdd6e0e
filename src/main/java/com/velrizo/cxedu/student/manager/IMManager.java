/*
 * IMManager runs as one shared instance that joins the IM client to the app. Its constructor
 * registers a connection listener, a message listener and a profile provider, and init then starts
 * the client with the application context. Chat messages trigger fetches of user simple info
 * through UserRepository. That info is cached by CatchManager and read back by the profile
 * provider. Cmd messages are parsed and either stored through CatchManager or turned into recall
 * tips. Every read helper funnels into markRead, which flips stored entries to read and saves them
 * back.
 */
package com.velrizo.cxedu.student.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.enity.UserSimpleInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdExtInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdLocalInfo;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.ErrorModel;
import com.velrizo.cxedu.student.http.model.ResultModel;
import com.velrizo.cxedu.student.http.repository.UserRepository;
import com.velrizo.cxedu.student.manager.event.EMConnectEvent;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.manager.event.MessageWithdrawEvent;
import com.velrizo.cxedu.student.manager.event.SimpleInfoEvent;
import com.velrizo.cxedu.student.util.GsonUtil;
import com.velrizo.cxedu.student.util.IntentParamKey;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IM session, chat helpers and the read state of cmd messages (kept by CatchManager).
 * Listens to the IM client: a lost connection posts EMConnectEvent, new chat messages post
 * EMMessageEvent(NORMAL_MESSAGE), cmd messages are stored and post EMMessageEvent(CMD_MESSAGE),
 * a "cmdRevoke" replaces the message with a recall tip and posts MessageWithdrawEvent.
 */
public class IMManager {
    /**
     * Cmd action that handleCmdMessages sends to recall instead of storing it.
     */
    public static final String CMD_REVOKE = "cmdRevoke";
    /**
     * Message attribute that holds a cmd message's JSON payload, read in handleCmdMessages.
     */
    public static final String CMD_EXT_INFO = "extInfo";

    private static IMManager sInstance;
    private Context mContext;

    /**
     * Created lazily under the class lock. The first call runs the constructor, so the listeners
     * are registered once for as long as sInstance is kept.
     */
    public static synchronized IMManager getInstance() {
        if (sInstance == null) {
            sInstance = new IMManager();
        }
        return sInstance;
    }

    private IMManager() {
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() { }

            @Override
            public void onDisconnected(int error) {
                // Only these two disconnect codes post an event; any other code is ignored here.
                if (error == EMError.USER_REMOVED) {
                    EventBus.getDefault().post(new EMConnectEvent(EMConnectEvent.ACCOUNT_REMOVED));
                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    EventBus.getDefault().post(new EMConnectEvent(EMConnectEvent.LOGIN_ANOTHER_DEVICE));
                }
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    // Parses each message for @-mentions. If the sender's cached info is missing
                    // or flagged for reload, it is refetched; that fetch is asynchronous, so the
                    // event below is posted before new info arrives.
                    EaseAtMessageHelper.get().parseMessage(message);
                    UserSimpleInfo info = CatchManager.getSimpleInfo(getContext(), message.getFrom());
                    if (info == null || info.isNeedReload()) updateSimpleInfo(message.getFrom());
                }
                // One event carries the whole batch.
                EventBus.getDefault().post(new EMMessageEvent(EMMessageEvent.MessageType.NORMAL_MESSAGE, messages));
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                handleCmdMessages(messages);
            }
        });
        // nickname and avatar of chat users come from the cached simple info
        EaseUI.getInstance().setUserProfileProvider(username -> {
            // A user with no cached info keeps only its user name, so nickname and avatar stay
            // empty until updateSimpleInfo caches them.
            EaseUser user = new EaseUser(username);
            UserSimpleInfo info = CatchManager.getSimpleInfo(getContext(), username);
            if (info != null) {
                user.setNickname(info.getUserName());
                user.setAvatar(info.getHeaderImage());
            }
            return user;
        });
    }

    /** App.onCreate hands its context here; without it the running Application is used. */
    public void init(Context context) {
        // Only the application context is kept, so the singleton holds on to no activity.
        mContext = context.getApplicationContext();
        EMClient.getInstance().init(mContext, null);
    }

    /**
     * Falls back to the running Application, looked up by reflection on ActivityThread. Throws
     * IllegalStateException when that lookup throws.
     */
    private Context getContext() {
        if (mContext == null) {
            try {
                mContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("IMManager.init(Context) was not called", e);
            }
        }
        return mContext;
    }

    // ---------------------------------------------------------------- session

    public boolean isImLoginBefore() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** Logs in with the app user's id unless a session exists. */
    public void imCheckLogin(EMCallBack callBack) {
        // An existing session answers onSuccess at once, without a login request.
        if (isImLoginBefore()) {
            callBack.onSuccess();
            return;
        }
        User user = App.getCurrentUser();
        // With no app user or an empty id, the callback fails with INVALID_USER_NAME and no login
        // is attempted.
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            callBack.onError(EMError.INVALID_USER_NAME, "no user");
            return;
        }
        // The user id serves as both IM user name and password; the result reaches callBack
        // asynchronously.
        EMClient.getInstance().login(user.getUserId(), user.getUserId(), callBack);
    }

    public void logout(boolean clearAll, EMCallBack callBack) {
        // clearAll is passed straight to the client's logout.
        EMClient.getInstance().logout(clearAll, callBack);
    }

    // ---------------------------------------------------------------- chat helpers

    public boolean isUserNickInit(EaseUser user) {
        // True only when the user exists and has a non-empty nickname.
        return user != null && !TextUtils.isEmpty(user.getNickname());
    }

    /** Fetches the simple info of every group member and chat peer not cached yet. */
    public void updateSimpleInfo() {
        // The LinkedHashSet drops duplicates in first-seen order. A user who owns one group and is
        // a member of another is therefore fetched once.
        Set<String> ids = new LinkedHashSet<>();
        for (EMGroup group : EMClient.getInstance().groupManager().getAllGroups()) {
            ids.add(group.getOwner());
            ids.addAll(group.getAdminList());
            ids.addAll(group.getMembers());
        }
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Only one-to-one conversations add their id, since a group conversation's id is not a
            // user.
            if (c.getType() == EMConversation.EMConversationType.Chat) ids.add(c.conversationId());
        }
        for (String id : ids) {
            UserSimpleInfo info = CatchManager.getSimpleInfo(getContext(), id);
            // Null ids are skipped, and a cached entry not flagged for reload is kept as is.
            if (id != null && (info == null || info.isNeedReload())) updateSimpleInfo(id);
        }
    }

    /** Fetches and caches one user's simple info, then posts SimpleInfoEvent. */
    public void updateSimpleInfo(String userId) {
        UserRepository.getInstance(getContext()).getUserSimpleInfo(null, userId,
                new RetrofitCallback<UserSimpleInfo>() {
                    @Override
                    public void onSuccess(ResultModel<UserSimpleInfo> resultModel) {
                        // A failed request or a response without data caches nothing and posts no
                        // event.
                        if (resultModel.getData() != null) {
                            CatchManager.saveSimpleInfo(getContext(), userId, resultModel.getData());
                            EventBus.getDefault().post(new SimpleInfoEvent());
                        }
                    }

                    @Override
                    public void onFailed(ErrorModel error) { }
                });
    }

    /** The visitor card handed to the customer-service chat. */
    public Parcelable generateVisitorInfo() {
        // With no current user, an empty Bundle is returned.
        Bundle visitor = new Bundle();
        User user = App.getCurrentUser();
        if (user != null) {
            visitor.putString("userId", user.getUserId());
            visitor.putString("name", user.getUserName());
        }
        return visitor;
    }

    public boolean isCurrentUser(String userId) {
        // Compares against the IM client's logged-in user; a null id never matches.
        return userId != null && userId.equals(EMClient.getInstance().getCurrentUser());
    }

    public boolean isOwner(String userId, EMGroup group) {
        return group != null && userId != null && userId.equals(group.getOwner());
    }

    public boolean isAdmin(String userId, EMGroup group) {
        // A null group or a null admin list counts as not admin.
        return group != null && group.getAdminList() != null && group.getAdminList().contains(userId);
    }

    public boolean isCurrentOwner(EMGroup group) {
        return isOwner(EMClient.getInstance().getCurrentUser(), group);
    }

    public boolean isCurrentAdmin(List<String> adminList) {
        return adminList != null && adminList.contains(EMClient.getInstance().getCurrentUser());
    }

    public boolean isMessageOfCurrentUser(EMMessage message) {
        return isCurrentUser(message.getFrom());
    }

    /**
     * Renaming needs ownership of the group or a place in the given admin list. That list comes
     * from the caller, not from the group.
     */
    public boolean isCanChangeName(EMGroup group, List<String> adminList) {
        return isCurrentOwner(group) || isCurrentAdmin(adminList);
    }

    /** Deletes one message from this device. */
    public void removeOneMessage(EMMessage message) {
        // Deleting goes through the conversation; if the client has none for this id, nothing
        // happens.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(message.conversationId());
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
    }

    // ---------------------------------------------------------------- cmd messages

    private void handleCmdMessages(List<EMMessage> messages) {
        // Set only when a message is stored. A batch of nothing but revokes or unusable payloads
        // therefore posts no CMD_MESSAGE event.
        boolean stored = false;
        for (EMMessage message : messages) {
            // The body is cast to EMCmdMessageBody because only the cmd listener calls this
            // method.
            String action = ((EMCmdMessageBody) message.getBody()).action();
            String ext = message.getStringAttribute(CMD_EXT_INFO, null);
            if (CMD_REVOKE.equals(action)) {
                recall(message, ext);
            } else if (ext != null) {
                CmdExtInfo info = GsonUtil.getObjectFromJson(ext, CmdExtInfo.class);
                // Payloads that fail to parse or lack an action menu key are dropped.
                if (info != null && !TextUtils.isEmpty(info.getActionMenuKey())) {
                    info.setMsgAction(action);
                    info.setMsgTime(message.getMsgTime());
                    // msgTime is the message's own time, localTime the moment this device stored
                    // it.
                    info.setLocalTime(System.currentTimeMillis());
                    CatchManager.saveCmdMessageExtLocalInfo(getContext(), action, info);
                    stored = true;
                }
            }
        }
        if (stored) {
            // When posted, the event carries the whole batch, revokes included.
            EventBus.getDefault().post(new EMMessageEvent(EMMessageEvent.MessageType.CMD_MESSAGE, messages));
        }
    }

    /** extInfo: {"msgId", "nickName", "id"}; id is the sender's chat (peer or group). */
    private void recall(EMMessage cmd, String ext) {
        // Without a payload or a msgId, there is nothing to recall.
        Map<?, ?> info = ext == null ? null : GsonUtil.getObjectFromJson(ext, Map.class);
        if (info == null || info.get("msgId") == null) return;
        String msgId = String.valueOf(info.get("msgId"));
        // In a one-to-one chat the conversation is the sender's id; otherwise it comes from the
        // payload's id field. For example, a revoke sent by user a in a direct chat removes msgId
        // from conversation a.
        String conversationId = cmd.getChatType() == EMMessage.ChatType.Chat
                ? cmd.getFrom() : String.valueOf(info.get("id"));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        EMMessage recalled = conversation == null ? null : conversation.getMessage(msgId, false);
        // Nothing happens when the conversation or the message is not on this device.
        if (recalled == null) return;
        conversation.removeMessage(msgId);
        // The tip copies sender, receiver, chat type and time from the recalled message, so it
        // takes the same place in the conversation. It is marked read and sent.
        EMMessage tip = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        tip.addBody(new EMTextMessageBody(getContext().getString(
                R.string.notice_someone_withdraw_one_message, String.valueOf(info.get("nickName")))));
        tip.setFrom(recalled.getFrom());
        tip.setTo(recalled.getTo());
        tip.setChatType(recalled.getChatType());
        tip.setMsgTime(recalled.getMsgTime());
        tip.setLocalTime(recalled.getMsgTime());
        tip.setUnread(false);
        tip.setStatus(EMMessage.Status.SUCCESS);
        tip.setAttribute("message_recall", true);
        conversation.insertMessage(tip);
        // Posted only after the tip is inserted.
        EventBus.getDefault().post(new MessageWithdrawEvent());
    }

    /** Marks read the entries of menuKey: all, those with dataId, or (dataId null) those without one. */
    private boolean markRead(Context context, String menuKey, String dataId, boolean all) {
        CmdLocalInfo local = CatchManager.getCmdMessageExtLocalInfo(context, menuKey);
        if (local == null || local.getCmdExtInfoList() == null) return false;
        // Example: entries with dataIds a, none and b. dataId a marks only the first, dataId null
        // only the second, and all marks every one.
        boolean changed = false;
        for (CmdExtInfo info : local.getCmdExtInfoList()) {
            boolean match = all || (dataId == null ? TextUtils.isEmpty(info.getDataId())
                    : dataId.equals(info.getDataId()));
            if (match && !info.isRead()) {
                info.setRead(true);
                changed = true;
            }
        }
        // Saved only when an entry changed, and the return value says whether one did.
        if (changed) CatchManager.saveCmdMessageExtLocalInfo(context, menuKey, local);
        return changed;
    }

    public void doSingleReadCmdMessage(String menuKey, String dataId) {
        // A null dataId is ignored here, because markRead would read it as the entries without an
        // id.
        if (!TextUtils.isEmpty(menuKey) && dataId != null) markRead(getContext(), menuKey, dataId, false);
    }

    /** false only while an unread cmd message of menuKey points at dataId. */
    public boolean getCmdMessageIsRead(String menuKey, String dataId) {
        // Answers true when the key is empty, nothing is stored for it, or dataId is null.
        // Example: one unread entry with dataId 7 makes (key, 7) false and (key, 8) true.
        CmdLocalInfo local = TextUtils.isEmpty(menuKey) ? null
                : CatchManager.getCmdMessageExtLocalInfo(getContext(), menuKey);
        if (local == null || local.getCmdExtInfoList() == null || dataId == null) return true;
        for (CmdExtInfo info : local.getCmdExtInfoList()) {
            if (dataId.equals(info.getDataId()) && !info.isRead()) return false;
        }
        return true;
    }

    public void doAllReadCmdMessage(String menuKey) {
        // Marks every entry of the key read but posts no event, unlike the overload that takes
        // tabs.
        if (!TextUtils.isEmpty(menuKey)) markRead(getContext(), menuKey, null, true);
    }

    /** Marks read every menu key listed under the tabs, then lets the lists redraw. */
    public void doAllReadCmdMessage(Context context, String... tabs) {
        for (String tab : tabs) {
            List<String> menuKeys = CatchManager.getTabIndexOfMenuKeyList(context, tab);
            // Tabs with no stored menu key list are skipped.
            if (menuKeys == null) continue;
            for (String menuKey : menuKeys) markRead(context, menuKey, null, true);
        }
        // Posted without messages, even when nothing changed, so lists redraw anyway.
        EventBus.getDefault().post(new EMMessageEvent(EMMessageEvent.MessageType.CMD_MESSAGE));
    }

    public void doReadCmdMessageWithoutDataId(String menuKey) {
        if (!TextUtils.isEmpty(menuKey)) markRead(getContext(), menuKey, null, false);
    }

    /**
     * Opening a function's page reads its messages that point at no item. The page's menu key
     * is its intent extra, else the key of its screen.
     */
    public void doReadCmdMessageByActivityPage(Activity activity) {
        // The intent extra takes precedence. A screen missing from the table yields null, which
        // doReadCmdMessageWithoutDataId ignores.
        String menuKey = activity.getIntent() == null ? null
                : activity.getIntent().getStringExtra(IntentParamKey.MENU_KEY);
        if (TextUtils.isEmpty(menuKey)) menuKey = menuKeyOfPage(activity.getClass().getSimpleName());
        doReadCmdMessageWithoutDataId(menuKey);
    }

    private static String menuKeyOfPage(String page) {
        // Matches on the simple class name, so renaming one of these activities stops its match.
        switch (page) {
            case "NotificationActivity": return "std_mk0301";
            case "BookBorrowActivity": return "std_mk0305";
            case "StudentLeaveActivity": return "std_mk0306";
            case "ClassTaskActivity": return "std_mk0307";
            case "ClassMailActivity": return "std_mk0308";
            case "FamilyCommitteeActivity": return "std_mk0402";
            default: return null;
        }
    }
}
