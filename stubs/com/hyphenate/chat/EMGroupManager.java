// Stand-in for the Hyphenate IM SDK: the groups of this device, seeded from im-seed.json
// (next to this file; read from the class path, else from stubs/com/hyphenate/chat/ under the
// working directory). The "server" calls answer from the same memory. The change methods
// (changeGroupName, mute, add, remove) let the school's stand-in server mirror what it is told.
package com.hyphenate.chat;

import com.google.gson.Gson;
import com.hyphenate.EMGroupChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    static final String SEED = "com/hyphenate/chat/im-seed.json";

    static class Seed {
        String welcome;
        List<EMGroup> groups;
    }

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();
    private String loadedFor;

    static Seed readSeed() {
        try (InputStream in = open()) {
            Seed seed = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Seed.class);
            return seed == null ? new Seed() : seed;
        } catch (Exception e) {
            return new Seed();
        }
    }

    private static InputStream open() throws Exception {
        InputStream in = EMGroupManager.class.getClassLoader().getResourceAsStream(SEED);
        return in != null ? in : new FileInputStream(new File("stubs", SEED));
    }

    /** Reads the seed once per signed-in user. */
    public synchronized void loadAllGroups() {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || me.equals(loadedFor)) return;
        groups.clear();
        List<EMGroup> seeded = readSeed().groups;
        if (seeded != null) {
            for (EMGroup g : seeded) {
                g.prepare(me);
                groups.put(g.getGroupId(), g);
            }
        }
        loadedFor = me;
    }

    synchronized void clear() {
        groups.clear();
        loadedFor = null;
    }

    public synchronized EMGroup getGroup(String groupId) {
        loadAllGroups();
        return groups.get(groupId);
    }

    /** The groups the signed-in user belongs to. */
    public synchronized List<EMGroup> getAllGroups() {
        loadAllGroups();
        List<EMGroup> mine = new ArrayList<>();
        String me = EMClient.getInstance().getCurrentUser();
        for (EMGroup g : groups.values()) {
            if (g.hasUser(me)) mine.add(g);
        }
        return mine;
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws Exception {
        checkLogin();
        return getAllGroups();
    }

    /**
     * fetchMembers is ignored in this stub, and the group always comes from memory. The SDK
     * fetches the member list from the server when fetchMembers is true.
     */
    public EMGroup getGroupFromServer(String groupId, boolean fetchMembers) throws Exception {
        checkLogin();
        EMGroup g = getGroup(groupId);
        if (g == null) throw new Exception("group not found: " + groupId);
        return g;
    }

    /** Muted users whose mute has not ended, from index cursor, at most size of them. */
    public synchronized Map<String, Long> fetchGroupMuteList(String groupId, int cursor, int size) throws Exception {
        EMGroup g = getGroupFromServer(groupId, false);
        Map<String, Long> result = new HashMap<>();
        long now = System.currentTimeMillis();
        int i = 0;
        for (Map.Entry<String, Long> e : g.getMuteList().entrySet()) {
            if (e.getValue() != null && e.getValue() > now && i++ >= cursor && result.size() < size) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    public synchronized void muteGroupMembers(String groupId, List<String> users, long durationMs) throws Exception {
        EMGroup g = getGroupFromServer(groupId, false);
        for (String u : users) g.getMuteList().put(u, System.currentTimeMillis() + durationMs);
    }

    public synchronized void unMuteGroupMembers(String groupId, List<String> users) throws Exception {
        EMGroup g = getGroupFromServer(groupId, false);
        for (String u : users) g.getMuteList().remove(u);
    }

    public synchronized void changeGroupName(String groupId, String name) throws Exception {
        getGroupFromServer(groupId, false).setGroupName(name);
    }

    public synchronized void addUsersToGroup(String groupId, String[] users) throws Exception {
        EMGroup g = getGroupFromServer(groupId, false);
        for (String u : Arrays.asList(users)) {
            if (!g.hasUser(u)) g.getMembers().add(u);
        }
    }

    /** Removing the signed-in user tells the group listeners. */
    public void removeUserFromGroup(String groupId, String user) throws Exception {
        EMGroup g;
        synchronized (this) {
            g = getGroupFromServer(groupId, false);
            g.getMembers().remove(user);
            g.getAdminList().remove(user);
            g.getMuteList().remove(user);
        }
        if (user.equals(EMClient.getInstance().getCurrentUser())) {
            for (EMGroupChangeListener l : listeners) l.onUserRemoved(groupId, g.getGroupName());
        }
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    private static void checkLogin() throws Exception {
        if (!EMClient.getInstance().isLoggedInBefore()) throw new Exception("not logged in");
    }
}
