// Stand-in for EaseUI 3.x: "@ me" messages. A message mentions users through its "em_at_list"
// attribute (comma-separated user ids, or ALL).
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();
    private final Set<String> atMeGroups = new HashSet<>();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public boolean isAtMeMsg(EMMessage message) {
        String at = message.getStringAttribute("em_at_list", null);
        if (at == null) return false;
        return Arrays.asList(at.split(",")).contains(EMClient.getInstance().getCurrentUser())
                || at.equals("ALL");
    }

    /** Remembers groups with an unread mention of the current user. */
    public synchronized void parseMessage(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.GroupChat && isAtMeMsg(message)) {
            atMeGroups.add(message.getTo());
        }
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
