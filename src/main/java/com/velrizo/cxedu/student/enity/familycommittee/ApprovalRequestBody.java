/*
 * Holds one approval submission: an application id, an integer approval flag, free text and a list
 * of users. Plain accessors set and read these with no checks, so unset fields stay null or 0.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.io.Serializable;
import java.util.List;

public class ApprovalRequestBody implements Serializable {

    private String parentMoneyApplyId;
    private int isApproval;
    private String content;
    /**
     * The wildcard type accepts a list of any element type, but code reading it through the getter
     * sees elements only as Object.
     */
    private List<?> usrList;

    public String getParentMoneyApplyId() {
        return parentMoneyApplyId;
    }

    public void setParentMoneyApplyId(String parentMoneyApplyId) {
        this.parentMoneyApplyId = parentMoneyApplyId;
    }

    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<?> getUsrList() {
        return usrList;
    }

    public void setUsrList(List<?> usrList) {
        this.usrList = usrList;
    }
}
