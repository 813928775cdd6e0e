/*
 * One call entry: the machine, the call time and the duration, all kept as unparsed strings, so
 * the duration is text rather than a number.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 亲情号通话记录
 */
public class FamilyNumberRecord implements Serializable {
    private String machine;
    private String callTime;
    private String callDuration;

    public String getMachine() {
        return machine;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getCallDuration() {
        return callDuration;
    }
}
