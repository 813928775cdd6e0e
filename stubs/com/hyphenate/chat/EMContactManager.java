// Stand-in for the Hyphenate IM SDK: contacts = everyone met in the user's groups.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {
    /**
     * Here this never throws, though the SDK throws HyphenateException when the server request
     * fails.
     */
    public List<String> getAllContactsFromServer() throws Exception {
        Set<String> users = new LinkedHashSet<>();
        for (EMGroup g : EMClient.getInstance().groupManager().getJoinedGroupsFromServer()) {
            if (g.getOwner() != null) users.add(g.getOwner());
            users.addAll(g.getAdminList());
            users.addAll(g.getMembers());
        }
        users.remove(EMClient.getInstance().getCurrentUser());
        return new ArrayList<>(users);
    }
}
