/*
 * Tells local file paths from web addresses by their http or https prefix; a null path counts as
 * not local.
 */
package com.velrizo.cxedu.student.util;

/**
 * 文件相关
 */
public class FileUtil {

    /**
     * 是否本地文件路径（不是 http/https 网络地址）
     */
    public static boolean isLocal(String path) {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://");
    }
}
