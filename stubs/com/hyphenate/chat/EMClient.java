// Stand-in for the Hyphenate IM SDK's client. No network: login accepts any non-empty user
// name and password and keeps the user for this process. disconnect(int) is the way to report
// a lost connection (EMError.USER_REMOVED, USER_LOGIN_ANOTHER_DEVICE) to the listeners.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.PathUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private EMOptions options = new EMOptions();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        if (options != null) this.options = options;
        PathUtil.getInstance().initDirs(context.getFilesDir());
    }

    public EMOptions getOptions() {
        return options;
    }

    /**
     * Here the callback and the connection listeners run on the calling thread before this
     * returns, while the SDK logs in asynchronously and reports back on its own thread.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(EMError.INVALID_PASSWORD, "password is empty");
            return;
        }
        if (!userName.equals(currentUser)) {
            chatManager.clear();
            groupManager.clear();
        }
        currentUser = userName;
        groupManager.loadAllGroups();
        for (EMConnectionListener l : connectionListeners) l.onConnected();
        callback.onSuccess();
    }

    /**
     * The unbindToken argument is ignored here, while the Hyphenate SDK uses it to unbind this
     * device's push token on logout.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        groupManager.clear();
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * Here this only mirrors isLoggedInBefore, whereas the SDK reports whether the live server
     * connection is up.
     */
    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Ends the session as the server would and tells the connection listeners why. */
    public void disconnect(int error) {
        if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE) currentUser = null;
        for (EMConnectionListener l : connectionListeners) l.onDisconnected(error);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
