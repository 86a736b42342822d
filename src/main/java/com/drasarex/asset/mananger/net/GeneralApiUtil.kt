/*
 * Sends several backend calls: recording history, adding or removing a collect entry, fetching a
 * staff record, uploading a file and loading ad settings. Every call except the upload follows the
 * same sequence. It builds a key from the lifecycle, endpoint and parameter names, and stops if a
 * live request is already stored under that key in NetManager.disposableMap. Otherwise it shows a
 * loading dialog registered in NetManager.dialogMap, runs the request on the io scheduler and
 * parses the body into Request with Gson there. Results, toasts and dialog dismissal then happen
 * on the main thread. The upload builds a multipart body and its own progress dialog with no
 * duplicate check, and getAdSetting can answer from a CacheHelper before, or instead of, the
 * network.
 */
package com.drasarex.asset.mananger.net

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.netErrorMessage
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toUrlEncode
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.bean.AdvertiseGroupBean
import com.drasarex.asset.bean.CollectData
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.bean.UpLoadImgResult
import com.drasarex.asset.utils.CacheHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * The only field is adCacheHelper; all duplicate-request and dialog bookkeeping lives in
 * NetManager's shared maps, so calls from different screens meet in the same maps and are told
 * apart only by the lifecycle part of their key.
 */
object GeneralApiUtil {

