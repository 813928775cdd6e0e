/*
 * Wraps either a chat user or a mail contact as an index-list entry, with checked and added flags
 * for a member picker. getTarget picks the name used for indexing and prefers the mail contact
 * over the chat user.
 */
package com.velrizo.cxedu.student.enity;

import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;
import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;

public class ChatMemberCheckWrapper  extends BaseIndexPinyinBean {

    private EaseUser easeUser;
    private MailInfo mailInfo;
    private boolean isChecked;
    private boolean isAdded;

    public EaseUser getEaseUser() {
        return easeUser;
    }

    public void setEaseUser(EaseUser easeUser) {
        this.easeUser = easeUser;
    }

    @Override
    public String getTarget() {
        // A set mailInfo wins even when easeUser is also set. With neither set the target is
        // empty. A chat user with an empty nickname falls back to its username, e.g. nickname ""
        // and username "u1" gives "u1".
        if (mailInfo != null) {
            return mailInfo.getUserName();
        } else {
            if (easeUser == null) {
                return "";
            }
            if (TextUtils.isEmpty(easeUser.getNickname())) {
                return easeUser.getUsername();
            } else {
                return easeUser.getNickname();
            }
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public MailInfo getMailInfo() {
        return mailInfo;
    }

    public void setMailInfo(MailInfo mailInfo) {
        this.mailInfo = mailInfo;
    }
}
