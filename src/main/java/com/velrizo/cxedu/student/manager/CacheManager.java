/*
 * Works out where the app keeps media and cache files, and measures or empties those folders. It
 * uses external app storage when that is mounted and internal storage otherwise. getCachePath
 * builds and creates the per-type folders that the picture, video, audio and document getters
 * return. The clean helpers empty folders either one level deep or recursively. getTotalCacheSize
 * adds up file lengths through getFolderSize and turns the total into text with getFormatSize. The
 * two logout helpers hand the private user files to CatchManager, then clear the preferences and
 * the App's current user and student.
 */
package com.velrizo.cxedu.student.manager;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.util.PreferencesHelper;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /*************************************** 缓存文件夹 **************************************/
    public static final String VIDEOS = "/videos/";

    public static final String PICS = "/pictures/";

    public static final String AUDIOS = "/audios/";

    public static final String DOCUMENTS = "/documents/";

    /**
     * CatchManager uses these three suffixes under its own private directory, not under the
     * external one.
     */
    public static final String CMD_MESSAGE = "/cmdmessage/";

    public static final String USER_INFO = "/userinfo/";

    public static final String USER_LOGIN_INFO = "/userlogininfo/";

    /**
     * 获取所有缓存
     * @param context
     * @return
     */
    public static String getTotalCacheSize(Context context) {
        // When storage is mounted, only the external cache and files folders are counted;
        // otherwise only the internal ones. The two sets are never added together.
        long cacheSize = 0;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize = getFolderSize(context.getExternalCacheDir()) + getFolderSize(context.getExternalFilesDir(null));
            } else {
                cacheSize = getFolderSize(context.getCacheDir()) + getFolderSize(context.getFilesDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string, rather than "0.0B", marks a failed measurement.
            return "";
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除app内部存储
     *
     * @param context
     */
    public static void cleanFiles(Context context) {
        deleteFileByDirectory(context.getFilesDir());
    }

    /**
     * 清除app 缓存
     *
     * @param context
     */
    public static void cleanInternalCache(Context context) {
        deleteFileByDirectory(context.getCacheDir());
    }

    /**
     * 清除保存的本地用户数据
     * @param context
     */
    public static void cleanSharedPreference(Context context) {
        // Removes the files inside shared_prefs under the app's data directory, one level deep.
        deleteFileByDirectory(new File(context.getApplicationInfo().dataDir + "/shared_prefs"));
    }


    /**
     * 外部存储空间中文件
     *
     * @param context
     */
    public static void cleanExternalFile(Context context, String type) {
        // A null type means the root external files folder. Its contents are removed recursively,
        // but the folder itself is kept because deleteThisPath is false.
        File externalFile = context.getExternalFilesDir(type);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && externalFile != null) {
            deleteFolderFile(externalFile.getAbsolutePath(), false);
        }
    }

    /**
     * 外部存储空间中的缓存目录
     *
     * @param context
     */
    public static void cleanExternalCache(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && cacheDir != null) {
            deleteFolderFile(cacheDir.getAbsolutePath(), false);
        }
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删。
     *
     * @param filePath
     */
    public static void cleanCustomCache(String filePath) {
        deleteFileByDirectory(new File(filePath));
    }

    /**
     * Deletes a directory tree depth-first. It returns false and stops at the first child that
     * cannot be deleted, leaving the rest in place. It returns true only when dir itself is
     * finally removed.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * 删除文件夹中的文件
     * @param dir
     */
    private static void deleteFileByDirectory(File dir) {
        // Only direct children are deleted, and File.delete fails on folders that still have
        // content, so nested non-empty folders remain. A null, missing or non-directory argument
        // is ignored.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
    }

    /**
     * 删除文件夹中的文件
     * @param filePath
     * @param deleteThisPath
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Recurses into every subfolder and deletes files along the way. With deleteThisPath true,
        // each folder that is empty after its children are handled is removed too, so a whole tree
        // goes bottom-up. An exception is printed and ends only the call it happened in.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 如果下面还有文件
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), deleteThisPath);
                    }
                } else {
                    file.delete();
                }
                if (deleteThisPath) {
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取文件夹的大小
     * 
     * @param file
     * @return
     */
    private static long getFolderSize(File file) {
        // A null or unreadable folder makes listFiles return null or throw. The catch then returns
        // the total so far, so a missing external cache counts as 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size += getFolderSize(fileList[i]);

                } else {
                    size += fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     * 
     * @param size
     * @return
     */
    private static String getFormatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit whose value is under 1,
        // rounding half-up to two decimals. For example, 1536 bytes gives kiloByte 1.5 and
        // "1.50K". 500 bytes stays in the first branch and, because size is a double, prints
        // "500.0B".
        double kiloByte = size / 1024;

        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }

    /**
     * 获取文件大小
     * 
     * @param file
     * @return
     * @throws Exception
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }


    /**
     * 获取缓存文件路径
     *
     * @param context
     * @param cachePath
     * @return
     */
    public static String getCachePath(Context context, String cachePath) {
        // Creates the folder on first use. For example, PICS gives the external files path +
        // "/pictures/".
        String filePathString;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePathString = context.getExternalFilesDir(null).getAbsolutePath() + cachePath;
        } else {
            filePathString = context.getApplicationContext().getFilesDir().getAbsolutePath() + cachePath;
        }

        File saveFile = new File(filePathString);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        return filePathString;
    }



    /**
     * @param context
     * @return 图片缓存文件夹路径
     */
    public static String getPicCachePath(Context context) {
        return getCachePath(context, PICS);
    }

    /**
     * @param context
     * @return 视频缓存文件夹路径
     */
    public static String getVideoCachePath(Context context) {
        return getCachePath(context, VIDEOS);
    }

    /**
     * @param context
     * @return 音频缓存文件夹路径
     */
    public static String getAudioCachePath(Context context) {
        return getCachePath(context, AUDIOS);
    }

    /**
     * @param context
     * @return 文件缓存文件夹路径
     */
    public static String getDocumentCachePath(Context context) {
        return getCachePath(context, DOCUMENTS);
    }


     /**
     * 删除app 中缓存的数据
     *
     * @param context
     */
    public static void cleanAppCache(Context context) {

        // getDocumentCachePath creates the documents folder, if it is missing, before its contents
        // are deleted. The external files root is cleared afterwards, and when storage is mounted
        // that root also holds the other media folders.
        deleteFolderFile(getDocumentCachePath(context), false);

        cleanExternalCache(context);
        cleanExternalFile(context, null);
    }


    /**
     * Removes files and preferences first, then drops the in-memory user and student. The body is
     * the same as clear below.
     */
    public static void clearWithLoginOut(Context context){
        CatchManager.clean(context);

        PreferencesHelper.clear();

        App.refreshCurrentStudent(null);
        App.refreshUser(null);
    }

    public static void clear(Context context){
        CatchManager.clean(context);

        PreferencesHelper.clear();

        App.refreshCurrentStudent(null);
        App.refreshUser(null);
    }

}
