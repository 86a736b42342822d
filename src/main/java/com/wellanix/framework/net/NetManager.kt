/*
 * The companion holds global settings, and each NetManager wraps a factory that creates a fresh
 * RetrofitApiBuilder on every build. netManager and downNetManager return a new wrapper on each
 * access, so setTime never carries over to a later access. sendRequest uses the two
 * ConcurrentHashMap registries to spot duplicate requests and to reuse their loading dialogs.
 */
package com.wellanix.framework.net

import android.app.Dialog
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 网络配置：[baseUrl]、[prefix]、生成接口的 [api]/[downApi]，以及正在进行的请求和加载框。
 *
 * 一个 NetManager 实例包着一个 builder 工厂，可以先 [setTime] 再 [build]：
 * `NetManager.downNetManager.setTime(30).build(BaseAPI::class.java)`
 */
class NetManager(private val builder: () -> RetrofitApiBuilder) {
    /**
     * Per-wrapper timeout override; only values above 0 reach the builder.
     */
    private var time = 0

    /** 本次生成的客户端的超时时间（秒），0 表示使用 builder 的设置 */
    fun setTime(time: Int): NetManager {
        this.time = time
        return this
    }

    fun <T> build(service: Class<T>): T {
        // The factory runs here, so a default builder reads baseUrl at build time, not when the
        // wrapper was made.
        val retrofitBuilder = builder()
        if (time > 0) {
            retrofitBuilder.setTime(time)
        }
        return retrofitBuilder.build(service)
    }

    companion object {
        /** 接口基础地址，以 "/" 结尾 */
        var baseUrl: String = ""

        /** 接口路径前缀，见 joinNetUrl */
        var prefix: String = ""

        /** 普通请求的 builder，每次生成接口时调用，因此读取的是当时的 [baseUrl] */
        var api: () -> RetrofitApiBuilder = { defaultBuilder() }

        /** 上传、下载用的 builder */
        var downApi: () -> RetrofitApiBuilder = { defaultBuilder() }

        /** 正在进行的请求，key 为 "生命周期&地址&参数名" */
        val disposableMap: MutableMap<String, WeakReference<Disposable>> = ConcurrentHashMap()

        /** 请求对应的加载框，key 同 [disposableMap] */
        val dialogMap: MutableMap<String, WeakReference<Dialog>> = ConcurrentHashMap()

        /** 由 [api] 生成接口 */
        val netManager: NetManager
            get() = NetManager { api() }

        /** 由 [downApi] 生成接口 */
        val downNetManager: NetManager
            get() = NetManager { downApi() }

        /**
         * The scalars converter lets BaseAPI return raw String bodies, and the RxJava2 adapter
         * lets it return Observables.
         */
        private fun defaultBuilder(): RetrofitApiBuilder =
            RetrofitManager.createRetrofitBuilder(baseUrl)
                .addConvertFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }
}
