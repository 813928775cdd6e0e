// Stand-in for the Hyphenate IM SDK's PathUtil: folders for chat files on this device.
package com.hyphenate.util;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private File root = new File(System.getProperty("java.io.tmpdir"), "im");

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** Called by EMClient.init with the app's files folder. */
    public void initDirs(File base) {
        root = new File(base, "im");
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVideoPath() {
        return dir("video");
    }

    public File getFilePath() {
        return dir("file");
    }

    private File dir(String name) {
        File f = new File(root, name);
        f.mkdirs();
        return f;
    }
}
