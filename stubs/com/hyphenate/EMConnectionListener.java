// Stand-in for the Hyphenate IM SDK: connection state of the signed-in account.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** error is one of the EMError codes, e.g. USER_REMOVED or USER_LOGIN_ANOTHER_DEVICE. */
    void onDisconnected(int error);
}
