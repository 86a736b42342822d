/*
 * Loads a province, city and district hierarchy of InvoiceAreasBean and shows it in a cascading
 * options picker. The data comes from a cached JSON string if it is younger than cacheTime, and
 * otherwise from a GET to api/getAreas. getAddress turns the flat list into three nested lists
 * linked by reid parent ids. showAddressPicker copies those lists into instance fields, fills the
 * picker and shows it. The cache fields sit in the companion object, so every instance shares
 * them, while the picker and the parsed lists belong to one instance.
 */
package com.drasarex.asset.utils

import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.activity.BaseActivity
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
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
import com.drasarex.asset.bean.InvoiceAreasBean
import com.drasarex.asset.bean.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.HttpException

/**
 * type 0 shows three columns and passes the chosen district; type 1 shows two columns and passes
 * null as the third value.
 */
class InvoiceAddressHelper(val type: Int = 0) {
    /**
     * The three lists are index-aligned: cityData[i] holds the cities of provinceData[i], and
     * areaData[i][j] holds the districts of cityData[i][j]. The picker's selected positions index
     * straight into them.
     */
    private val provinceData = mutableListOf<InvoiceAreasBean>()
    private val cityData = mutableListOf<List<InvoiceAreasBean>>()
    private val areaData = mutableListOf<List<List<InvoiceAreasBean>>>()

    /**
     * Built on the first showAddressPicker call and then reused, so its listener keeps reading the
     * current lists.
     */
    private var addressPicker: OptionsPickerView<InvoiceAreasBean>? = null

