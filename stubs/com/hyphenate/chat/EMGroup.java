// Stand-in for the Hyphenate IM SDK: a group, read from im-seed.json with Gson and kept in
// memory. members holds the plain members (not the owner or the admins), as callers expect.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMGroup {
    private String groupId;
    private String groupName;
    private String owner;
    private List<String> adminList = new ArrayList<>();
    private List<String> members = new ArrayList<>();
    /** user id -> end of the mute, in epoch millis */
    private Map<String, Long> muteList = new HashMap<>();

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getAdminList() {
        return adminList;
    }

    /** The live list: callers add to and remove from it. */
    public List<String> getMembers() {
        return members;
    }

    /** Owner, admins and members together. */
    public int getMemberCount() {
        return members.size() + adminList.size() + (owner == null ? 0 : 1);
    }

    boolean hasUser(String user) {
        return user != null && (user.equals(owner) || adminList.contains(user) || members.contains(user));
    }

    Map<String, Long> getMuteList() {
        return muteList;
    }

    /** Fills gaps left by the seed file and puts the signed-in user where the seed says "$me". */
    void prepare(String me) {
        if (adminList == null) adminList = new ArrayList<>();
        if (members == null) members = new ArrayList<>();
        if (muteList == null) muteList = new HashMap<>();
        if ("$me".equals(owner)) owner = me;
        replaceMe(adminList, me);
        replaceMe(members, me);
    }

    private static void replaceMe(List<String> list, String me) {
        int i = list.indexOf("$me");
        if (i >= 0) list.set(i, me);
    }
}
