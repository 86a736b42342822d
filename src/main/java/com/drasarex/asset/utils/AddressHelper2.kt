/*
 * Loads a list of areas and turns it into a two-level tree for an options picker. The list comes
 * from a stored JSON copy if that copy is less than ten days old, and from api/getAreas otherwise.
 * getAddress tries the stored copy first and stops there if it parses. Otherwise it skips
 * duplicate requests by a key in NetManager, shows a loading dialog, parses on an IO thread and
 * delivers on the main thread. showAddressPicker builds the picker once, fills provinceData and
 * cityData through getAddress on first use, then reuses them. The stored JSON and its timestamp
 * sit in the companion, so every instance shares them.
 */
package com.drasarex.asset.utils

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.activity.BaseActivity
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.AreasBean2
import com.drasarex.asset.bean.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.HttpException

class AddressHelper2 {

    private val provinceData = mutableListOf<AreasBean2>()
    /**
     * cityData[i] holds the children of provinceData[i]. The picker callback reads both lists with
     * the same options1, so the two must stay index-aligned.
     */
    private val cityData = mutableListOf<List<AreasBean2>>()

    /**
     * Built on the first showAddressPicker call and reused after that.
     */
    private var addressPicker: OptionsPickerView<AreasBean2>? = null

    /**
     * 获取地址
     */
    fun getAddress(activity: BaseActivity?, result: (List<AreasBean2>, List<List<AreasBean2>>) -> Unit) {
        // Splits the flat list by parent id. For example, areas {id 1, reid 0}, {id 2, reid 0},
        // {id 10, reid 1} give provinces [1, 2] and cities [[10], [placeholder]].
        val flatToTree = fun(str: String, data: Request<List<AreasBean2>>, isCache: Boolean) {
            data.dispose { areas ->
                val provinces = areas.filter { it.reid == 0 }
                val cities = provinces.map { province ->
                    areas.filter { it.reid == province.id }
                        .run {
                            if (isEmpty()) {
                                // A province with no children still gets a one-item list, a
                                // placeholder carrying the province's id, so cities keeps one
                                // entry per province.
                                listOf(AreasBean2(-1, "", province.id, -1))
                            } else {
                                this
                            }
                        }
                }

                // Only a network result updates the stored JSON and timestamp. Replaying the cache
                // does not, so the cache expires ten days after the last successful fetch.
                if (!isCache) {
                    areasJson = str
                    time = System.currentTimeMillis()
                }
                result(provinces, cities)
            }
        }

        if (activity != null) {
            val lifecycle: Lifecycle? = activity.lifecycle
            val loadingType = LoadingType.GENERAL
            // Blank when the stored copy is older than cacheTime or was never saved; the check
            // below then treats it as no cache.
            val cacheData = getCacheData()
            // With ONLY_CACHE, a cache that parses ends the call, so result is invoked once, from
            // either the cache or the network.
            val useCacheType = UseCacheType.ONLY_CACHE
            val headers = mutableMapOf<String, String>()
            val params = mutableMapOf<String, Any>()
            val onEnd: (() -> Unit)? = null
            val onError: ((Throwable) -> Unit)? = null
            val requestType = RequestType.STOP_LATER
            val api: BaseAPI? = null
            val method = Method.GET
            // This name comparison chooses between parsing with Gson and a direct cast, both here
            // and in the map step below.
            val isString = Request::class.java.simpleName == "String"
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
            // Request holding a list of AreasBean2 rather than generic maps.
            val token = object : TypeToken<Request<List<AreasBean2>>>() {}.type

            // 有可用缓存时先回调缓存数据
            if (!cacheData.isNullOrBlank()) {
                val cached: Request<List<AreasBean2>>? = try {
                    if (!isString) {
                        GsonUtils.fromJson<Request<List<AreasBean2>>>(cacheData, token)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        (cacheData as? Request<List<AreasBean2>>)
                    }
                } catch (e: Exception) {
                    // A parse failure leaves cached null, so the code goes on to the network
                    // request.
                    e.printStackTrace()
                    null
                }
                if (cached != null) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\u4f7f\u7528\u4e86\u7f13\u5b58\u6570\u636e")
                    flatToTree(cacheData, cached, true)
                    if (UseCacheType.ONLY_CACHE == useCacheType) {
                        return
                    }
                }
            }

            val url = joinNetUrl("api/getAreas")
            val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
            // The key is the lifecycle's string, the path and the joined parameter names. With no
            // params it ends in "&", so calls from the same lifecycle share one key.
            val key = "$lifecycle&api/getAreas&" + params.keys.joinToString("_") { it }

            // 按请求类型处理重复请求
            val cancelledBefore = when (requestType) {
                // STOP_LATER keeps a request already running under this key and drops the new call
                // before any dialog is shown.
                RequestType.STOP_LATER -> {
                    val running: Disposable? = NetManager.disposableMap[key]?.get()
                    if (running != null && !running.isDisposed) {
                        loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                        return
                    }
                    false
                }
                RequestType.STOP_BEFORE -> {
                    val running: Disposable? = NetManager.disposableMap[key]?.get()
                    if (running != null && !running.isDisposed) {
                        loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                        running.dispose()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }

            // After a cancellation, a dialog is shown only if none is already showing under this
            // key, so the new request does not stack a second one.
            if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
                if (loadingDialog != null) {
                    if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                        NetManager.dialogMap[key] = WeakReference(loadingDialog)
                        LoadingDialogUtil.showDialog(loadingDialog)
                    }
                }
            } else if (loadingDialog != null) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }

            // Fetching and parsing run on an IO thread, and results come back on the main thread,
            // where flatToTree and the picker run.
            val observable = whenMethod(method, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map {
                    if (!isString) {
                        // The raw string is kept next to the parsed object so flatToTree can store
                        // it as the new cached JSON.
                        it to GsonUtils.fromJson<Request<List<AreasBean2>>>(it, token)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        it to (it as Request<List<AreasBean2>>)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

            val onNext = Consumer<Pair<String, Request<List<AreasBean2>>>> {
                flatToTree(it.first, it.second, false)
            }
            // Closes the loading dialog and then runs the optional onEnd callback.
            val onComplete = Action {
                LoadingDialogUtil.dimssDialog(loadingDialog)
                onEnd?.invoke()
            }
            val onErrorConsumer = Consumer<Throwable> { e ->
                loge(e.message)
                e.printStackTrace()
                if (onError == null) {
                    toast(
                        when (e) {
                            is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                            is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                            else -> "${e.message}"
                        }
                    )
                } else {
                    onError(e)
                }
                // RxJava does not call onComplete after onError, so it is run here by hand to
                // close the dialog on failure too.
                onComplete.run()
            }

            // When a lifecycle is present, the chain is first passed through bindingLifecycle.
            val disposable = if (lifecycle != null) {
                observable.bindingLifecycle(lifecycle).subscribe(onNext, onErrorConsumer, onComplete)
            } else {
                observable.subscribe(onNext, onErrorConsumer, onComplete)
            }
            if (RequestType.NO_PROCESSING != requestType) {
                // The disposable is recorded under the key so a later call can find this request
                // still running. It is held weakly.
                NetManager.disposableMap[key] = WeakReference(disposable)
            }
        }
    }

    fun showAddressPicker(activity: BaseActivity?, select: (province: AreasBean2?, city: AreasBean2?) -> Unit) {
        // The !! throws if activity is null.
        KeyboardUtils.hideSoftInput(activity!!)

        // The builder is created only once, so the select lambda captured on the first call is the
        // one invoked for all later picks.
        if (addressPicker == null) {
            addressPicker =
                OptionsPickerBuilder(activity) { options1: Int, options2: Int, options3: Int, v: View? ->
                    select(provinceData.getOrNull(options1), cityData.getOrNull(options1)?.getOrNull(options2))
                }.setCancelColor(color(activity, R.color.font_gray3))
                    .setSubmitColor(color(activity, R.color.font_gray3))
                    .build()
        }

        // If either list is empty, the data is loaded first and the picker is shown only when
        // getAddress calls back.
        if (provinceData.isEmpty() || cityData.isEmpty()) {
            getAddress(activity) { province, city ->
                provinceData.clear()
                cityData.clear()
                provinceData.addAll(province)
                cityData.addAll(city)
                addressPicker?.setPicker(province, city)
                addressPicker?.show()
            }
        } else {
            addressPicker?.show()
        }
    }

    private fun getCacheData(): String {
        // The cache is treated as expired when its age is greater than cacheTime. With the default
        // time of 0, it counts as expired until the first fetch.
        return if (System.currentTimeMillis() - time > cacheTime) {
            ""
        } else {
            areasJson
        }
    }

    companion object {
        /**
         * Read and written through the framework preference delegate under the name
         * AddressHelper2.
         */
        private var time: Long by preference("time", 0L, "AddressHelper2")
        private var areasJson: String by preference("areasJson", "", "AddressHelper2")
        /**
         * 1000 × 60 × 60 × 24 × 10 = 864,000,000 ms.
         */
        private var cacheTime: Int = 1000 * 60 * 60 * 24 * 10 //10天
    }
}
