package com.velrizo.cxedu.student.manager;

import android.app.Activity;

import com.velrizo.cxedu.student.ui.book.bookborrowdynamic.BookBorrowDynamicActivity;
import com.velrizo.cxedu.student.ui.consumption.consumptionrecharge.ConsumptionRechargeActivity;
import com.velrizo.cxedu.student.ui.onecarddynamic.OneCardDynamicActivity;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.ui.album.classalbum.ClassAlbumActivity;
import com.velrizo.cxedu.student.ui.classdynamic.ClassDynamicActivity;
import com.velrizo.cxedu.student.ui.classmail.ClassMailActivity;
import com.velrizo.cxedu.student.ui.classtask.ClassTaskActivity;
import com.velrizo.cxedu.student.ui.conductrank.ConductRankActivity;
import com.velrizo.cxedu.student.ui.conducttype.ConductTypeActivity;
import com.velrizo.cxedu.student.ui.meesageboard.messageboardlist.MessageBoardListActivity;
import com.velrizo.cxedu.student.ui.leave.studentleave.StudentLeaveActivity;
import com.velrizo.cxedu.student.ui.book.bookborrow.BookBorrowActivity;
import com.velrizo.cxedu.student.ui.visitor.visitlist.VisitListActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能（menuKey）管理：当前版本支持的功能及其页面
 */
public class FunctionManager {

    /** 打开一个功能的页面 */
    private interface FunctionStarter {
        void start(Activity activity, String menuKey);
    }

    /** 当前版本已有页面的功能：menuKey -> 页面 */
    private static final Map<String, FunctionStarter> SCREENS = new LinkedHashMap<>();

    static {
        SCREENS.put("std_mk0302", (activity, menuKey) -> ConsumptionRechargeActivity.startAction(activity));
        SCREENS.put("std_mk0312", OneCardDynamicActivity::startAction);
        SCREENS.put("std_mk0313", BookBorrowDynamicActivity::startAction);
        SCREENS.put("std_mk0303", (activity, menuKey) -> ClassDynamicActivity.startAction(activity, menuKey));
        SCREENS.put("std_mk0304", (activity, menuKey) -> ClassAlbumActivity.startAction(activity));
        SCREENS.put("std_mk0307", (activity, menuKey) -> ClassTaskActivity.startAction(activity));
        SCREENS.put("std_mk0308", (activity, menuKey) -> ClassMailActivity.startAction(activity));
        SCREENS.put("std_mk0309", (activity, menuKey) -> ConductTypeActivity.startAction(activity));
        SCREENS.put("std_mk0310", (activity, menuKey) -> ConductRankActivity.startAction(activity, App.getCurrentStudent().getGradeClassId()));
        SCREENS.put("std_mk0401", (activity, menuKey) -> MessageBoardListActivity.startAction(activity));
        SCREENS.put("std_mk0306", (activity, menuKey) -> StudentLeaveActivity.startAction(activity));
        SCREENS.put("std_mk0305", (activity, menuKey) -> BookBorrowActivity.startAction(activity));
        SCREENS.put("std_mk0311", (activity, menuKey) -> VisitListActivity.startAction(activity));
    }

    public static boolean currentVersionHasThisMenuKey(String menuKey) {
        return SCREENS.containsKey(menuKey);
    }
}
