/*
 * Stores app objects as encrypted JSON files in an app-private directory that never depends on
 * external storage. Every save goes through saveToFile, which serializes with Gson, encrypts, and
 * writes through StringFileUtil. Every read goes through getObjectFromFile, which reverses those
 * steps. Most data lives in the user-info folder; the login account has its own folder, and
 * command-message data sits in a per-user folder under the command folder. Map-valued caches are
 * updated by reading the whole map, changing one entry and writing the whole map back.
 */
package com.velrizo.cxedu.student.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.base.baseinterface.ISearchModel;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.LoginAccount;
import com.velrizo.cxedu.student.enity.MailInfo;
import com.velrizo.cxedu.student.enity.Setting;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.enity.UserSimpleInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdExtInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdLocalInfo;
import com.velrizo.cxedu.student.util.EncryptUtil;
import com.velrizo.cxedu.student.util.GsonUtil;
import com.velrizo.cxedu.student.util.StringFileUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地缓存管理
 */
public class CatchManager {
    /*************************************** 缓存文件名 **************************************/
    public static final String CATCH_USER_SETTING_FILE_NAME = "user.setting";

    /**
     * These are file names inside the cache folders. CATCH_USER_LOGIN_INFO goes in the login-info
     * folder, the command-message and tab-index names go in the command folder, and the rest go in
     * the user-info folder.
     */
    public static final String CATCH_USER_FILE_NAME = "user.info";

    public static final String CATCH_USER_LOGIN_INFO = "user.login.info";

    public static final String CATCH_CURRENT_CHOOSE_STUDENT_FILE_NAME = "user.current.student";

    public static final String CATCH_FUNCTION_FILE_NAME = "user.function";

    public static final String CATCH_MAIL_LIST_ALL = "user.mail.all";

    public static final String CATCH_MAIL_LIST_TEACHER = "user.mail.teacher";

    public static final String CATCH_MAIL_LIST_PARENT = "user.mail.parent";

    public static final String CATCH_SIMPLE_INFO = "user.mail.simple.info";

    public static final String CATCH_CMD_MESSAGE_EXTINFO = "user.cmd.meesage.extinfo";

    public static final String CATCH_USER_SEARCH_HISTORY = "user.search.history";

    public static final String CATCH_TAB_INDEX_OF_MENU_KEY = "tab.index.of.menu.key";
    /*************************************** 缓存文件 **************************************/

    /**
     * 保存用户信息
     *
     * @param context
     * @param user
     */
    public static void saveUserInfo(Context context, User user) {
        // A null user is ignored, so any user saved earlier stays on disk.
        if (user == null) {
            return;
        }
        saveToFile(context, user, CATCH_USER_FILE_NAME);
    }


    /**
     * Returns null when the file is missing, empty or cannot be parsed as a User.
     */
    public static User getUserInfo(Context context) {
        return (User) getObjectFromFile(context, CATCH_USER_FILE_NAME, User.class);
    }


    /**
     * 保存登录时用户的信息
     *
     * @param context
     * @param loginAccount
     */
    public static void saveUserLoginInfo(Context context, LoginAccount loginAccount) {
        if (loginAccount == null) {
            return;
        }
        // The login account is kept in its own folder. clean removes only the user-info folder, so
        // the saved account survives it.
        saveToFile(loginAccount, getCachePath(context, CacheManager.USER_LOGIN_INFO), CATCH_USER_LOGIN_INFO);
    }

    /**
     * 获取保存的用户信息
     *
     * @param context
     * @return
     */
    public static LoginAccount getUserLoginInfo(Context context) {
        return (LoginAccount) getObjectFromFile(getCachePath(context, CacheManager.USER_LOGIN_INFO), CATCH_USER_LOGIN_INFO, LoginAccount.class);
    }


    /**
     * 保存家长选择的家庭成员
     *
     * @param context
     * @param student
     */
    public static void saveCurrentChooseStudent(Context context, Student student) {
        // There is no null check here, but saveToFile drops null, so passing null keeps the
        // previously saved student.
        saveToFile(context, student, CATCH_CURRENT_CHOOSE_STUDENT_FILE_NAME);
    }


