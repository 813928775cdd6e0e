package com.velrizo.cxedu.student.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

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

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.cmd.CmdExtInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdLocalInfo;
import com.velrizo.cxedu.student.ui.commonnotice.CommonNoticeListActivity;
import com.velrizo.cxedu.student.ui.function.FunctionEditActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.ui.notification.NotificationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import com.velrizo.cxedu.student.ui.familycommittee.FamilyCommitteeActivity;
import com.velrizo.cxedu.student.ui.live.liveroomlist.LiveRoomListActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能（menuKey）管理：当前版本支持的功能及其页面。
 * menuKey 按层级编码：分组 std_mk03，其下功能 std_mk0301（分组 key 为功能 key 的前缀）。
 */
public class FunctionManager {

    /** 首页宫格最后的“更多”，打开功能编辑页 */
    public static final String MENU_KEY_MORE = "more";

    /** 打开一个功能的页面 */
    private interface FunctionStarter {
        void start(Activity activity, String menuKey);
    }

    /** 当前版本已有页面的功能：menuKey -> 页面 */
    private static final Map<String, FunctionStarter> SCREENS = new LinkedHashMap<>();

    /** 当前版本的功能分组 */
    private static final List<String> GROUPS = Arrays.asList("std_mk03", "std_mk04");

    /** 功能名称（消息列表标题） */
    private static final Map<String, Integer> NAMES = new HashMap<>();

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
        SCREENS.put("std_mk0301", (activity, menuKey) -> NotificationActivity.startAction(activity));
        SCREENS.put("std_mk0402", (activity, menuKey) -> FamilyCommitteeActivity.startAction(activity));
        SCREENS.put("std_mk0314", (activity, menuKey) -> LiveRoomListActivity.startAction(activity));

