/*
 * Accumulates converter factories, call adapter factories, application interceptors and a timeout,
 * then builds an OkHttpClient derived from RetrofitManager.rootClient and a Retrofit bound to
 * baseUrl. Every build call creates a new client and Retrofit, so settings added afterwards affect
 * only later builds.
 */
package com.wellanix.framework.net

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 收集解析器、转换器和拦截器，生成 OkHttp 客户端和 Retrofit 接口实例
 */
class RetrofitApiBuilder(private val baseUrl: String) {
    private val convertFactories = mutableListOf<Converter.Factory>()
    private val callAdapterFactories = mutableListOf<CallAdapter.Factory>()
    private val interceptors = mutableListOf<Interceptor>()

    /** 连接、读、写超时，单位秒 */
    private var time: Int = DEFAULT_TIME

    /** 添加解析器 */
    fun addConvertFactory(factory: Converter.Factory): RetrofitApiBuilder {
        convertFactories.add(factory)
        return this
    }

    /** 添加转换器 */
    fun addCallAdapterFactory(factory: CallAdapter.Factory): RetrofitApiBuilder {
        callAdapterFactories.add(factory)
        return this
    }

    /** 添加应用拦截器，按添加顺序执行（请求先经过先添加的拦截器） */
    fun addCustomInterceptor(interceptor: Interceptor): RetrofitApiBuilder {
        interceptors.add(interceptor)
        return this
    }

    /** 设置超时时间（秒），不大于 0 时使用默认值 */
    fun setTime(time: Int): RetrofitApiBuilder {
        // setTime(0) and setTime(-5) both give 15 seconds.
        this.time = if (time > 0) time else DEFAULT_TIME
        return this
    }

    fun buildClient(): OkHttpClient {
        // newBuilder keeps the root client's connection pool and dispatcher while this builder
        // changes the timeouts and adds interceptors.
        val builder = RetrofitManager.rootClient.newBuilder()
            .connectTimeout(time.toLong(), TimeUnit.SECONDS)
            .readTimeout(time.toLong(), TimeUnit.SECONDS)
            .writeTimeout(time.toLong(), TimeUnit.SECONDS)
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }

    fun buildRetrofit(): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildClient())
        // Retrofit tries factories in the order they were added, and the first that handles a type
        // is used.
        convertFactories.forEach { builder.addConverterFactory(it) }
        callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        return builder.build()
    }

    /**
     * Each call builds a new client and Retrofit before creating the service.
     */
    fun <T> build(service: Class<T>): T = buildRetrofit().create(service)

    companion object {
        const val DEFAULT_TIME = 15
    }
}