    public static Student getCurrentChooseStudent(Context context) {
        return  (Student) getObjectFromFile(context, CATCH_CURRENT_CHOOSE_STUDENT_FILE_NAME, Student.class);
    }


    /**
     * 保存用户功能列表
     *
     * @param context
     * @param functionAllInfo
     */
    public static void saveFunctionInfo(Context context, FunctionAllInfo functionAllInfo) {
        if (functionAllInfo == null) {
            return;
        }
        saveToFile(context, functionAllInfo, CATCH_FUNCTION_FILE_NAME);
    }

    public static FunctionAllInfo getFunctionInfo(Context context) {
        return (FunctionAllInfo) getObjectFromFile(context, CATCH_FUNCTION_FILE_NAME, FunctionAllInfo.class);
    }


    /**
     * 保存用户搜索历史
     *
     * @param context
     * @param searchModel
     */
    @SuppressLint("UseSparseArrays")
    public static void saveUserSearchHistory(Context context, ISearchModel searchModel, int type) {
        if (searchModel == null) {
            return;
        }
        // The model is appended to the end of the list for its type, with no duplicate check or
        // size limit, and then the whole map is rewritten.
        Map<Integer, List<ISearchModel>> searchModels = getUserSearchHistoryMap(context);
        if (searchModels == null) {
            searchModels = new HashMap<>();
        }
        List<ISearchModel> list = searchModels.get(type);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(searchModel);
        searchModels.put(type, list);
        saveToFile(context, searchModels, CATCH_USER_SEARCH_HISTORY);
    }


