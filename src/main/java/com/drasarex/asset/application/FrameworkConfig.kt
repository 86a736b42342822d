/*
 * Sets up app-wide services once at startup, given the Application: the app name and log switch, a
 * crash handler, image-loading defaults and two network client recipes. The crash handler and the
 * two Retrofit builder lambdas are handed to framework objects, which call them later. The lambdas
 * run only when NetManager invokes them. So each one reads NetManager.baseUrl at that moment, and
 * a later change to baseUrl is picked up.
 */
package com.drasarex.asset.application

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.wellanix.framework.glide.ImgManager
import com.wellanix.framework.net.HttpInfoCatchInterceptor
import com.wellanix.framework.net.HttpInfoCatchListener
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RetrofitApiBuilder
import com.wellanix.framework.net.RetrofitManager
import com.wellanix.framework.net.interceptor.CacheInterceptor
import com.wellanix.framework.util.Config
import com.wellanix.framework.util.toast
import com.umeng.umcrash.UMCrash
import com.drasarex.asset.R
import com.drasarex.asset.cockroach.Cockroach
import com.drasarex.asset.cockroach.CrashActivity
import com.drasarex.asset.cockroach.ExceptionHandler
import com.drasarex.asset.cockroach.SaveCrashLogUtils
import com.drasarex.asset.mananger.net.interceptor.EncryptInterceptor
import com.drasarex.asset.mananger.net.interceptor.FormatInterceptor
import com.drasarex.asset.mananger.net.interceptor.HeadInfoInterceptor
import com.drasarex.asset.mananger.net.interceptor.SignInterceptor
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.AppConfig
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object FrameworkConfig {
    fun initConfig(application: Application) {
        Config.APP_NAME = "yzAsset"
        LogUtils.getConfig().setLogSwitch(AppConfig.isShowLog)
        // Both callbacks run the same steps. They print the trace, then open CrashActivity only
        // when AppConfig.isShowCrash is set. They save a crash log under the application context,
        // show a toast and send a custom log to UMCrash.
        Cockroach.install(application, object : ExceptionHandler() {
            override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable) {
                throwable.printStackTrace()
                if (AppConfig.isShowCrash) {
                    CrashActivity::class.java.route()
                }
                SaveCrashLogUtils.saveCrashLog(application, throwable)
                toast("糟糕，网络异常")
                // A throwable with a null message is reported with an empty string, so the call
                // always gets a non-null text.
                UMCrash.generateCustomLog(throwable, throwable.message ?: "")
            }

            override fun onBandageExceptionHappened(throwable: Throwable) {
                throwable.printStackTrace()
                if (AppConfig.isShowCrash) {
                    CrashActivity::class.java.route()
                }
                SaveCrashLogUtils.saveCrashLog(application, throwable)
                toast("糟糕，网络异常")
                UMCrash.generateCustomLog(throwable, throwable.message ?: "")
            }
        })
        ImgManager.IMGURL = AppConfig.imgUrl
        // The error image and the placeholder share one drawable, so a failed load looks the same
        // as one still pending.
        ImgManager.ERROR = R.drawable.icon_seat
        ImgManager.PLACEHOLDER = R.drawable.icon_seat
        //请求网络配置
        NetManager.baseUrl = AppConfig.netUrl
        NetManager.prefix = ""
        // The interceptors are added in this order. The main client gets header, sign, cache,
        // capture, format and encrypt steps.
        NetManager.api = {
            RetrofitManager.createRetrofitBuilder(NetManager.baseUrl)
                    .addConvertFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCustomInterceptor(HeadInfoInterceptor())
                    .addCustomInterceptor(SignInterceptor())
                    .addCustomInterceptor(CacheInterceptor())
                    .addCustomInterceptor(run {
                        val interceptor = HttpInfoCatchInterceptor()
                        interceptor.catchEnabled = true
                        // Every captured exchange is logged through logOut, request body included.
                        interceptor.setHttpInfoCatchListener { it.logOut() }
                        interceptor
                    })
                    .addCustomInterceptor(FormatInterceptor())
                    .addCustomInterceptor(EncryptInterceptor())
        }
        // This builder leaves out SignInterceptor and CacheInterceptor. Its capture logs without
        // the request body.
        NetManager.downApi = {
            RetrofitManager.createRetrofitBuilder(NetManager.baseUrl)
                    .addConvertFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCustomInterceptor(HeadInfoInterceptor())
                    .addCustomInterceptor(run {
                        val interceptor = HttpInfoCatchInterceptor()
                        interceptor.catchEnabled = true
                        interceptor.setHttpInfoCatchListener { it.logOutNoRequestBody() }
                        interceptor
                    })
                    .addCustomInterceptor(FormatInterceptor())
                    .addCustomInterceptor(EncryptInterceptor())
        }
    }
}
