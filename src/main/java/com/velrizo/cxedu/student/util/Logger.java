/*
 * Each method body is empty, so calls here log nothing and return at once.
 */
package com.velrizo.cxedu.student.util;

/**
 * 日志工具类
 *
 */

public class Logger {


    private static final int LOG_LENGTH = 5000;

    public static void e(Object target, String object) {
    }

    public static void e(String tag, String object) {
    }


    public static void printMethod(Object target) {
    }
}
