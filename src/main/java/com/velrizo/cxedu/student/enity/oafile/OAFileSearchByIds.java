/*
 * Holds the list of file URLs returned by a lookup by several ids; the list may be null.
 */
package com.velrizo.cxedu.student.enity.oafile;

import java.util.ArrayList;

/**
 * 按一组 id 查到的文件地址
 */
public class OAFileSearchByIds {
    private ArrayList<String> urls;

    public ArrayList<String> getUrls() {
        return urls;
    }
}
