// Stand-in for the Hyphenate IM SDK: offline-push settings of the current account.
package com.hyphenate.chat;

public class EMPushConfigs {
    boolean noDisturbOn;
    int startHour;
    int endHour;

    public boolean isNoDisturbOn() {
        return noDisturbOn;
    }

    public int getNoDisturbStartHour() {
        return startHour;
    }

    public int getNoDisturbEndHour() {
        return endHour;
    }
}
