package com.wellanix.framework.net

/**
 * 缓存数据的使用方式
 */
enum class UseCacheType {
    /** 有缓存时只使用缓存，不再请求网络 */
    ONLY_CACHE,

    /** 先回调缓存，再请求网络刷新 */
    CACHE_NET
}