    /**
     * Posts a history record and discards the parsed reply, because onRequestResult below is an
     * empty lambda. The caller only ever sees the toast on failure, and LoadingType.NONE is the
     * dialog type asked for.
     */
    fun addHistory(
        lifecycle: Lifecycle,
        goodsId: String,
        solesn: String?,
        staffStyle: String
    ) {
        var params = mutableMapOf<String, String>()
        params["goods_id"] = goodsId
        params["staff_style"] = staffStyle

        // A null solesn is sent as an empty value, so the three keys are always present and the
        // duplicate key built below has the same shape on every call.
        params["solesn"] = solesn ?: ""

        val onRequestResult: (String, Request<Any>, Boolean) -> Unit = { _, _, _ -> }
        val headers = mutableMapOf<String, String>()
        val type = RequestType.STOP_LATER
        // Request and String have different simple names, so this is false and the map step always
        // takes the Gson branch with observableType.
        val isRawBean = Request::class.java.simpleName == String::class.java.simpleName
        val observableType = object : TypeToken<Request<Any>>() {}.type
        val endUrl = "api/history/addHistory"
        val api = endUrl.joinNetUrl()
        val dialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // mutableMapOf keeps insertion order, so the key is the lifecycle's string form, then
        // "&api/history/addHistory&goods_id_staff_style_solesn". Two calls from the same lifecycle
        // with different parameter values therefore count as duplicates.
        val disposableKey = "$lifecycle&$endUrl&${params.keys.joinToString(separator = "_") {
            it
        }}"

        // Same key: STOP_LATER drops the new request, STOP_BEFORE cancels the running one
        var isDispose = false
        when (type) {
            RequestType.STOP_LATER -> {
                // The map holds only a WeakReference, so an entry whose Disposable was
                // garbage-collected reads as null and is treated as no running request.
                val disposableNow = (NetManager.disposableMap[disposableKey] as? WeakReference<Disposable>)?.get()
                if (disposableNow != null && !disposableNow.isDisposed) {
                    ("请求网络：过滤重复请求($disposableKey)").loge()
                    // Returning here comes before the dialog and the subscription, so a dropped
                    // call shows nothing and never reaches onRequestResult.
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposableNow = (NetManager.disposableMap[disposableKey] as? WeakReference<Disposable>)?.get()
                if (disposableNow != null && !disposableNow.isDisposed) {
                    ("请求网络：取消未完成请求,开始新的请求($disposableKey)").loge()
                    disposableNow.dispose()
                    isDispose = true
                }
            }
            else -> {
            }
        }
        dialog?.let {
            // After a running request was cancelled, its dialog may still be on screen; the new
            // one is registered and shown only when that earlier dialog is not showing, so two do
            // not stack.
            if (RequestType.STOP_BEFORE == type && isDispose) {
                val loadingDialogNow = (NetManager.dialogMap[disposableKey] as? WeakReference<Dialog>)?.get()
                if (!LoadingDialogUtil.isShowing(loadingDialogNow)) {
                    NetManager.dialogMap[disposableKey] = WeakReference(it)
                    LoadingDialogUtil.showDialog(it)
                }
            } else {
                NetManager.dialogMap[disposableKey] = WeakReference(it)
                LoadingDialogUtil.showDialog(it)
            }
        }
        // Runs both as the completion action and at the end of the error handler, so the dialog is
        // dismissed whichever way the stream ends.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(dialog)
        }
        val disposable = whenMethod(Method.POST, api, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map {
                // This map sits before observeOn, so Gson parsing happens on the io thread. The
                // pair keeps the raw body next to the parsed Request for onRequestResult's first
                // argument.
                if (!isRawBean) it to GsonUtils.fromJson<Request<Any>>(it, observableType)
                else it to (it as Request<Any>)
            }
            .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycle)
            .subscribe({ pair ->
                onRequestResult(pair.first, pair.second, false)
            }, { e ->
                e.message.loge()
                e.printStackTrace()
                // HttpException gets the service message, while IOException and NoNetworkException
                // get the network message. Anything else shows its own message; a null message
                // becomes the text "null" through string concatenation.
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                message.toast()
                onComplete.run()
            }, onComplete)
        // The Disposable is stored only after subscribe returns. The next call with the same key
        // finds it here until it is disposed or collected.
        if (RequestType.NO_PROCESSING != type) {
            NetManager.disposableMap[disposableKey] = WeakReference(disposable)
        }
    }

    fun collect(
        lifecycle: Lifecycle,
        solesn: String,
        collectId: String,
        type: String,
        isCollect: Boolean,
        onResult: (Boolean, String?) -> Unit
    ) {
        // isCollect picks both the endpoint and the parameters. Adding sends staff_style and
        // solesn, while removing sends only collect_id, so the collectId argument is unused when
        // adding and solesn and type are unused when removing.
        var api = if (isCollect) {
            "api/user/addCollect"
        } else {
            "api/user/delCollect"
        }
        var params = if (isCollect) {
            mutableMapOf(
                "staff_style" to type,
                "solesn" to solesn
            )
        } else {
            mutableMapOf(
                "collect_id" to collectId
            )
        }
        // The server msg is toasted whether or not the call succeeded. onResult receives isCollect
        // and the returned collect_id only inside result.success's block, and collect_id may be
        // null.
        val onRequestResult: (String, Request<CollectData>, Boolean) -> Unit = { _, result, _ ->
            result.msg?.toast()
            result.success {
                onResult.invoke(isCollect, result.data?.collect_id)
            }
        }
        val headers = mutableMapOf<String, String>()
        val requestType = RequestType.STOP_LATER
        val isRawBean = Request::class.java.simpleName == String::class.java.simpleName
        val observableType = object : TypeToken<Request<CollectData>>() {}.type
        val url = api.joinNetUrl()
        val dialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // The key uses the raw endpoint, so an add and a remove from the same lifecycle get
        // different keys and do not block each other; two adds in flight do.
        val disposableKey = "$lifecycle&$api&${params.keys.joinToString(separator = "_") {
            it
        }}"

        // Same key: STOP_LATER drops the new request, STOP_BEFORE cancels the running one
        var isDispose = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposableNow = (NetManager.disposableMap[disposableKey] as? WeakReference<Disposable>)?.get()
                if (disposableNow != null && !disposableNow.isDisposed) {
                    ("请求网络：过滤重复请求($disposableKey)").loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposableNow = (NetManager.disposableMap[disposableKey] as? WeakReference<Disposable>)?.get()
                if (disposableNow != null && !disposableNow.isDisposed) {
                    ("请求网络：取消未完成请求,开始新的请求($disposableKey)").loge()
                    disposableNow.dispose()
                    isDispose = true
                }
            }
            else -> {
            }
        }
        dialog?.let {
            if (RequestType.STOP_BEFORE == requestType && isDispose) {
                val loadingDialogNow = (NetManager.dialogMap[disposableKey] as? WeakReference<Dialog>)?.get()
                if (!LoadingDialogUtil.isShowing(loadingDialogNow)) {
                    NetManager.dialogMap[disposableKey] = WeakReference(it)
                    LoadingDialogUtil.showDialog(it)
                }
            } else {
                NetManager.dialogMap[disposableKey] = WeakReference(it)
                LoadingDialogUtil.showDialog(it)
            }
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(dialog)
        }
        val disposable = whenMethod(Method.POST, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isRawBean) it to GsonUtils.fromJson<Request<CollectData>>(it, observableType)
                else it to (it as Request<CollectData>)
            }
            .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycle)
            .subscribe({ pair ->
                onRequestResult(pair.first, pair.second, false)
            }, { e ->
                e.message.loge()
                e.printStackTrace()
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                message.toast()
                onComplete.run()
            }, onComplete)
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[disposableKey] = WeakReference(disposable)
        }
    }

    /**
     * Fetches a staff record with a GET and no parameters. loadingType lets the caller pick the
     * dialog and defaults to GENERAL.
     */
    fun getRandomService(
        lifecycle: Lifecycle,
        loadingType: LoadingType = LoadingType.GENERAL,
        onresult: ((StaffData) -> Unit),
    ) {
        // onresult gets whatever value result.dispose hands its block; an error reply parsed by
        // Gson produces no callback here, and a transport failure ends in the toast instead.
        val onRequestResult: (String, Request<StaffData>, Boolean) -> Unit = { _, result, _ ->
            result.dispose {
                onresult.invoke(it)
            }
        }
        val headers = mutableMapOf<String, String>()
        val params = mutableMapOf<String, String>()
        val type = RequestType.STOP_LATER
        val isRawBean = Request::class.java.simpleName == String::class.java.simpleName
        val observableType = object : TypeToken<Request<StaffData>>() {}.type
        val endUrl = "api/getStaffs"
        val api = endUrl.joinNetUrl()
        val dialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // params is empty, so joinToString yields "" and the key is the lifecycle's string form
        // followed by "&api/getStaffs&".
        val disposableKey = "$lifecycle&$endUrl&${params.keys.joinToString(separator = "_") {
            it
        }}"

        // Same key: STOP_LATER drops the new request, STOP_BEFORE cancels the running one
        var isDispose = false
        when (type) {
            RequestType.STOP_LATER -> {
                val disposableNow = (NetManager.disposableMap[disposableKey] as? WeakReference<Disposable>)?.get()
                if (disposableNow != null && !disposableNow.isDisposed) {
                    ("请求网络：过滤重复请求($disposableKey)").loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposableNow = (NetManager.disposableMap[disposableKey] as? WeakReference<Disposable>)?.get()
                if (disposableNow != null && !disposableNow.isDisposed) {
                    ("请求网络：取消未完成请求,开始新的请求($disposableKey)").loge()
                    disposableNow.dispose()
                    isDispose = true
                }
            }
            else -> {
            }
        }
        dialog?.let {
            if (RequestType.STOP_BEFORE == type && isDispose) {
                val loadingDialogNow = (NetManager.dialogMap[disposableKey] as? WeakReference<Dialog>)?.get()
                if (!LoadingDialogUtil.isShowing(loadingDialogNow)) {
                    NetManager.dialogMap[disposableKey] = WeakReference(it)
                    LoadingDialogUtil.showDialog(it)
                }
            } else {
                NetManager.dialogMap[disposableKey] = WeakReference(it)
                LoadingDialogUtil.showDialog(it)
            }
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(dialog)
        }
        val disposable = whenMethod(Method.GET, api, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isRawBean) it to GsonUtils.fromJson<Request<StaffData>>(it, observableType)
                else it to (it as Request<StaffData>)
            }
            .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycle)
            .subscribe({ pair ->
                onRequestResult(pair.first, pair.second, false)
            }, { e ->
                e.message.loge()
                e.printStackTrace()
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                message.toast()
                onComplete.run()
            }, onComplete)
        if (RequestType.NO_PROCESSING != type) {
            NetManager.disposableMap[disposableKey] = WeakReference(disposable)
        }
    }

    /**
     * Uploads one file as multipart field "mypic". There is no duplicate-request key here, so
     * repeated calls each start their own upload and progress dialog.
     */
    fun uploadFile(
        file: File, context: Context, lifecycleOwner: LifecycleOwner, onResult: (UpLoadImgResult) -> Unit
    ) {
        val params: Map<String, Any> = mapOf("mypic" to file)
        val consumer = Consumer<Request<UpLoadImgResult>> {
            it.dispose {
                onResult.invoke(it)
            }
        }
        val onPostEnd = Action { }
        val isRawBean: Boolean = Request::class.java.simpleName == String::class.java.simpleName
        val sampleObjectClass0 = object : TypeToken<Request<UpLoadImgResult>>() {
        }.type
        // The progress dialog comes from the caller's context and is shown before the request is
        // built. It is dismissed in both the error and the completion handler below.
        val mCPD = LoadingDialogUtil.initCPD(context)
        mCPD?.setMessage("加载中...")
        mCPD?.show()
        val endUrl = "api/uploadFile"
        // Join prefix and path with exactly one "/" between them
        val api = if (NetManager.prefix.isEmpty()) {
            if (endUrl.startsWith("/")) endUrl.substring(1) else endUrl
        } else {
            // endUrl has no leading slash, so an empty prefix gives "api/uploadFile". A prefix
            // ending in "/" gets "api/uploadFile" appended, and any other prefix gets
            // "/api/uploadFile" appended.
            NetManager.prefix + if (NetManager.prefix.endsWith("/")) {
                if (endUrl.startsWith("/")) endUrl.substring(1) else endUrl
            } else if (!endUrl.startsWith("/")) {
                "/$endUrl"
            } else {
                endUrl
            }
        }
        // Each map entry becomes one form part. File values carry their name encoded by
        // toUrlEncode as the filename, and other values would be sent as their toString text.
        val units = params.map { (key, value) ->
            if (value is File) {
                // The file is wrapped with OkHttp's RequestBody.create, with the media type parsed
                // from "multipart/form-data".
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), (value as? File)!!)
                MultipartBody.Part.createFormData(
                    key.toByteArray().toString(Charsets.UTF_8), value.name.toUrlEncode(), requestFile
                )
            } else {
                MultipartBody.Part.createFormData(key.toByteArray().toString(Charsets.UTF_8), value.toString())
            }
        }
        // The upload goes through downNetManager with setTime(30) rather than whenMethod, so the
        // body reaches map as postFile returns it.
        NetManager.downNetManager.setTime(30).build(BaseAPI::class.java).postFile(api, units)
            .subscribeOn(Schedulers.io())
            .let {
                // isRawBean is false here as well, so the body is always parsed with Gson into
                // Request<UpLoadImgResult> on the io thread.
                if (!isRawBean) {
                    it.map { body -> GsonUtils.fromJson<Request<UpLoadImgResult>>(body, sampleObjectClass0) }
                } else {
                    it.map { body -> body as Request<UpLoadImgResult> }
                }
            }
            .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycleOwner)
            .subscribe(
                consumer,
                Consumer<Throwable> {
                    // On failure a message is shown and onResult is not called. The progress
                    // dialog is dismissed.
                    it.printStackTrace()
                    netErrorMessage(it).toast()
                    mCPD?.dismiss()
                    onPostEnd.run()
                },
                Action {
                    mCPD?.dismiss()
                    onPostEnd.run()
                }
            )
    }

    /**
     * Created on first access and shared by every getAdSetting call, so the cache persists between
     * calls under the name "AdSetting".
     */
    private val adCacheHelper by lazy {
        CacheHelper("AdSetting")
    }

    /**
     * 获取广告配置
     */
    fun getAdSetting(
        lifecycle: Lifecycle,
        isUseCache: Boolean = false,
        useCacheType: UseCacheType = UseCacheType.ONLY_CACHE,
        onResult: ((AdvertiseGroupBean) -> Unit)
    ) {

        // Used for both cached and network replies. onResult and setCache run only inside
        // result.dispose's block, and isCache is passed on so setCache knows where the result came
        // from.
        fun onRequestResult(
            body: String,
            result: Request<AdvertiseGroupBean>,
            isCache: Boolean
        ) {
            result.dispose {
                onResult.invoke(it)
                adCacheHelper.setCache(result, isCache)
            }
        }

        // A loading dialog (GENERAL) appears only when the cache is in use but empty, because
        // there is nothing to show yet. A cached answer or a request made without the cache loads
        // silently.
        val loadingType = if (isUseCache) {
            when (adCacheHelper.getCache().isNullOrEmpty()) {
                true -> {
                    LoadingType.GENERAL
                }
                else -> {
                    LoadingType.NONE
                }
            }
        } else {
            LoadingType.NONE
        }
        // With the default isUseCache = false this is "", so the cache is never read and the call
        // goes straight to the network.
        val resultCacheDataBean = if (isUseCache) adCacheHelper.getCache() else ""
        val headers = mutableMapOf<String, String>()
        val params2 = mutableMapOf<String, String>()
        val type = RequestType.STOP_LATER

        val isRawBean = Request::class.java.simpleName == String::class.java.simpleName

        val observableType = object : TypeToken<Request<AdvertiseGroupBean>>() {}.type

        if (!resultCacheDataBean.isNullOrBlank()) {
            // A cached string that fails to parse gives null, and the call then continues to the
            // network as if there were no cache.
            val result = try {
                if (isRawBean) resultCacheDataBean as? Request<AdvertiseGroupBean> else GsonUtils.fromJson<Request<AdvertiseGroupBean>>(
                    resultCacheDataBean, observableType
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            result?.let {
                "请求网络使用了缓存数据".loge()
                // Answers the caller at once from the cache, with isCache = true.
                onRequestResult(
                    resultCacheDataBean,
                    it,
                    true
                )
                // With ONLY_CACHE a valid cached answer ends the call. Any other UseCacheType
                // continues to the network, so onResult may run twice, first with the cached and
                // then with the fresh result.
                if (useCacheType == UseCacheType.ONLY_CACHE) {
                    return
                }
            }
        }

        val endUrl = "api/getAdSetting"
        val api = endUrl.joinNetUrl()
        val dialog = LoadingDialogUtil.getLoadingDialog(loadingType)

        // params2 is empty, so the key is the lifecycle's string form followed by
        // "&api/getAdSetting&". A second call while the first is still running is dropped, even
        // after the cache has already answered it.
        val disposableKey = "$lifecycle&$endUrl&${params2.keys.joinToString(separator = "_") {
            it
        }}"

        // Same key: STOP_LATER drops the new request, STOP_BEFORE cancels the running one
        var isDispose = false
        when (type) {
            RequestType.STOP_LATER -> {
                val disposableNow = (NetManager.disposableMap[disposableKey] as? WeakReference<Disposable>)?.get()
                if (disposableNow != null && !disposableNow.isDisposed) {
                    ("请求网络：过滤重复请求($disposableKey)").loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposableNow = (NetManager.disposableMap[disposableKey] as? WeakReference<Disposable>)?.get()
                if (disposableNow != null && !disposableNow.isDisposed) {
                    ("请求网络：取消未完成请求,开始新的请求($disposableKey)").loge()
                    disposableNow.dispose()
                    isDispose = true
                }
            }
            else -> {
            }
        }
        dialog?.let {
            if (RequestType.STOP_BEFORE == type && isDispose) {
                val loadingDialogNow = (NetManager.dialogMap[disposableKey] as? WeakReference<Dialog>)?.get()
                if (!LoadingDialogUtil.isShowing(loadingDialogNow)) {
                    NetManager.dialogMap[disposableKey] = WeakReference(it)
                    LoadingDialogUtil.showDialog(it)
                }
            } else {
                NetManager.dialogMap[disposableKey] = WeakReference(it)
                LoadingDialogUtil.showDialog(it)
            }
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(dialog)
        }
        // A network success goes through onRequestResult with isCache = false, which also passes
        // the fresh result to setCache for later calls with isUseCache.
        val disposable = whenMethod(Method.GET, api, params2, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isRawBean) it to GsonUtils.fromJson<Request<AdvertiseGroupBean>>(it, observableType)
                else it to (it as Request<AdvertiseGroupBean>)
            }
            .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycle)
            .subscribe({ pair ->
                onRequestResult(pair.first, pair.second, false)
            }, { e ->
                e.message.loge()
                e.printStackTrace()
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                message.toast()
                onComplete.run()
            }, onComplete)
        if (RequestType.NO_PROCESSING != type) {
            NetManager.disposableMap[disposableKey] = WeakReference(disposable)
        }
    }
}
