/*
 * get, post and request capture the reified result type as a Gson TypeToken and delegate to
 * sendRequest. sendRequest may first replay cached text. It then de-duplicates on a key of
 * lifecycle, URL and parameter names through NetManager.disposableMap, shows a loading dialog
 * tracked in NetManager.dialogMap, and runs whenMethod on the io scheduler. Mapping happens off
 * the main thread and delivery on it. Errors go to onError or a toast, and the dialog is dismissed
 * and onEnd run on completion or on error.
 */
package com.wellanix.framework.net

import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.HttpException

/**
 * GET 请求，结果解析为 [T]（T 为 String 时不解析）后在主线程交给 [onResult]
 * （响应原文, 结果, 是否来自缓存）。
 *
 * @param cacheData 缓存的响应原文，不为空时先以它回调一次（isCache = true）；
 *                  [useCacheType] 为 ONLY_CACHE 时不再请求网络
 * @param onError 不为 null 时代替默认的 toast 提示
 */
inline fun <reified T> get(
    url: String,
    params: Map<String, Any?> = mutableMapOf(),
    loadingType: LoadingType = LoadingType.GENERAL,
    requestType: RequestType = RequestType.STOP_LATER,
    lifecycle: Lifecycle? = null,
    cacheData: String? = null,
    useCacheType: UseCacheType = UseCacheType.ONLY_CACHE,
    headers: Map<String, String> = LinkedHashMap(),
    api: BaseAPI? = null,
    noinline onStart: (() -> Unit)? = null,
    noinline onError: ((Throwable) -> Unit)? = null,
    noinline onEnd: (() -> Unit)? = null,
    noinline onResult: (String, T, Boolean) -> Unit
) {
    // Matches by simple class name only; the flag and the full generic type from the anonymous
    // TypeToken go to both mappers.
    val isString = T::class.java.simpleName == "String"
    val token = object : TypeToken<T>() {}.type
    sendRequest(
        Method.GET, url, params, loadingType, requestType, lifecycle, cacheData, useCacheType, headers, api,
        GetRequestMapper4<T, Any>(isString, token), GetRequestMapper8<T, Any>(isString, token),
        onStart, onError, onEnd
    ) { body, result, isCache -> onResult(body, result as T, isCache) }
}

/**
 * POST 请求（表单字段），参数和回调同 [get]
 */
inline fun <reified T> post(
    url: String,
    params: Map<String, Any?> = mutableMapOf(),
    loadingType: LoadingType = LoadingType.GENERAL,
    requestType: RequestType = RequestType.STOP_LATER,
    lifecycle: Lifecycle? = null,
    cacheData: String? = null,
    useCacheType: UseCacheType = UseCacheType.ONLY_CACHE,
    headers: Map<String, String> = LinkedHashMap(),
    api: BaseAPI? = null,
    noinline onStart: (() -> Unit)? = null,
    noinline onError: ((Throwable) -> Unit)? = null,
    noinline onEnd: (() -> Unit)? = null,
    noinline onResult: (String, T, Boolean) -> Unit
) {
    val isString = T::class.java.simpleName == "String"
    val token = object : TypeToken<T>() {}.type
    sendRequest(
        Method.POST, url, params, loadingType, requestType, lifecycle, cacheData, useCacheType, headers, api,
        PostRequestMapper4<T, Any>(isString, token), PostRequestMapper8<T, Any>(isString, token),
        onStart, onError, onEnd
    ) { body, result, isCache -> onResult(body, result as T, isCache) }
}

/**
 * 请求后以 [callback]（code, msg, result）回调，不弹出错误提示：
 * 成功时 code 为 [REQUEST_SUCCESS]、msg 为 ""；失败时 code 为 [REQUEST_FAILURE]、
 * msg 为错误提示、result 为 null
 */
inline fun <reified T> request(
    url: String,
    params: Map<String, Any?> = mutableMapOf(),
    method: Method = Method.GET,
    loadingType: LoadingType = LoadingType.GENERAL,
    requestType: RequestType = RequestType.STOP_LATER,
    lifecycle: Lifecycle? = null,
    headers: Map<String, String> = LinkedHashMap(),
    api: BaseAPI? = null,
    noinline callback: (code: Int, msg: String, result: T?) -> Unit
) {
    val isString = T::class.java.simpleName == "String"
    val token = object : TypeToken<T>() {}.type
    // No cache mapper is passed, so sendRequest skips the cache branch. Failures become
    // REQUEST_FAILURE with netErrorMessage text instead of a toast.
    sendRequest(
        method, url, params, loadingType, requestType, lifecycle, null, UseCacheType.ONLY_CACHE, headers, api,
        RequestObservableMapper<T, Any>(isString, token), null,
        null, { e -> callback(REQUEST_FAILURE, netErrorMessage(e), null) }, null
    ) { _, result, _ -> callback(REQUEST_SUCCESS, "", result) }
}

/**
 * Result codes passed to request's callback.
 */
const val REQUEST_SUCCESS = 0
const val REQUEST_FAILURE = -1

/**
 * 请求失败时给用户看的提示
 */
