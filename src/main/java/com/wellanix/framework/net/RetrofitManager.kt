package com.wellanix.framework.net

import okhttp3.OkHttpClient

/**
 * Retrofit 构建入口
 */
object RetrofitManager {

    /**
     * 所有客户端都由它 newBuilder() 得到，共用连接池和线程池
     */
    internal val rootClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * @param baseUrl 接口的基础地址，相对地址按它解析
     */
    fun createRetrofitBuilder(baseUrl: String): RetrofitApiBuilder = RetrofitApiBuilder(baseUrl)
}
