/*
 * Specializes CommonNoticeListAdapter for CmdLocalInfo items. Each row shows an unread badge, the
 * first message's content and relative time, and an icon and title picked by the item's menu key
 * through FunctionManager. The parent's bindData runs first, and this method then sets the notice
 * views below.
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

public class GradeNoticeListAdapter extends CommonNoticeListAdapter<CmdLocalInfo> {

    public GradeNoticeListAdapter(Context context, List<CmdLocalInfo> cmdLocalInfoList) {
        super(context, cmdLocalInfoList);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        super.bindData(holder, position);

        CmdLocalInfo cmdLocalInfo = mDataList.get(position);
        int unReadCount = cmdLocalInfo.getUnReadCount();
        // Caps the badge at 99: a count of 150 shows "99", and a count of 7 shows "7".
        if (unReadCount > 99) {
            holder.homeNoticeCount.setText(String.format("%d", 99));
        } else {
            holder.homeNoticeCount.setText(String.format("%d", unReadCount));
        }
        // A count of zero or less hides the badge entirely.
        holder.homeNoticeCount.setVisibility(unReadCount > 0 ? View.VISIBLE : View.GONE);

        //显示公告信息
        List<CmdExtInfo> cmdExtInfoList = cmdLocalInfo.getCmdExtInfoList();
        // A null or empty list shows the no-message text and clears the time, so a recycled row
        // keeps no old timestamp.
        if (cmdExtInfoList == null || cmdExtInfoList.size() == 0) {
            holder.homeNoticeContent.setText(R.string.no_message);
            holder.homeNoticeTime.setText("");
        } else {
            // Only the element at index 0 is previewed, so the list's order decides which message
            // that is.
            CmdExtInfo cmdExtInfo = cmdExtInfoList.get(0);
            holder.homeNoticeContent.setText(cmdExtInfo.getContent());
            holder.homeNoticeTime.setText(TimeUtils.getFriendlyTimeSpanByNow(cmdExtInfo.getLocalTime()));
        }
        holder.homeNoticeImage.setImageResource(FunctionManager.getNoticeImageRes(cmdLocalInfo.getMenuKey()));
        holder.homeNoticeTitle.setText(FunctionManager.getBreakNewsStringRes(cmdLocalInfo.getMenuKey()));
    }
}
