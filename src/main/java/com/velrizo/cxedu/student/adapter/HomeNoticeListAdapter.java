/*
 * Extends the shared notice list adapter to show one home notice row per CmdLocalInfo. Each row
 * has an unread badge, the text and time of the first extension entry, and an icon and title
 * chosen from the menu key. The base bindData runs first, and this override then sets these views
 * from the item at that position.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.View;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.enity.cmd.CmdExtInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdLocalInfo;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.util.TimeUtils;

import java.util.List;

public class HomeNoticeListAdapter extends CommonNoticeListAdapter<CmdLocalInfo> {
    
    public HomeNoticeListAdapter(Context context, List<CmdLocalInfo> list) {
        super(context, list);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // The base binding runs first, so the values set below are applied after it.
        super.bindData(holder, position);

        CmdLocalInfo cmdLocalInfo = mDataList.get(position);
        int unReadCount = cmdLocalInfo.getUnReadCount();

        // 显示未读数量
        if (unReadCount > 99) {
            holder.homeNoticeCount.setText(String.format("%d", 99));
        } else {
            holder.homeNoticeCount.setText(String.format("%d", unReadCount));
        }

        // A count of zero or less hides the badge.
        holder.homeNoticeCount.setVisibility(unReadCount > 0 ? View.VISIBLE : View.GONE);

        List<CmdExtInfo> cmdExtInfoList = cmdLocalInfo.getCmdExtInfoList();
        // With a null or empty list, the row shows the no_message string and an empty time;
        // otherwise only the entry at index 0 is shown.
        if (cmdExtInfoList == null || cmdExtInfoList.size()==0) {
            holder.homeNoticeContent.setText(R.string.no_message);
            holder.homeNoticeTime.setText("");
        } else {
            CmdExtInfo cmdExtInfo = cmdExtInfoList.get(0);
            holder.homeNoticeContent.setText(cmdExtInfo.getContent());
            holder.homeNoticeTime.setText(TimeUtils.getFriendlyTimeSpanByNow(cmdExtInfo.getLocalTime()));
        }

        holder.homeNoticeImage.setImageResource(FunctionManager.getNoticeImageRes(cmdLocalInfo.getMenuKey()));
        holder.homeNoticeTitle.setText(FunctionManager.getBreakNewsStringRes(cmdLocalInfo.getMenuKey()));
    }
}