        NAMES.put("std_mk0301", R.string.home_menu_std_mk0301);
        NAMES.put("std_mk0302", R.string.consumption_recharge_title);
        NAMES.put("std_mk0303", R.string.class_dynamic_title);
        NAMES.put("std_mk0304", R.string.home_menu_std_mk0304);
        NAMES.put("std_mk0305", R.string.home_menu_std_mk0305);
        NAMES.put("std_mk0306", R.string.home_menu_std_mk0306);
        NAMES.put("std_mk0307", R.string.home_menu_std_mk0307);
        NAMES.put("std_mk0308", R.string.home_menu_std_mk0308);
        NAMES.put("std_mk0309", R.string.conduct_type);
        NAMES.put("std_mk0310", R.string.home_menu_std_mk0310);
        NAMES.put("std_mk0311", R.string.home_menu_std_mk0311);
        NAMES.put("std_mk0312", R.string.one_card_dynamic_title);
        NAMES.put("std_mk0313", R.string.function_book_borrow);
        NAMES.put("std_mk0401", R.string.home_menu_std_mk0401);
        NAMES.put("std_mk0402", R.string.home_menu_std_mk0402);
    }

    public static void switchActivity(String menuKey, Activity activity) {
        if (activity == null || menuKey == null) {
            return;
        }
        if (MENU_KEY_MORE.equals(menuKey)) {
            FunctionEditActivity.startActionForResult(activity, MainActivity.REQUEST_HOME_CHANGE_FUNCTION);
            return;
        }
        FunctionStarter starter = SCREENS.get(menuKey);
        if (starter != null) {
            starter.start(activity, menuKey);
        }
    }

    /** 快讯：打开该 menuKey 的消息列表 */
    public static void switchBreakNewsActivity(String menuKey, Activity activity) {
        CommonNoticeListActivity.startAction(activity, menuKey);
    }

    public static boolean currentVersionHasThisMenuKey(String menuKey) {
        return SCREENS.containsKey(menuKey);
    }

    public static boolean isCurrentVersionGroupMenuKey(String menuKey) {
        return GROUPS.contains(menuKey);
    }

    @DrawableRes
    public static int getImageRes(String menuKey) {
        return MENU_KEY_MORE.equals(menuKey) ? R.drawable.home_ic_function_more : R.drawable.home_ic_function;
    }

    @DrawableRes
    public static int getNoticeImageRes(String menuKey) {
        return R.drawable.home_ic_cmd_message;
    }

    @DrawableRes
    public static int getCmdMessageImageRes(String menuKey) {
        return R.drawable.home_ic_cmd_message;
    }

    @StringRes
    public static int getBreakNewsStringRes(String menuKey) {
        Integer res = NAMES.get(menuKey);
        return res == null ? R.string.cmd_message_list_title : res;
    }

    /** 透传消息的 action 不带 menuKey 时无从对应：消息的 menuKey 都在扩展信息里 */
    public static String getMenuKeyByAction(String msgAction) {
        return null;
    }

    /** 首页宫格：用户保存的常用功能（当前版本有的） */
    public static List<FunctionModel> getNormalFunctionChildren(FunctionAllInfo info) {
        return info == null ? new ArrayList<>() : info.getQuickAppMenu();
    }

    /**
     * 编辑页的常用功能：换成全部功能里的同一对象并标为已添加，分组里的加减状态与之一致
     */
    public static List<FunctionModel> getNormalFunctionChildrenUnified(FunctionAllInfo info) {
        List<FunctionModel> all = getAllFunctionChildren(info);
        List<FunctionModel> list = new ArrayList<>();
        for (FunctionModel quick : getNormalFunctionChildren(info)) {
            int i = all.indexOf(quick);
            FunctionModel model = i < 0 ? quick : all.get(i);
            model.setAdded(true);
            list.add(model);
        }
        return list;
    }

    /** 全部功能平铺：每个分组后跟它的下级功能 */
    public static List<FunctionModel> getAllFunctionChildren(FunctionAllInfo info) {
        List<FunctionModel> list = new ArrayList<>();
        if (info == null || info.getAllAppMenu() == null) {
            return list;
        }
        for (FunctionModel group : info.getAllAppMenu()) {
            list.add(group);
            if (group.getChildren() != null) {
                list.addAll(group.getChildren());
            }
        }
        return list;
    }

    /** 分组下当前版本有的功能 */
    public static List<FunctionModel> getFunctionChildMenu(String groupKey, List<FunctionModel> all) {
        List<FunctionModel> list = new ArrayList<>();
        for (FunctionModel model : all) {
            String key = model.getMenuKey();
            if (key != null && key.startsWith(groupKey) && !key.equals(groupKey)
                    && currentVersionHasThisMenuKey(key) && !list.contains(model)) {
                list.add(model);
            }
        }
        return list;
    }

    /** 保存用的 menuKey，逗号分隔，跳过占位项（type -1） */
    public static String getSaveMenukeys(List<FunctionModel> list) {
        List<String> keys = new ArrayList<>();
        for (FunctionModel model : list) {
            if (model != null && model.getType() != -1 && !TextUtils.isEmpty(model.getMenuKey())) {
                keys.add(model.getMenuKey());
            }
        }
        return TextUtils.join(",", keys);
    }

    /** 未读消息在不在宫格里的功能上：在则“更多”显示红点 */
    public static boolean getIsNeedShowMoreReadPoint(Context context, List<FunctionModel> shown) {
        for (Map.Entry<String, CmdLocalInfo> e : CatchManager.getCmdMessageExtLocalInfoMap(context).entrySet()) {
            FunctionModel model = new FunctionModel();
            model.setMenuKey(e.getKey());
            if (currentVersionHasThisMenuKey(e.getKey()) && !shown.contains(model)
                    && unReadCount(e.getValue()) > 0) {
                return true;
            }
        }
        return false;
    }

    public static int getUnReadMessageCount(Context context, FunctionModel model) {
        if (model == null || TextUtils.isEmpty(model.getMenuKey())) {
            return 0;
        }
        return unReadCount(CatchManager.getCmdMessageExtLocalInfo(context, model.getMenuKey()));
    }

    private static int unReadCount(CmdLocalInfo local) {
        int count = 0;
        if (local != null && local.getCmdExtInfoList() != null) {
            for (CmdExtInfo info : local.getCmdExtInfoList()) {
                if (!info.isRead()) {
                    count++;
                }
            }
        }
        return count;
    }

    public static boolean hasBindStudentAndGradeClass() {
        Student student = App.getCurrentStudent();
        return student != null && !TextUtils.isEmpty(student.getGradeClassId());
    }
}
