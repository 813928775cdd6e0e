/*
 * Index-list entry for a chat group, whose pinyin index target is the public groupName field.
 */
package com.velrizo.cxedu.student.enity;

import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;

public class ChatGroupInfo extends BaseIndexPinyinBean {

    public String groupName;

    @Override
    public String getTarget() {
        return groupName;
    }

}
