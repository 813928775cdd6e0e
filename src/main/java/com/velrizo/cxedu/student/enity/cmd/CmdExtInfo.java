package com.velrizo.cxedu.student.enity.cmd;

/**
 * Plain holder; every field stays null, 0 or false until a setter runs.
 */
public class CmdExtInfo {
    private String msgAction;
    private String dataId;
    private String content;
    private long msgTime;
    private long localTime;
    private String belongMenuKey;
    private String actionMenuKey;
    private String messageTab;
    /**
     * CmdLocalInfo.getUnReadCount counts entries where this is false, so a new entry starts out
     * unread.
     */
    private boolean isRead;
    private String cmdUserId;
    private String easemobGroupId;
    private String easemobMsgId;
    /**
     * startTime is a String while msgTime and localTime are longs; nothing here converts between
     * them.
     */
    private String startTime;

    public String getBelongMenuKey() {
        return belongMenuKey;
    }

    public void setBelongMenuKey(String belongMenuKey) {
        this.belongMenuKey = belongMenuKey;
    }

    public String getActionMenuKey() {
        return actionMenuKey;
    }

    public void setActionMenuKey(String actionMenuKey) {
        this.actionMenuKey = actionMenuKey;
    }

    public String getMessageTab() {
        return messageTab;
    }

    public void setMessageTab(String messageTab) {
        this.messageTab = messageTab;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getMsgAction() {
        return msgAction;
    }

    public void setMsgAction(String msgAction) {
        this.msgAction = msgAction;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * Bean naming drops the is prefix: isRead() and setRead() form a property called read, while
     * the field stays isRead.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getCmdUserId() {
        return cmdUserId;
    }

    public void setCmdUserId(String cmdUserId) {
        this.cmdUserId = cmdUserId;
    }

    public String getEasemobGroupId() {
        return easemobGroupId;
    }

    public void setEasemobGroupId(String easemobGroupId) {
        this.easemobGroupId = easemobGroupId;
    }

    public String getEasemobMsgId() {
        return easemobMsgId;
    }

    public void setEasemobMsgId(String easemobMsgId) {
        this.easemobMsgId = easemobMsgId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
