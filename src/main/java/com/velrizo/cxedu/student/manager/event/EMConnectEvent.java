package com.velrizo.cxedu.student.manager.event;

/**
 * Posted by IMManager when the IM connection ends: 100 = the account was removed,
 * 101 = the account logged in on another device.
 */
public class EMConnectEvent {
    public static final int ACCOUNT_REMOVED = 100;
    public static final int LOGIN_ANOTHER_DEVICE = 101;

    private final int errorCode;

    public EMConnectEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
