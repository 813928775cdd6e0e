/*
 * Builds the body for posting a record under an activity from the parent activity id, the text and
 * a URL list, all set through setters only.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 新增活动记录
 */
public class CommitteeActivityRecordRequestModel {
    private String parentActivityId;
    private String content;
    private List<String> urlList;

    public void setParentActivityId(String parentActivityId) {
        this.parentActivityId = parentActivityId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
