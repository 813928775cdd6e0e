// Stand-in for the Hyphenate IM SDK: changes of a group that concern the current user.
package com.hyphenate;

public interface EMGroupChangeListener {
    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroyed(String groupId, String groupName);
}
