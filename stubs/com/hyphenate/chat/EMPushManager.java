// Stand-in for the Hyphenate IM SDK: offline-push settings, kept in memory on this device.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMPushManager {
    private final EMPushConfigs configs = new EMPushConfigs();
    private final Set<String> noPushGroups = new LinkedHashSet<>();

    public void disableOfflinePush(int startHour, int endHour) {
        configs.noDisturbOn = true;
        configs.startHour = startHour;
        configs.endHour = endHour;
    }

    public void enableOfflinePush() {
        configs.noDisturbOn = false;
    }

    /** noPush true adds the groups to the do-not-disturb list, false takes them out. */
    public synchronized void updatePushServiceForGroup(List<String> groupIds, boolean noPush) {
        if (noPush) {
            noPushGroups.addAll(groupIds);
        } else {
            noPushGroups.removeAll(groupIds);
        }
    }

    public EMPushConfigs getPushConfigsFromServer() {
        return configs;
    }

    public EMPushConfigs getPushConfigs() {
        return configs;
    }

    public synchronized List<String> getNoPushGroups() {
        return new ArrayList<>(noPushGroups);
    }
}