fun netErrorMessage(e: Throwable): String = when (e) {
    is HttpException -> "服务暂不可用"
    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
    else -> e.message + ""
}

/**
 * [get]/[post]/[request] 的实现：相同 key（生命周期&地址&参数名）的请求按 [requestType]
 * 过滤或取消，显示加载框，请求、解析并在主线程回调
 *
 * @return 发起的请求；被过滤或只用了缓存时为 null
 */
@PublishedApi
internal fun <T> sendRequest(
    method: Method,
    url: String,
    params: Map<String, Any?>,
    loadingType: LoadingType,
    requestType: RequestType,
    lifecycle: Lifecycle?,
    cacheData: String?,
    useCacheType: UseCacheType,
    headers: Map<String, String>,
    api: BaseAPI?,
    mapper: Function<String, Pair<String, T?>>,
    cacheMapper: Function<String, Pair<String, T?>>?,
    onStart: (() -> Unit)?,
    onError: ((Throwable) -> Unit)?,
    onEnd: (() -> Unit)?,
    onResult: (String, T?, Boolean) -> Unit
): Disposable? {
    // Cache replay runs before duplicate filtering. A blank cache, a parse that throws, or a null
    // parsed result falls through to the network.
    if (!cacheData.isNullOrBlank() && cacheMapper != null) {
        val cached = try {
            cacheMapper.apply(cacheData)
        } catch (e: Exception) {
            Log.e(TAG, "缓存数据解析失败", e)
            null
        }
        if (cached?.second != null) {
            onResult(cached.first, cached.second, true)
            // With ONLY_CACHE a usable cache ends the call: no request, no dialog, no onStart.
            // CACHE_NET goes on to the network after the cached callback.
            if (useCacheType == UseCacheType.ONLY_CACHE) {
                return null
            }
        }
    }
    // For url "api/user" with params id and page, the key is the lifecycle's toString plus
    // "&api/user&id_page". Values are not part of the key, so calls that differ only in values
    // count as duplicates.
    val key = "$lifecycle&$url&" + params.keys.joinToString("_")
    var cancelledBefore = false
    when (requestType) {
        RequestType.STOP_LATER -> {
            // Only a live entry blocks: one whose Disposable was collected or already disposed
            // lets the new call through.
            val running = NetManager.disposableMap[key]?.get()
            if (running != null && !running.isDisposed) {
                Log.e(TAG, "请求网络：过滤重复请求($key)")
                return null
            }
        }
        RequestType.STOP_BEFORE -> {
            val running = NetManager.disposableMap[key]?.get()
            if (running != null && !running.isDisposed) {
                Log.e(TAG, "请求网络：取消未完成请求,开始新的请求($key)")
                // Disposing does not call the old subscriber's error or completion handler, so its
                // finish never runs and its dialog may stay up.
                running.dispose()
                cancelledBefore = true
            }
        }
        RequestType.NO_PROCESSING -> {
        }
    }
    val dialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
    // A replacement request does not call onStart again. It shows its own dialog only when the one
    // stored under the key is no longer showing.
    if (cancelledBefore) {
        // the cancelled request's dialog may still be showing: keep it rather than stack a second
        if (dialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
            NetManager.dialogMap[key] = WeakReference(dialog)
            LoadingDialogUtil.showDialog(dialog)
        }
    } else {
        if (dialog != null) {
            NetManager.dialogMap[key] = WeakReference(dialog)
            LoadingDialogUtil.showDialog(dialog)
        }
        onStart?.invoke()
    }
    // The dialog this request will close. After a cancellation it is whatever the map now holds,
    // so the replacement dismisses a dialog the cancelled request left open.
    val shownDialog = if (cancelledBefore) NetManager.dialogMap[key]?.get() else dialog
    val finish = {
        LoadingDialogUtil.dimssDialog(shownDialog)
        onEnd?.invoke()
    }
    // The URL is joined with NetManager.prefix, and a time of 0 keeps the builder's timeout. The
    // mapper parses on the io thread before delivery switches to the main thread.
    val observable = whenMethod(method, joinNetUrl(url), params, 0, headers, api)
        .subscribeOn(Schedulers.io())
        .map(mapper)
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())
    // finish is wired to both error and completion, so the dialog and onEnd are handled once
    // however the stream ends normally. A disposed subscription runs neither.
    val disposable = (if (lifecycle != null) observable.bindingLifecycle(lifecycle) else observable)
        .subscribe({ pair ->
            onResult(pair.first, pair.second, false)
        }, { e ->
            Log.e(TAG, "请求网络失败：$url", e)
            if (onError != null) {
                onError(e)
            } else {
                Toast.makeText(Utils.getApp(), netErrorMessage(e), Toast.LENGTH_SHORT).show()
            }
            finish()
        }, {
            finish()
        })
    // NO_PROCESSING calls are never recorded, so they neither block later calls nor get cancelled
    // by them. Only a WeakReference is stored.
    if (RequestType.NO_PROCESSING != requestType) {
        NetManager.disposableMap[key] = WeakReference(disposable)
    }
    return disposable
}

private const val TAG = "NetManager"
