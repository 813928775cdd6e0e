/*
 * Serializable record of one change to a user's integral: the user it belongs to, the amount
 * changed, the change type as a code and as text, and the total after the change.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

public class UserIntegral implements Serializable {
    private String userId;
    private int changedIntegral;//积分变化了
    /**
     * Numeric change type, with changedTypeChs holding its text form; the mapping between the two
     * is not defined in this class.
     */
    private int changedType;
    private String changedTypeChs;
    private int afterIntegral;//积分变化后总积分数

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getChangedIntegral() {
        return changedIntegral;
    }

    public void setChangedIntegral(int changedIntegral) {
        this.changedIntegral = changedIntegral;
    }

    public int getChangedType() {
        return changedType;
    }

    public void setChangedType(int changedType) {
        this.changedType = changedType;
    }

    public String getChangedTypeChs() {
        return changedTypeChs;
    }

    public void setChangedTypeChs(String changedTypeChs) {
        this.changedTypeChs = changedTypeChs;
    }

    public int getAfterIntegral() {
        return afterIntegral;
    }

    public void setAfterIntegral(int afterIntegral) {
        this.afterIntegral = afterIntegral;
    }
}
