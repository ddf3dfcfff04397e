/*
 * Returns the absolute path of a download folder in the app cache directory, creating it when
 * absent; MyApp.sAppContext must already be set.
 */
package com.quatenor.consulting.update;

import com.quatenor.consulting.MyApp;

import java.io.File;

public class FileUtils {

    /**
     * 下载目录：应用缓存目录下的download（FileProvider的cache-path可访问）
     */
    public static String getDownloadCacheRoot() {
        File dir = new File(MyApp.sAppContext.getCacheDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
