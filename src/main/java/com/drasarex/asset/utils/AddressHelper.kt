/*
 * Fetches a hierarchical area list and shows it in a picker with two or three columns. getAddress
 * loads the list from a time-limited cached JSON string or from a GET request. It splits the flat
 * list into three index-aligned nested lists: top-level entries, their children and their
 * grandchildren. showAddressPicker builds the picker once, calls getAddress the first time it
 * needs data, keeps the three lists and then shows the picker. The cache text and its timestamp
 * sit in the companion, so every instance shares them.
 */
package com.drasarex.asset.utils

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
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
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.bean.AreasBean
import com.drasarex.asset.bean.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.HttpException

/**
 * type 0 shows three columns. Type 1 shows two columns and always reports a null third selection.
 * Any other value never triggers a fetch, so the picker is shown with whatever it already holds.
 */
class AddressHelper(val type: Int = 0) {

    /**
     * These three lists stay parallel: cityData[i] holds the children of provinceData[i], and
     * areaData[i][j] holds the children of cityData[i][j].
     */
    private val provinceData : MutableList<AreasBean> = mutableListOf()
    private val cityData : MutableList<List<AreasBean>> = mutableListOf()
    private val areaData : MutableList<List<List<AreasBean>>> = mutableListOf()

    /**
     * Built on the first showAddressPicker call and reused afterwards, so the selection listener
     * always captures the first activity and callback passed in.
     */
    private var addressPicker : OptionsPickerView<AreasBean>? = null

