/*
 * A lazily created singleton that answers cache-path queries for a URL. It asks ImageCacheUtils
 * for the cached file for that URL, then returns its absolute path, or an empty string when there
 * is none.
 */
package yz.drasarex.kit.util;

import android.content.Context;

import java.io.File;

import yz.drasarex.kit.interfaces.CacheResourcesEngine;
import yz.drasarex.kit.util.ImageCacheUtils;

public class GlideCacheEngine implements CacheResourcesEngine {

    private static final int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

    @Override
    public String onCachePath(Context context, String url) {
        File file = ImageCacheUtils.getCacheFileTo4x(context, url); // Glide 缓存的图片为文件名，获取到文件的缓存路径;
        // Callers receive an empty string, never null, when no cached file is found.
        return file != null ? file.getAbsolutePath() : "";
    }

    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // replacing an instance another thread just created.
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}
