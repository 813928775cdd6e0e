/*
 * Holds one UI constant: a folding limit of eight functions.
 */
package com.velrizo.cxedu.student.util;

public class UiConfig {


    /**
     * 功能最多的折叠数字
     */
    public final static int FUNCTION_MAX_NUMBER = 8;

}
