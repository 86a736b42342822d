/*
 * Contract that maps a resource url, given a context, to its local cache path.
 */
package yz.drasarex.kit.interfaces

import android.content.Context

interface CacheResourcesEngine {
    /**
     * 获取资源 缓存路径
     */
    fun onCachePath(context: Context,url:String):String
}
