/*
 * Represents a committee contact for an indexed list. getTarget overrides the BaseIndexPinyinBean
 * hook and returns userName, so whatever index that base builds is keyed on the person's name, and
 * a null name reaches it as null.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;

/**
 * 家委会通讯录联系人，按姓名索引
 */
public class FamilyCommitteeContactMail extends BaseIndexPinyinBean {
    private String userName;
    private String telephone;
    private String headerImage;

    @Override
    public String getTarget() {
        return userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getHeaderImage() {
        return headerImage;
    }
}