    fun getAddress(
        act: BaseActivity?,
        result: (List<InvoiceAreasBean>, List<List<InvoiceAreasBean>>, List<List<List<InvoiceAreasBean>>>) -> Unit
    ) {
        // Without an activity the callback is never invoked.
        if (act == null) return

        // Shared by the cache path and the network path. source is the raw JSON, and isCache stops
        // a cache hit from rewriting the cache and resetting its timestamp.
        val onResult: (String, Request<List<InvoiceAreasBean>>, Boolean) -> Unit = { source, data, isCache ->
            data.dispose { earasList ->
                val province = earasList.filter {
                    // A reid of 0 marks top-level entries.
                    it.reid == 0
                }

                // 每个省下的所有市
                val city = province.map { provinceItem ->
                    val items = earasList.filter { cityItem ->
                        cityItem.reid == provinceItem.id
                    }
                    // A province with no cities gets one placeholder built from -1, an empty
                    // string and the province id. This keeps its city column non-empty so the
                    // nested indices stay aligned.
                    if (items.isEmpty()) {
                        listOf(
                            InvoiceAreasBean(
                                -1, "", provinceItem.id, -1
                            )
                        )
                    } else {
                        items
                    }
                }

                // 每个市下的所有区
                val area = city.map { cityList ->
                    cityList.map { cityItem ->
                        val items = earasList.filter { areaItem ->
                            areaItem.reid == cityItem.id
                        }
                        // Cities with no districts get the same kind of placeholder. This includes
                        // placeholder cities, whose id of -1 rarely matches any reid.
                        if (items.isEmpty()) {
                            listOf(
                                InvoiceAreasBean(
                                    -1, "", cityItem.id, -1
                                )
                            )
                        } else {
                            items
                        }
                    }
                }
                // 只有网络返回的数据才写入缓存
                if (!isCache) {
                    // Storing the raw response means a later cache read parses exactly what the
                    // server sent, with the same token.
                    areasJson = source
                    time = System.currentTimeMillis()
                }
                result(province, city, area)
            }
        }

        val token = object : TypeToken<Request<List<InvoiceAreasBean>>>() {}.type
        // Empty when nothing has been stored or the entry has expired.
        val cacheData = getCacheData()
        // 只使用缓存：缓存可用时不再请求网络
        if (cacheData.isNotBlank()) {
            // A cache that fails to parse falls through to the network request instead of
            // crashing.
            val cached: Request<List<InvoiceAreasBean>>? = try {
                GsonUtils.fromJson<Request<List<InvoiceAreasBean>>>(cacheData, token)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cached != null) {
                loge("\u8bf7\u6c42\u7f51\u7edc\u4f7f\u7528\u4e86\u7f13\u5b58\u6570\u636e")
                onResult(cacheData, cached, true)
                // A cache hit skips the loading dialog and the request entirely.
                return
            }
        }

        val url = joinNetUrl("api/getAreas")
        val params = mutableMapOf<String, Any>()
        val headers = mutableMapOf<String, String>()
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        val lifecycle = act.lifecycle
        // The key joins the lifecycle, the path and the parameter names. With no params it ends in
        // "&", so one key exists per activity lifecycle.
        val requestKey = "$lifecycle&api/getAreas&" + params.keys.joinToString("_") { it }

        // 过滤重复请求：上一次请求未完成时不再发起
        val running = NetManager.disposableMap[requestKey]?.get()
        // A live disposable under the same key means a request is still in flight, so this call
        // returns without ever invoking result.
        if (running != null && !running.isDisposed) {
            loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42(" + requestKey + ")")
            return
        }
        if (loadingDialog != null) {
            // Registered under the request key in NetManager's dialog map.
            NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // The request and the JSON parsing both run on the IO thread. map keeps the raw string
        // paired with the parsed object for caching, and results are delivered on the main thread.
        val observable = whenMethod(Method.GET, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map { it to GsonUtils.fromJson<Request<List<InvoiceAreasBean>>>(it, token) }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        val disposable = observable.bindingLifecycle(lifecycle).subscribe(
            Consumer { onResult(it.first, it.second, false) },
            Consumer<Throwable> { e ->
                loge(e.message)
                e.printStackTrace()
                toast(
                    when (e) {
                        is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                        is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                        else -> "${e.message}"
                    }
                )
                // RxJava does not call onComplete after an error, so the dialog is dismissed here
                // by hand.
                onComplete.run()
            },
            onComplete
        )
        // Held weakly so the map does not keep the subscription alive; the duplicate check above
        // reads this entry.
        NetManager.disposableMap[requestKey] = WeakReference(disposable)
    }

    /**
     * show address picker widget.
     * @param select onOptionsSelect
     */
    fun showAddressPicker(
        act: BaseActivity?, select: (InvoiceAreasBean?, InvoiceAreasBean?, InvoiceAreasBean?) -> Unit
    ) {
        // Unlike getAddress, a null activity is an error here.
        if (act == null) throw NullPointerException()
        KeyboardUtils.hideSoftInput(act)
        //Pickers
        if (addressPicker == null) {
            // getOrNull turns out-of-range positions into null instead of an exception.
            addressPicker = OptionsPickerBuilder(act, OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->    //返回的分别是三个级别的选中位置
                select(
                    provinceData.getOrNull(options1),
                    cityData.getOrNull(options1)?.getOrNull(option2),
                    if (type == 0) areaData.getOrNull(options1)?.getOrNull(option2)?.getOrNull(options3) else null
                )
            }).setCancelColor(act.color(R.color.font_gray3))
                .setSubmitColor(act.color(R.color.font_gray3)).build()
        }
        // type 0 reloads when any of the three lists is empty; type 1 checks only provinces and
        // cities.
        val needLoading =
            if (type == 0) provinceData.isEmpty() || cityData.isEmpty() || areaData.isEmpty() else (type == 1 && (provinceData.isEmpty() || cityData.isEmpty()))
        if (needLoading) {
            // The picker is shown only after data arrives, so a filtered duplicate call or a
            // failed request shows nothing. The lists are cleared before adding so that repeated
            // loads do not duplicate entries.
            getAddress(act) { province, city, area ->
                provinceData.clear()
                cityData.clear()
                areaData.clear()
                provinceData.addAll(province)
                cityData.addAll(city)
                areaData.addAll(area)
                if (type == 0) {
                    //pickerview content
                    addressPicker?.setPicker(province, city, area)
                } else {
                    addressPicker?.setPicker(province, city)
                }
                addressPicker?.show()
            }
        } else {
            // The data was already given to this picker by an earlier load.
            addressPicker?.show()
        }
    }

    /**
     * 获取缓存的地区数据，超过缓存时间返回空字符串
     */
    private fun getCacheData(): String {
        // With time still at its default of 0, the difference far exceeds cacheTime, so the first
        // call always goes to the network.
        if (System.currentTimeMillis() - time > cacheTime) return ""
        return areasJson
    }

    companion object {
        /**
         * Ten days in milliseconds: 1000*3600*24*10 = 864,000,000, which fits in an Int.
         */
        private var cacheTime = 1000 * 3600 * 24 * 10
        private var time: Long by preference("time", 0L, "InvoiceAddressHelper")
        private var areasJson: String by preference("areasJson", "", "InvoiceAddressHelper")
    }
}
