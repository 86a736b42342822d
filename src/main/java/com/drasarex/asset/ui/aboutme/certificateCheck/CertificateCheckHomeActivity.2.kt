/*
 * Fetches the user's certificate data with a GET to api/user/getAuthInfo and passes the parsed
 * Request<CertificateHome> to onResult on the main thread. Before sending, it builds a key and
 * checks NetManager.disposableMap, dropping the call if an earlier request with that key is still
 * live. A loading dialog is registered in NetManager.dialogMap under the key, then dismissed on
 * completion or error. The subscription is stored under the key for the next call to check.
 */
package com.drasarex.asset.ui.aboutme.certificateCheck

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.bean.CertificateHome
import com.drasarex.asset.bean.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.HttpException

public fun getCertificateInfo(
    onResult: (data: Request<CertificateHome>) -> Unit
) {//联网获取数据
    val method: Method = Method.GET//请求方法
    val loadingType: LoadingType = LoadingType.GENERAL//加载对话框类型
    val paramsMap = LinkedHashMap<String, String>()//查询参数
    val fieldMap: LinkedHashMap<String, String> = LinkedHashMap()//字段参数
    val onEnd:(()->Unit)? = null//请求结束
    val onError: ((Throwable) -> Unit)? = null//错误结果
    val requestType: RequestType = RequestType.STOP_LATER//过滤重复请求
    val apiRequest: BaseAPI? = null//接口请求
    val url: String = "api/user/getAuthInfo"//web地址
    val lifecycle: Lifecycle? = null//用于区分请求
    // Compares Request's simple name, which is "Request", with "String", so isString is false and
    // the map step below parses the body with Gson using type.
    val isString = Request::class.java.simpleName == "String"
    val type = object : TypeToken<Request<CertificateHome>>() {}.type
    val netUrl = joinNetUrl(url)
    //加载对话框
    val dialog = LoadingDialogUtil.getLoadingDialog(loadingType)
    //请求标识
    val transKey = "$lifecycle&$url&${fieldMap.keys.joinToString("_") {
        it
    }}"

    val isOver = when (requestType) {
        RequestType.STOP_BEFORE -> {
            val disposable = NetManager.disposableMap[transKey]?.get()
            if (disposable != null && !disposable.isDisposed) {
                loge("请求网络：取消未完成请求,开始新的请求($transKey)")
                disposable.dispose()
                true
            } else {
                false
            }
        }
        // requestType is STOP_LATER, so this branch runs: a live earlier request under the key
        // makes the function return before any dialog is shown or request is made.
        RequestType.STOP_LATER -> {
            val disposable = NetManager.disposableMap[transKey]?.get()
            if (disposable != null && !disposable.isDisposed) {
                loge("请求网络：过滤重复请求($transKey)")
                return
            } else {
                false
            }
        }
        else -> {
            false
        }
    }

    //添加对话框管理
    if (requestType == RequestType.STOP_BEFORE && isOver) {
        if (dialog != null) {
            val dialogMap = NetManager.dialogMap[transKey]
            if (!LoadingDialogUtil.isShowing(dialogMap?.get())) {
                NetManager.dialogMap[transKey] = WeakReference(dialog)
                LoadingDialogUtil.showDialog(dialog)
            }
        }
    } else {
        // Because requestType is not STOP_BEFORE, this branch registers and shows the dialog
        // whenever a request goes ahead.
        if (dialog != null) {
            NetManager.dialogMap[transKey] = WeakReference(dialog)
            LoadingDialogUtil.showDialog(dialog)
        }
    }

    val observable = whenMethod(method, netUrl, fieldMap, 0, paramsMap, apiRequest)
        .subscribeOn(Schedulers.io())
        .map {
            // 返回结果
            if (!isString) {
                it to GsonUtils.fromJson<Request<CertificateHome>>(it, type)
            } else
                it to (it as Any as Request<CertificateHome>)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())

    // Shared by the error consumer and the completion callback, so the dialog is dismissed on
    // either ending.
    val action = Action {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }

    val disposable = observable
        .subscribe(Consumer {
            //成功
            onResult(it.second)
        }, Consumer {
            // 出现错误
            loge(it.message)
            it.printStackTrace()
            // onError is null here, so the run block picks the toast text: HTTP errors first, then
            // IO or no-network errors, then the throwable's own message.
            onError?.invoke(it) ?: run {
                val msg: String = if (it is HttpException) {
                    "服务暂不可用"
                } else if (it is IOException || it is NoNetworkException) {
                    "您的网络不给力，请稍后再试"
                } else {
                    it.message + ""
                }
                toast(msg)
            }
            action.run()
        }, action)

    if (requestType != RequestType.NO_PROCESSING) {
        // Kept as a WeakReference under transKey so the STOP_LATER check above can find a
        // still-running request on the next call.
        NetManager.disposableMap[transKey] = WeakReference(disposable)
    }
}
