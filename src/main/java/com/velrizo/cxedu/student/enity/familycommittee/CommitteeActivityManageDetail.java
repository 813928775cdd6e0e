/*
 * Holds the management-side detail of a committee activity. It has the same text, date, image,
 * sign-up and paged CommitteeActivityRecord fields as CommitteeActivityDetail but lacks
 * myRegistrationStatus, and all of its values are read-only.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import com.velrizo.cxedu.student.http.model.PageModel;

import java.util.List;

/**
 * 家委会活动详情（管理端）
 */
public class CommitteeActivityManageDetail {
    private String title;
    private String createUserName;
    private String beginDate;
    private String endDate;
    private String content;
    private List<String> urlList;
    private int isSignUp;
    private PageModel<CommitteeActivityRecord> pageResult;

    public String getTitle() {
        return title;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getContent() {
        return content;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public int getIsSignUp() {
        return isSignUp;
    }

    public PageModel<CommitteeActivityRecord> getPageResult() {
        return pageResult;
    }
}