    /**
     * Returns without doing anything when activity is null. result can be called synchronously
     * from the cache or later on the main thread after the network reply.
     */
    fun getAddress(activity : BaseActivity?, result : (List<AreasBean>, List<List<AreasBean>>, List<List<List<AreasBean>>>) -> Unit){
        if (activity == null) return
        // Any parent without children gets a single placeholder entry carrying the parent's
        // area_id. For example, 30 top-level entries always give 30 child lists, which keeps the
        // picker columns aligned.
        val onResult: (String, Request<List<AreasBean>>, Boolean) -> Unit = { json, data, isCache ->
            data.dispose { areasBeanList ->
                val province = areasBeanList.filter { it.area_type == 1 }
                // Each filter scans the whole flat list, so the work grows with the number of
                // parents times the list size.
                val city = province.map{
                    areasBeanList.filter { bean -> bean.parent_id == it.area_id }.ifEmpty { listOf(AreasBean(-1, "", it.area_id, -1)) }
                }
                val area = city.map {
                    it.map { bean->
                        areasBeanList.filter { areaBean -> areaBean.parent_id == bean.area_id }.ifEmpty { listOf(AreasBean(-1, "", bean.area_id, -1)) }
                    }
                }
                // Only network replies are written back and restamped. A cache hit never extends
                // the cache, so it expires cacheTime after the last network fetch.
                if(!isCache){
                    areasJson = json
                    time = System.currentTimeMillis()
                }
                result(province, city, area)
            }
        }
        val loadingType = LoadingType.GENERAL
        // getCacheData gives an empty string once the cache has expired, and that is treated as a
        // miss.
        val cacheData = getCacheData()
        // With ONLY_CACHE, a readable cache ends the call before any request or loading dialog.
        val useCacheType = UseCacheType.ONLY_CACHE
        val headers: MutableMap<String, String> = LinkedHashMap()
        val params: MutableMap<String, Any> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // STOP_LATER drops a new call while an undisposed request with the same key is still
        // running.
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.GET
        val lifecycle: Lifecycle? = activity.lifecycle
        // This compares the simple name of Request with "String". The result picks between Gson
        // parsing and a direct cast on both the cache path and the network path.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<AreasBean>>>() {}.type

        // A cache that fails to parse is printed and then falls through to the network as if there
        // were no cache.
        if (!cacheData.isNullOrBlank()) {
            val cache: Request<List<AreasBean>>? = try {
                if (!isString) {
                    GsonUtils.fromJson<Request<List<AreasBean>>>(cacheData, token)
                } else {
                    cacheData as? Request<List<AreasBean>>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cache != null) {
                loge("\u8bf7\u6c42\u7f51\u7edc\u4f7f\u7528\u4e86\u7f13\u5b58\u6570\u636e")
                onResult(cacheData, cache, true)
                if (UseCacheType.ONLY_CACHE == useCacheType) {
                    return
                }
            }
        }

        val url = joinNetUrl("api/getSpecialAreas")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 以生命周期、接口和参数名区分重复请求
        val key = "$lifecycle&api/getSpecialAreas&" + params.keys.joinToString("_") { it }
        // repeated is true only in the STOP_BEFORE branch, and only when that branch disposed a
        // running request.
        val repeated = when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
        // When a request replaces an earlier one, a dialog is shown only if none is already
        // showing under this key, so the user never sees two at once.
        if (RequestType.STOP_BEFORE == requestType && repeated) {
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

        // The request runs on the io scheduler. The raw JSON is kept together with the parsed
        // object so that onResult can store the exact text as the cache.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                if (!isString) {
                    json to GsonUtils.fromJson<Request<List<AreasBean>>>(json, token)
                } else {
                    json to (json as Request<List<AreasBean>>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onSuccess = Consumer<Pair<String, Request<List<AreasBean>>>> {
            onResult(it.first, it.second, false)
        }
        // This dismisses the loading dialog and runs onEnd. It is also called from onFailure,
        // because RxJava does not call onComplete after an error.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // onError is null here, so the toast path runs. The message is chosen by exception type:
        // HTTP errors, I/O or no-network errors, or otherwise the exception's own message.
        val onFailure = Consumer<Throwable> {
            loge(it.message)
            it.printStackTrace()
            if (onError == null) {
                val message = when (it) {
                    is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> it.message + ""
                }
                toast(message)
            } else {
                onError(it)
            }
            onComplete.run()
        }
        // bindingLifecycle ties the subscription to the activity's lifecycle.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onSuccess, onFailure, onComplete)
        } else {
            observable.subscribe(onSuccess, onFailure, onComplete)
        }
        // The weak reference lets later calls with the same key find this request without keeping
        // it alive.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**************************缓存列表数据***************************************/
    private fun getCacheData(): String {
        // time starts at 0, so on first use the difference is far larger than cacheTime and the
        // data is fetched from the network.
        if (System.currentTimeMillis() - time > cacheTime) { //缓存10天
            return ""
        }
        return areasJson
    }
    /**************************缓存列表数据***************************************/

    fun showAddressPicker(activity : BaseActivity?, select : (AreasBean?, AreasBean?, AreasBean?) -> Unit){
        // activity must not be null here, because the !! throws if it is. getAddress, by contrast,
        // returns quietly on null.
        KeyboardUtils.hideSoftInput(activity!!)
        if(addressPicker == null){
            // The listener maps the chosen column indices back onto the stored lists. getOrNull
            // turns an out-of-range index into null instead of throwing.
            addressPicker = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, options2, options3, _ ->
                val province = provinceData.getOrNull(options1)
                val city = cityData.getOrNull(options1)?.getOrNull(options2)
                val area = if(type == 0){
                    areaData.getOrNull(options1)?.getOrNull(options2)?.getOrNull(options3)
                }else{
                    null
                }
                select(province, city, area)
            })
                .setCancelColor(activity.color(R.color.font_gray3))
                .setSubmitColor(activity.color(R.color.font_gray3))
                .build<AreasBean>()
        }
        // Data is fetched only while a list the current type needs is still empty, so a successful
        // load is reused by later calls.
        if(when (type) {
                0 -> {
                    provinceData.isEmpty() || cityData.isEmpty() || areaData.isEmpty()
                }
                1 -> {
                    provinceData.isEmpty() || cityData.isEmpty()
                }
                else -> {
                    false
                }
            }
        ) {
            getAddress(activity) { province, city, area ->
                provinceData.clear()
                cityData.clear()
                areaData.clear()
                provinceData.addAll(province)
                cityData.addAll(city)
                areaData.addAll(area)
                // Type 0 passes the third level so the picker shows three linked columns. Other
                // types pass only two.
                if (type == 0) {
                    addressPicker?.setPicker(province, city, area)
                } else {
                    addressPicker?.setPicker(province, city)
                }
                addressPicker?.show()
            }
        }else{
            addressPicker?.show()
        }
    }

    companion object{

        /**
         * Milliseconds: 1000 × 60 × 60 × 24 × 10 = 864,000,000, which still fits in an Int.
         */
        private var cacheTime = 1000 * 60 * 60 * 24 * 10  //缓存10天
        /**
         * Both values are delegated to preference rather than held as plain fields. Because they
         * live in the companion, every instance reads and writes the same cache.
         */
        private var time : Long by preference("time", 0L, "AddressHelper")
        private var areasJson : String by preference("areasJson", "", "AddressHelper")
    }
}
