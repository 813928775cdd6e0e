/*
 * Pairs one activity duty text with the FamilyCommitteePerson list assigned to it. Unlike the
 * request bean, it has both getters and setters, so it can be read back and edited.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.util.List;

/**
 * 活动中的一项任务及其负责人
 */
public class ClassActivitiesTask {
    private String content;
    private List<FamilyCommitteePerson> userList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FamilyCommitteePerson> getUserList() {
        return userList;
    }

    public void setUserList(List<FamilyCommitteePerson> userList) {
        this.userList = userList;
    }
}
