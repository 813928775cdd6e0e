// Stand-in for the Hyphenate helpdesk SDK's ChatClient (online customer service). A session
// counts as open once the user has sent a message in the conversation with the service
// account; the welcome text comes from "welcome" in im-seed.json.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.ValueCallBack;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public static class ChatManager {
        public void getCurrentSessionId(String serviceUser, ValueCallBack<String> callback) {
            EMConversation c = EMClient.getInstance().chatManager().getConversation(serviceUser);
            String session = "";
            if (c != null) {
                for (EMMessage m : c.getAllMessages()) {
                    if (m.direct() == EMMessage.Direct.SEND) {
                        session = serviceUser + "-" + EMClient.getInstance().getCurrentUser();
                        break;
                    }
                }
            }
            callback.onSuccess(session);
        }

        public void getEnterpriseWelcome(ValueCallBack<String> callback) {
            String welcome = EMGroupManager.readSeed().welcome;
            if (welcome == null) {
                callback.onError(1, "no welcome text");
            } else {
                callback.onSuccess(welcome);
            }
        }
    }
}