    public static Map<Integer, List<ISearchModel>> getUserSearchHistoryMap(Context context) {
        try {
            // The TypeToken asks Gson for Student lists, so saved entries come back as Student
            // objects. Gson converts the JSON object keys back to Integer. A failure is printed
            // and gives null.
            return (Map<Integer, List<ISearchModel>>) getObjectFromFile(context, CATCH_USER_SEARCH_HISTORY, new TypeToken<Map<Integer, List<Student>>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
       return null;
    }


    /**
     * Returns null both when there is no history file and when nothing was saved for this type.
     */
    public static List<ISearchModel> getUserSearchHistory(Context context, int type) {
        Map<Integer, List<ISearchModel>> searchModels = getUserSearchHistoryMap(context);
        if (searchModels == null) {
            return null;
        }
        return searchModels.get(type);
    }

    public static void saveSetting(Context context, Setting setting) {
        if (setting == null) {
            return;
        }
        saveToFile(context, setting, CATCH_USER_SETTING_FILE_NAME);
    }

    public static Setting getSetting(Context context) {
        return (Setting) getObjectFromFile(context, CATCH_USER_SETTING_FILE_NAME, Setting.class);
    }

    /**
     * 保存简版用户信息
     * @param context
     * @param id
     * @param userSimpleInfo
     */
    public static void saveSimpleInfo(Context context, String id, UserSimpleInfo userSimpleInfo){
        // A null or empty id is ignored. An existing id is overwritten with the new info.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, UserSimpleInfo> simpleInfoMap = getSimpleInfoMap(context);
        if (simpleInfoMap == null){
            simpleInfoMap = new HashMap<>();
        }
        simpleInfoMap.put(id, userSimpleInfo);

        saveToFile(context, simpleInfoMap, CATCH_SIMPLE_INFO);

    }

    public static Map<String, UserSimpleInfo> getSimpleInfoMap(Context context){
        return (Map<String, UserSimpleInfo>) getObjectFromFile(context, CATCH_SIMPLE_INFO, new TypeToken<Map<String, UserSimpleInfo>>() {}.getType());
    }

    /**
     * 获取简化信息
     * @param context
     * @param id
     * @return
     */
    public static UserSimpleInfo getSimpleInfo(Context context, String id){
        Map<String, UserSimpleInfo> simpleInfoMap = getSimpleInfoMap(context);
        if (simpleInfoMap != null){
            return simpleInfoMap.get(id);
        }
        return null;
    }

    /**
     * 保存cmd message的本地信息
     * @param context
     * @param msgAction
     * @param extInfo
     */
    public static void saveCmdMessageExtLocalInfo(Context context, String msgAction, CmdExtInfo extInfo){
        // cmd message 的缓存数据
        Map<String, CmdLocalInfo> cmdExtInfoMap = getCmdMessageExtLocalInfoMap(context);

        // 取得已有的缓存数据
        CmdLocalInfo oldLocalInfo = getCmdMessageExtLocalInfo(context, extInfo.getActionMenuKey());
        // This entry comes from a second file read, so it is a separate object from the one in
        // cmdExtInfoMap. The put below replaces the map's copy, which is how the changes reach
        // disk. A new entry takes its menu key and tab from this message. extInfo must not be
        // null.
        if (oldLocalInfo == null){
            oldLocalInfo = new CmdLocalInfo();
            oldLocalInfo.setMenuKey(extInfo.getActionMenuKey());
            oldLocalInfo.setTabIndex(extInfo.getMessageTab());
        }
        // 保存
        List<CmdExtInfo> extInfos = oldLocalInfo.getCmdExtInfoList();
        if (extInfos == null){
            oldLocalInfo.setCmdExtInfoList(new ArrayList<CmdExtInfo>());
            extInfos = oldLocalInfo.getCmdExtInfoList();
        }
        // The newest message is inserted at index 0, so the list stays newest first.
        extInfos.add(0, extInfo);
        oldLocalInfo.setUnReadCount(oldLocalInfo.getUnReadCount());
        // 存入类型
        oldLocalInfo.setMsgAction(msgAction);
        cmdExtInfoMap.put(extInfo.getActionMenuKey(), oldLocalInfo);
        // Records the tab-to-menu-key link in its own file. If the tab or key is empty, that step
        // does nothing, but the message map is still written.
        saveTabOfMenuKey(context, extInfo.getMessageTab(), extInfo.getActionMenuKey());
        saveToFile(cmdExtInfoMap, getCmdMessageCachePath(context), CATCH_CMD_MESSAGE_EXTINFO);
    }


   /**
     * 保存cmd message的本地信息
     * @param context
     * @param menuKey
     * @param extInfo
     */
    public static void saveCmdMessageExtLocalInfo(Context context, String menuKey,CmdLocalInfo extInfo){
        // Replaces the whole entry for menuKey with the given object, whereas the overload above
        // merges one message into the entry. An empty key is ignored.
        if (TextUtils.isEmpty(menuKey)) {
            return;
        }
        Map<String, CmdLocalInfo> cmdExtInfoMap = getCmdMessageExtLocalInfoMap(context);
        cmdExtInfoMap.put(menuKey, extInfo);
        saveToFile(cmdExtInfoMap, getCmdMessageCachePath(context), CATCH_CMD_MESSAGE_EXTINFO);

    }

    /**
     * 获取扩展信息
     * @param context
     * @return
     */
    public static Map<String, CmdLocalInfo> getCmdMessageExtLocalInfoMap(Context context){
        Map<String, CmdLocalInfo> cmdExtInfoMap = (Map<String, CmdLocalInfo>) getObjectFromFile(
                getCmdMessageCachePath(context),
                CATCH_CMD_MESSAGE_EXTINFO, new TypeToken<Map<String, CmdLocalInfo>>() {}.getType());
        // Never returns null: a missing or unreadable file gives an empty map, so callers can call
        // put and get directly.
        if (cmdExtInfoMap == null) {
            cmdExtInfoMap = new HashMap<>();
        }
        return cmdExtInfoMap;
    }


    public static CmdLocalInfo getCmdMessageExtLocalInfo(Context context, String menuKey){
        return getCmdMessageExtLocalInfoMap(context).get(menuKey);
    }

    /**
     * 保存功能入口所在Tab标签与menuKey关系
     * @param context
     * @param tabIndex tab标签索引
     * @param menuKey menukey
     */
    public static void saveTabOfMenuKey(Context context, String tabIndex, String menuKey){
        if (TextUtils.isEmpty(tabIndex) || TextUtils.isEmpty(menuKey)) {
            return;
        }
        Map<String, List<String> > indexOfMenuKeyMap = getTabIndexOfMenuKeyMap(context);

        // Maps each tab index to the menu keys on that tab. For example, tab "1" holding ["a"]
        // becomes ["a","b"] when "b" is added. Adding "a" again returns without writing anything.
        List<String> menuKeyList = indexOfMenuKeyMap.get(tabIndex);
        if (menuKeyList == null){
            menuKeyList = new ArrayList<>();
        } else {
            // 不需要重复添加
            if (menuKeyList.contains(menuKey)) {
                return;
            }
        }

        menuKeyList.add(menuKey);
        indexOfMenuKeyMap.put(tabIndex, menuKeyList);

        saveToFile(indexOfMenuKeyMap, getCmdMessageCachePath(context), CATCH_TAB_INDEX_OF_MENU_KEY);
    }

    /**
     * 移除功能入口所在Tab标签关系, 主要是清理功能列表的缓存
     * @param context
     * @param tabIndex
     * @param menuKey
     */
    public static void removeTabOfMenukKey(Context context, String tabIndex, String menuKey){
        // Always writes the file back. An unknown tabIndex gets an empty list stored under it.
        // Removing a key that is not there leaves the list as it was but still rewrites the file.
        Map<String, List<String> > indexOfMenuKeyMap = getTabIndexOfMenuKeyMap(context);

        List<String> menuKeyList = indexOfMenuKeyMap.get(tabIndex);
        if (menuKeyList == null){
            menuKeyList = new ArrayList<>();
        } else {
            if (menuKeyList.contains(menuKey)) {
                menuKeyList.remove(menuKey);
            }
        }

        indexOfMenuKeyMap.put(tabIndex, menuKeyList);

        saveToFile(indexOfMenuKeyMap, getCmdMessageCachePath(context), CATCH_TAB_INDEX_OF_MENU_KEY);
    }


    /**
     * Returns null when the tab has no entry.
     */
    public static List<String> getTabIndexOfMenuKeyList(Context context, String tabIndex){
        return getTabIndexOfMenuKeyMap(context).get(tabIndex);
    }

    @NonNull
    public static Map<String, List<String>> getTabIndexOfMenuKeyMap(Context context) {
        Map<String, List<String> > indexOfMenuKeyMap = (Map<String, List<String>>) getObjectFromFile(
                getCmdMessageCachePath(context),
                CATCH_TAB_INDEX_OF_MENU_KEY, new TypeToken<Map<String, List<String>>>(){}.getType());

        if (indexOfMenuKeyMap == null) {
            indexOfMenuKeyMap = new HashMap<>();
        }
        return indexOfMenuKeyMap;
    }


    /**
     * 保存用户的邮件列表
     * @param context
     * @param mailInfoList
     */
    @Deprecated
    public static void saveAllMailList(Context context, List<MailInfo> mailInfoList) {
        // A null or empty list is not written, so the list cached earlier stays in place.
        if (mailInfoList == null || mailInfoList.size() == 0) {
            return;
        }
        saveToFile(context, mailInfoList, CATCH_MAIL_LIST_ALL);
    }

    /**
     * 获取用户的邮件列表
     * @param context
     * @return
     */
    @Deprecated
    public static List<MailInfo> getAllMailList(Context context) {
        List<MailInfo> mailInfoList = (List<MailInfo>) getObjectFromFile(context, CATCH_MAIL_LIST_ALL, new TypeToken<List<MailInfo>>() {}.getType());

        return mailInfoList;

    }
    /**
     * 保存用户的老师邮件列表
     * @param context
     * @param mailInfoList
     */
    public static void saveTeacherMailList(Context context, List<MailInfo> mailInfoList) {
        // As with the full list, an empty input leaves the earlier teacher list in place.
        if (mailInfoList == null || mailInfoList.size() == 0) {
            return;
        }
        saveToFile(context, mailInfoList, CATCH_MAIL_LIST_TEACHER);
    }

    /**
     * 获取用户的老师邮件列表
     * @param context
     * @return
     */
    public static List<MailInfo> getTeacherMailList(Context context) {

        List<MailInfo> mailInfoList = (List<MailInfo>) getObjectFromFile(context, CATCH_MAIL_LIST_TEACHER, new TypeToken<List<MailInfo>>() {}.getType());

        return mailInfoList;

    }

    /**
     * 保存用户的家长邮件列表信息
     * @param context
     * @param mailInfoList
     */
    public static void saveParentMailList(Context context, List<MailInfo> mailInfoList, String userId) {
        // Lists are kept per user id in one map. Saving replaces the list for that id and leaves
        // other ids untouched. An empty list or an empty id is ignored.
        if (mailInfoList == null || mailInfoList.size() == 0 || TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, List<MailInfo>> allParentMail = getParentAllMail(context);
        if (allParentMail == null) {
            allParentMail = new HashMap<>();
        }
        allParentMail.put(userId, mailInfoList);
        saveToFile(context, allParentMail, CATCH_MAIL_LIST_PARENT);
    }

    public static Map<String, List<MailInfo> > getParentAllMail(Context context){
        Map<String, List<MailInfo>> allParentMail = null;
        try {
            allParentMail = (Map<String, List<MailInfo>>) getObjectFromFile(context, CATCH_MAIL_LIST_PARENT, new TypeToken<Map<String, List<MailInfo>>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }

        return allParentMail;
    }

    public static List<MailInfo> getParentMailListById(Context context,String userId){
        Map<String, List<MailInfo>> allParentMail = getParentAllMail(context);
        if (allParentMail != null) {
            return allParentMail.get(userId);
        }
        return null;
    }

    /*************************************** 通用缓存区 **************************************/

    private static void saveToFile(Context context, Object object, String filePath) {
        // filePath is passed on as the file name inside the user-info folder.
        saveToFile(object, getUserInfoCachePath(context), filePath);
    }



    private static void saveToFile(Object saveObject, String path, String filePath) {
        if (saveObject == null) {
            return;
        }
        // Serializes, then encrypts, then writes; getObjectFromFile undoes these steps in reverse,
        // so the two must change together. A null object is skipped, and any existing file is left
        // as it was.
        String json = EncryptUtil.getEncryptString(GsonUtil.toJson(saveObject));
        StringFileUtil.saveString(path, filePath, json);
    }

    /**
     * 清理文件数据
     *
     * @param context
     * @param cleanFile
     */
    public static void cleanFile(Context context, String cleanFile) {
        // Overwrites the named file in the user-info folder with an empty string rather than
        // deleting it.
        StringFileUtil.saveString(getUserInfoCachePath(context), cleanFile, "");
    }

    public static void clearUserInfo(Context context) {
        String path = getUserInfoCachePath(context);
        // Deletes the user-info folder tree, including the folder itself. The login-info and
        // command-message folders lie outside it and are kept.
        CacheManager.deleteFolderFile(path, true);
    }

    private static Object getObjectFromFile(Context context, String strKey, Type type) {
        return getObjectFromFile(getUserInfoCachePath(context), strKey, type);
    }

    private static Object getObjectFromFile(String path, String strKey, Type type) {
        // An empty decrypted string counts as no data and returns null without calling Gson. A
        // parse failure is printed and also returns null.
        String jsonString = StringFileUtil.getString(path, strKey);
        String jsonV2 = EncryptUtil.getDecryptString(jsonString);
        if (!TextUtils.isEmpty(jsonV2)) {
            Object o = null;
            try {
                o = GsonUtil.getObjectFromJson(jsonV2, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return o;
        }
        return null;
    }

    /**
     * 获取cmdmessage 本地信息路径
     * @param context
     * @return
     */
    private static String getCmdMessageCachePath(Context context){
        // 每个用户使用独立的缓存文件夹
        if (App.getCurrentUser() != null) {
            // Each logged-in user gets a subfolder named by user id under the command folder. With
            // no current user, the shared command folder is used. Only the command folder itself
            // is created here.
            return getCachePath(context, CacheManager.CMD_MESSAGE) + App.getCurrentUser().getUserId() + "/";
        }

        return getCachePath(context, CacheManager.CMD_MESSAGE);
    }



    private static String getUserInfoCachePath(Context context) {
        return getCachePath(context, CacheManager.USER_INFO);
    }


    private static String getCachePath(Context context, String cachePath) {
        // Context.getDir returns an internal app-private directory and creates it if needed. The
        // suffix folder is then created with mkdirs on first use.
        String filePathString = context.getDir("",Context.MODE_APPEND).getAbsolutePath()+cachePath;
        File saveFile = new File(filePathString);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        return filePathString;
    }

    /**
     * Both CacheManager logout helpers call this, and it clears only the user-info folder.
     */
    public static void clean(Context context){
        clearUserInfo(context);
    }
}
