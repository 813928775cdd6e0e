package com.velrizo.cxedu.student.enity.cmd;

import java.util.List;

public class CmdLocalInfo {
    private String menuKey;
    private String tabIndex;
    private String msgAction;
    /**
     * Only setUnReadCount writes this; getUnReadCount ignores it and counts the list on every
     * call.
     */
    private int unReadCount;

    // Counted from the entries not yet read, not from the stored field
    public int getUnReadCount() {
        int count = 0;
        // A null or empty list gives zero.
        if (cmdExtInfoList==null||cmdExtInfoList.size()==0){
            return 0;
        }
        for (int i = 0; i < cmdExtInfoList.size(); i ++){
            // A null element in the list throws NullPointerException here.
            if (cmdExtInfoList.get(i).isRead()==false){
                count+=1;
            }
        }
        return count;
    }

    /**
     * Example: three entries with one marked read give an unread count of 2.
     */
    private List<CmdExtInfo> cmdExtInfoList;

    public String getMenuKey() {
        return menuKey;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public String getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getMsgAction() {
        return msgAction;
    }

    public void setMsgAction(String msgAction) {
        this.msgAction = msgAction;
    }

    public List<CmdExtInfo> getCmdExtInfoList() {
        return cmdExtInfoList;
    }

    public void setCmdExtInfoList(List<CmdExtInfo> cmdExtInfoList) {
        this.cmdExtInfoList = cmdExtInfoList;
    }

}
