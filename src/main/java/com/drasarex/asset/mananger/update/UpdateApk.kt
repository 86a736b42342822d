/*
 * Checks the update server for a newer build of this app, then offers either to install an APK
 * already downloaded or to download one, verifying its MD5 before it is installed. getNewApkInfo
 * sends a GET through the client from getUpdateClient and parses the JSON into
 * Request<ApkInfoBean>. needUpdateApk then compares version codes and hands off to
 * showInstallDialog or showUpdateDialog. showUpdateDialog stores the expected hash in the
 * companion's tempMd5, which downloadApk reads, so it must run before a download for the check to
 * use the current hash. The single instance comes from getInstance, which switches both prompts to
 * popup mode.
 */
package com.drasarex.asset.mananger.update

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.BaseApplication
import com.wellanix.framework.activity.BaseActivity
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.HttpInfoCatchInterceptor
import com.wellanix.framework.net.HttpInfoCatchListener
import com.wellanix.framework.net.HttpInfoEntity
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RetrofitManager
import com.wellanix.framework.net.download.downloadFile
import com.wellanix.framework.net.interceptor.CacheInterceptor
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.notification.SimpleNotificationBuilder
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.utils.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.Random
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The constructor is private, so instances come only from getInstance or instance.
 */
class UpdateApk private constructor() {
    /**
     * Chooses ApkInstallPopup over an AlertDialog in showInstallDialog. It defaults to false, but
     * getInstance sets it to true.
     */
    private var installPopup = false
    /**
     * Chooses ApkUpPopup over an AlertDialog in showUpdateDialog. It defaults to false, but
     * getInstance sets it to true.
     */
    private var upPopup = false


    /**
     * 设置更新弹窗显示类型
     * @param popup Boolean true:PopupWindow false:AlertDialog
     */
    fun isShowUpPopup(popup: Boolean) {
        upPopup = popup
    }

    /**
     * 设置安装弹窗显示类型
     * @param popup Boolean true:PopupWindow false:AlertDialog
     */
    fun isShowInstallPopup(popup: Boolean) {
        installPopup = popup
    }

    /**
     * 获取更新服务Client
     * @return BaseAPI
     */
    private fun getUpdateClient(): BaseAPI {
        //请求信息截取器
        val intercepter = HttpInfoCatchInterceptor()
        // With catching enabled, each request and response captured by the interceptor is passed
        // to the listener and logged.
        intercepter.isCatchEnabled = true
        intercepter.setHttpInfoCatchListener(object : HttpInfoCatchListener {
            override fun onInfoCaught(entity: HttpInfoEntity) {
                entity.logOut()
            }
        })
        // The scalars converter yields the raw response body as a String, which getNewApkInfo
        // parses with Gson itself using an explicit TypeToken.
        return RetrofitManager.createRetrofitBuilder(AppConfig.upDataPath)
            //添加解析器
            .addConvertFactory(ScalarsConverterFactory.create())
            //添加转换器
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            //添加缓存
            .addCustomInterceptor(CacheInterceptor())
            //添加网络拦截器
            .addCustomInterceptor(intercepter)
            .build(BaseAPI::class.java)
    }

