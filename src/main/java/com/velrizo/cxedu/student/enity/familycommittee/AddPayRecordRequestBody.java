/*
 * Builds the body for recording a class-fund collection: one amount, the payers as
 * MoneyUserListBean id/name pairs, the class, the job title and id, a reason and a URL list. Every
 * member, nested ones included, is a setter.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 新增收款记录
 */
public class AddPayRecordRequestBody {
    private List<MoneyUserListBean> moneyUserList;
    /**
     * The amount is a float, so decimal amounts are only approximated; for example, 0.1f is not
     * exactly one tenth.
     */
    private float money;
    private String gradeClassId;
    private String jobTitle;
    private String jobId;
    private String reason;
    private List<String> urlList;

    public void setMoneyUserList(List<MoneyUserListBean> moneyUserList) {
        this.moneyUserList = moneyUserList;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setGradeClassId(String gradeClassId) {
        this.gradeClassId = gradeClassId;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public static class MoneyUserListBean {
        private String userId;
        private String userName;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