    /**
     * 获取更新版本信息
     * @param activity BaseActivity
     * @param tag Apk渠道名称
     * @param isLoading Boolean 是否显示dialog
     * @param isReturn 是否需要执行公共的适配 true:不适配  false:适配
     * @param compiler Function1<[@kotlin.ParameterName] ApkInfoBean, Unit>?
     */
    fun getNewApkInfo(
        activity: BaseActivity,
        tag: String,
        isLoading: Boolean = false,
        isReturn: Boolean = true,
        needUpdate: ((Boolean) -> Unit)? = null,
        compiler: ((bean: ApkInfoBean) -> Unit)? = null,
    ) {
        // These become the query parameters: the app's own package name, the channel tag, and
        // ordering by internal_version.
        val map = mutableMapOf<String, String>()
        map["name"] = activity.packageName
        map["channel"] = tag
        map["order_by"] = "internal_version"
        val loadingType = if (isLoading) LoadingType.GENERAL else LoadingType.NONE
        val api = getUpdateClient()
        // If data is null, nothing happens and needUpdate is never invoked. When compiler is
        // given, it runs first, and with the default isReturn=true the version check and dialogs
        // are skipped.
        val onResult: (String, Request<ApkInfoBean>, Boolean) -> Unit = onResult@{ str, requestData, cache ->
            val bean = requestData.data
            bean?.apply {
                if (compiler != null) {
                    compiler(this)
                    if (isReturn) {
                        return@onResult
                    }
                }
                if (this@UpdateApk.needUpdateApk(bean)) {
                    needUpdate?.invoke(true)
                    val builder = StringBuilder()
                    // If external storage is unavailable, this returns silently after
                    // needUpdate(true) has already been reported.
                    val dirPath = BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                        ?: return@onResult
                    // For example, name "app", channel "prod", version "1.2" and internal_version
                    // "12" give <downloads>/app_prod_1.2_12.apk.
                    val path = builder.append(dirPath).append("/").append(bean.name).append("_").append(bean.channel)
                        .append("_").append(bean.version).append("_").append(bean.internal_version).append(".apk").toString()
                    val file = File(path)
                    // A file already on disk is reused only when its MD5 equals the server's,
                    // ignoring case; otherwise the code falls through to a fresh download.
                    if (file.exists() && bean.md5.equals(EncryptUtils.encryptMD5File2String(file), true)) {
                        showInstallDialog(file, bean)
                    } else {
                        // Removes every file in the download folder whose name starts with
                        // bean.name, including older versions and a mismatched file at this same
                        // path, before offering the download.
                        if (file.parentFile.exists()) {
                            val listFiles: Array<File> = file.parentFile.listFiles { _, name -> name.startsWith(bean.name) }
                            for (listFile in listFiles) {
                                listFile.delete()
                            }
                        }
                        showUpdateDialog(file, bean)
                    }
                    return@onResult
                } else {
                    needUpdate?.invoke(false)
                    return@onResult
                }
            }
        }
        val lifecycle = activity.lifecycle
        val type = object : TypeToken<Request<ApkInfoBean>>() {}.type
        val url = "api/packages/latest"
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // The key uses the lifecycle's string form, the URL and only the map's keys, not their
        // values. For example, it becomes "<lifecycle>&api/packages/latest&name_channel_order_by",
        // so calls from one activity with different channels share a key.
        val key = "$lifecycle&$url&" + map.keys.joinToString("_")
        // 同一请求未完成时不再重复发起
        val running = NetManager.disposableMap[key]?.get()
        // A still-live subscription under the same key makes this call a no-op, without showing a
        // dialog or sending a request.
        if (running != null && !running.isDisposed) {
            loge("请求网络：过滤重复请求($key)")
            return
        }
        if (loadingDialog != null) {
            // The dialog is registered under the same key as the subscription.
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // The request and the Gson parse run on the io scheduler. The pair of raw body and parsed
        // object is delivered on the main thread.
        val observable = whenMethod(Method.GET, url, map, 0, LinkedHashMap<String, String>(), api)
            .subscribeOn(Schedulers.io())
            .map { it to GsonUtils.fromJson<Request<ApkInfoBean>>(it, type) }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // Passed as the completion action and also run from the error handler, so the loading
        // dialog is dismissed on both paths.
        val onFinish = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        // bindingLifecycle ties the subscription to the activity's lifecycle.
        val disposable = observable.bindingLifecycle(lifecycle).subscribe(
            { onResult(it.first, it.second, false) },
            { e ->
                // 失败时只记录日志，不提示
                loge(e.message)
                e.printStackTrace()
                onFinish.run()
            },
            onFinish
        )
        // The disposable is stored after subscribing so that later calls with the same key see it
        // and are filtered out.
        NetManager.disposableMap[key] = WeakReference(disposable)
    }

    /**
     * 是否需要更新Apk
     * @param apkInfoBean ApkInfoBean
     * @return Boolean true:更新 false:不更新
     */
    fun needUpdateApk(apkInfoBean: ApkInfoBean): Boolean {
        val currentCode = BaseApplication.getApplicationVersionCode()
        // toInt throws NumberFormatException if internal_version is not numeric. With a current
        // code of 11, "12" returns true, while "11" or lower returns false.
        val newCode = apkInfoBean.internal_version.toInt()
        return currentCode < newCode
    }

    /**
     * 显示安装的弹窗
     * @param file File 文件
     * @param apkInfoBean ApkInfoBean 服务器的请求参数
     */
    fun showInstallDialog(file: File, apkInfoBean: ApkInfoBean) {
        // Both variants attach to whichever activity is on top at the moment of the call.
        if (installPopup) {
            ApkInstallPopup(ActivityUtils.getTopActivity()).showPopupWindow(apkInfoBean, file)
        } else {
            AlertDialog.Builder(ActivityUtils.getTopActivity(), R.style.BDAlertDialog)
                .setTitle("发现新版本")
                .setCancelable(apkInfoBean.method == 1)
                .setMessage("已下载最新版本，请点击安装吧")
                .setNegativeButton("取消", null)
                .setPositiveButton("立即安装") { dialog, which -> AppUtils.installApp(file) }
                .show()
        }
    }

    /**
     * 显示更新的弹窗
     *
     * @param file File 文件
     * @param apkInfoBean ApkInfoBean 服务器的请求参数
     */
    fun showUpdateDialog(file: File, apkInfoBean: ApkInfoBean) {
        // Records the expected hash for downloadApk. Calling downloadApk without going through
        // here leaves the previously stored value in use.
        tempMd5 = apkInfoBean.md5
        if (upPopup) {
            ApkUpPopup(ActivityUtils.getTopActivity()).showPopupWindow(apkInfoBean, file)
        } else {
            val builder = StringBuilder()
            builder.append("新版本：" + apkInfoBean.version)
            builder.appendLine()
            builder.append("更新包大小：")
            builder.append(getApkSize(apkInfoBean.size))
            builder.appendLine()
            builder.appendLine()
            builder.append(apkInfoBean.log)
            builder.appendLine()
            AlertDialog.Builder(ActivityUtils.getTopActivity(), R.style.BDAlertDialog)
                .setTitle("发现新版本")
                .setCancelable(apkInfoBean.method == 1)
                .setMessage(builder.toString())
                .setNegativeButton("取消", null)
                .setPositiveButton("下载更新") { dialog, which ->
                    downloadApk(file, apkInfoBean.url)
                }
                .show()
        }
    }

    /**
     * Converts bytes to megabytes. For example, 5242880 / 1048576 gives "5.00 MB", formatted with
     * the default locale.
     */
    private fun getApkSize(size: Long) = String.format("%.2f MB", size / (1024.0f * 1024))

    /**
     * 下载Apk
     *
     * @param file 下载到文件
     * @param url String 下载连接
     * @param isInstallApp Boolean 下载完毕后是否直接安装
     * @param onDownload 下载进度 当前下载量,总下载量
     */
    fun downloadApk(
        file: File,
        url: String,
        isShowNotify: Boolean = true,
        isInstallApp: Boolean = true,
        onDownload: ((currentDownload: Long, fileSize: Long) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ) {
        // A random id in 0..65535 identifies this download's notification, so every update below
        // replaces the same entry.
        val notifyId = Random().nextInt(65536)
        val tempNotify: SimpleNotificationBuilder? = if (isShowNotify) {
            val notifyBuilder = SimpleNotificationBuilder(
                BaseApplication.getAppContext(),
                R.drawable.icon_small_logo,
                "正在更新(0%)",
                ""
            )
            // The hash is copied into the notification extras when the download starts, and the
            // completion check reads this copy.
            notifyBuilder.extras.putString("md5", tempMd5)
            notifyBuilder
                .setTicker("")
                .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getAppContext().resources, R.drawable.icon_download))
                .configureNotificationAsDefault()
                .setProgress(100, 0, false)
                .setAutoCancel(false)
                .setContentIntent(
                    PendingIntent.getActivity(
                        BaseApplication.getAppContext(),
                        0,
                        Intent(BaseApplication.getAppContext(), ActivityUtils.getTopActivity().javaClass),
                        0
                    )
                )
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .send(notifyId)
            notifyBuilder
        } else null

        // Holds the last percentage sent, so the notification is re-sent only when the integer
        // percent changes.
        var tempProcess = -1
        // Relative paths are resolved against the update server's base URL. "https" URLs also
        // match the "http" prefix and are kept as they are.
        val finalUrl = if (!url.startsWith("http", true)) AppConfig.upDataPath + url else url
        finalUrl.downloadFile(file,
            onDownload = { currentDownload, fileSize ->
                tempNotify?.apply {
                    if (isShowNotify) {
                        // For example, 512 of 2048 bytes gives (512*100)/2048 = 25.
                        val process = ((currentDownload * 100) / fileSize).toInt()
                        if (tempProcess == process) return@apply
                        tempProcess = process
                        setContentTitle("正在更新($process%)")
                            .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getAppContext().resources, R.drawable.icon_download))
                            .setProgress(100, process, false)
                            .send(notifyId)
                    }
                }
                onDownload?.invoke(currentDownload, fileSize)
            },
            onComplete = {
                onComplete?.invoke()
                val checkPass = (tempNotify?.extras?.getString("md5") ?: tempMd5).equals(EncryptUtils.encryptMD5File2String(file), true)
                if (isShowNotify && tempNotify != null && checkPass) {
                    // On a matching hash, tapping the notification launches the system install
                    // intent once (FLAG_ONE_SHOT), and the notification then clears itself.
                    tempNotify.setContentTitle("更新完成")
                        .setContentText("下载完成，点击安装")
                        .setTicker("下载完成，点击安装")
                        .setProgress(100, 100, false)
                        .setCustomPendingIntent(
                            PendingIntent.getActivity(
                                Utils.getApp(), -1, IntentUtils.getInstallAppIntent(file), PendingIntent.FLAG_ONE_SHOT
                            )
                        )
                        .setAutoCancel(true)
                        .send(notifyId)
                } else if (isShowNotify && tempNotify != null && !checkPass) {
                    // On a mismatch, only the title changes to the failure text; the progress bar
                    // stays as it was last set.
                    tempNotify.setContentTitle("更新失败")
                        .setAutoCancel(true)
                        .send(notifyId)
                }
                if (isInstallApp && checkPass) {
                    AppUtils.installApp(file)
                }
            },
        )
    }

    companion object {
        private var updateApk: UpdateApk? = null
        private var tempMd5 = ""
        /**
         * On first use, this creates the instance and switches both prompts to popup mode. Later
         * calls return the same object.
         */
        fun getInstance(): UpdateApk {
            if (updateApk == null) {
                updateApk = UpdateApk()
                updateApk?.isShowUpPopup(true)
                updateApk?.isShowInstallPopup(true)
            }
            return updateApk!!
        }

        /**
         * The getter is exposed to Java as instance(), and in Kotlin it reads the same instance as
         * getInstance.
         */
        @get:JvmName("instance")
        val instance: UpdateApk get() = getInstance()
    }
}
