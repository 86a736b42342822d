/*
 * Shows a four-tab search screen whose ViewPager of SearchFragment pages is bound to a
 * MagicIndicator navigator, opening on the page picked by the routed type and handing the routed
 * keyword to that page. initData loads hot search terms. A JSON response cached in preferences is
 * used if it is under a day old. Otherwise a GET request runs on the io scheduler, parses there
 * and reports on the main thread to hotSearchHandler. In-flight requests are tracked by key in
 * NetManager's shared maps, so a repeat call with the same key is dropped.
 */
package com.drasarex.asset.ui.search

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.HotSearchBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_service_search.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type

@RouterAutoInject
class SearchActivity : BaseAssetActivity() {

    /**
     * Route extra "type" selects the starting page; 0 to 3 index mFragments directly, and 4 is
     * folded into 3 before use.
     */
    @JvmField
    @Autowired
    var type: Int = 0
    /**
     * Route extra "keyWord", passed to the starting page's fragment.
     */
    @JvmField
    @Autowired
    var keyWord: String = ""
    val mTitleDataList = arrayListOf("服务", "商标转让", "专利转让", "国际商标转让")
    /**
     * Created on first access, which is the adapter setup in onInitView.
     */
    val mFragments: ArrayList<SearchFragment> by lazy { createFragments() }
    override fun onCreateRootView(): Int = R.layout.activity_service_search

    override fun onInitView(savedInstanceState: Bundle?) {
        // 结果页的 type 4（国际商标）是第 3 页
        if (type == 4) type = 3
        initIndicator()
        searchViewPage.adapter = getBaseFragmentStatePagerAdapter(supportFragmentManager, mFragments)
        // The remapped type must lie in 0..3, or the lookup below throws
        // IndexOutOfBoundsException.
        searchViewPage.setCurrentItem(type, true)
        val fragment = mFragments[type]
        fragment?.changeText(keyWord)

    }

    override fun initListener() {
        searchTitle.setOnLeftClick { finish() }
    }

    override fun initData() {
        getHotSearch()

    }

    private fun initIndicator() {
        val indicator = CommonNavigator(this)
        indicator.adapter = indicatorAdapter(this)
        searchIndicator.navigator = indicator
        // Binding keeps tab clicks and page swipes in step; it needs the navigator set first.
        ViewPagerHelper.bind(searchIndicator, searchViewPage)
    }

    /**
     * Cached response JSON and its save time, persisted through the preference delegate so they
     * outlive the activity.
     */
    var cacheHotSearch: String by preference("cacheHotSearch", "", "SearchActivity")
    var cacheHotSearchTime: Long by preference("cacheHotSearchTime", 0L, "SearchActivity")
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
     */
    private val cacheTime = 24 * 60 * 60 * 1000

    private fun getHotSearch() {
        val onSuccess: (String, Any?, Boolean) -> Unit = hotSearchHandler(this)
        // cached result expires after cacheTime
        val cache: String? = if (System.currentTimeMillis() - cacheHotSearchTime > cacheTime) "" else cacheHotSearch
        // With ONLY_CACHE, a cache that parses ends the call before any request is made.
        val useCacheType = UseCacheType.ONLY_CACHE
        val loadingType = LoadingType.GENERAL
        val headers = LinkedHashMap<String, String>()
        val params = LinkedHashMap<String, Any>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // STOP_LATER drops this call while a request with the same key is still running.
        val requestType = RequestType.STOP_LATER
        val baseApi: BaseAPI? = null
        val method = Method.GET
        val requestLifecycle: Lifecycle? = lifecycle
        // False, because the class's simple name is Request, so both cache and response go through
        // Gson.
        val isString = Request::class.java.simpleName == "String"
        // The TypeToken keeps the generic Request<HotSearchBean> type that erasure would lose, so
        // Gson can build the nested bean.
        val token: Type = object : TypeToken<Request<HotSearchBean>>() {}.type
        var cancelledBefore = false

        // A blank value, whether expired or never saved, skips straight to the network.
        if (!cache.isNullOrBlank()) {
            val cached: Request<HotSearchBean>? = try {
                if (!isString) {
                    GsonUtils.fromJson<Request<HotSearchBean>>(cache, token)
                } else {
                    cache as? Request<HotSearchBean>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An unparsable cache becomes null and falls through to a fresh request.
                null
            }
            if (cached != null) {
                loge("请求网络使用了缓存数据")
                // The final true marks the data as coming from cache.
                onSuccess(cache, cached, true)
                if (UseCacheType.ONLY_CACHE == useCacheType) {
                    return
                }
            }
        }

        val url = joinNetUrl("api/getHotSearchs")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // With no params the key ends in "&api/getHotSearchs&", so repeat calls from one lifecycle
        // share a key.
        val requestKey = "$requestLifecycle&api/getHotSearchs&" + params.keys.joinToString("_") { it }

        when (requestType) {
            RequestType.STOP_LATER -> {
                // Entries are weak references; a collected or already disposed one counts as not
                // running.
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }

        // After cancelling a STOP_BEFORE request, a new dialog appears only if the old one is no
        // longer showing, so two never stack.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // The map step runs on the io thread, so a parse exception there reaches onFail, not the
        // main thread.
        val observable = whenMethod(method, url, params, 0, headers, baseApi)
                .subscribeOn(Schedulers.io())
                .map { json: String ->
                    if (!isString) {
                        json to GsonUtils.fromJson<Request<HotSearchBean>>(json, token)
                    } else {
                        json to (json as Request<HotSearchBean>)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

        val onNext = Consumer<Pair<String, Request<HotSearchBean>>> {
            onSuccess(it.first, it.second, false)
        }
        // Dismisses the loading dialog; onFail runs it too, because RxJava calls no onComplete
        // after an error.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFail = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                // HTTP errors and network or IO failures get fixed messages; anything else shows
                // the exception's own text.
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                toast(message)
            } else {
                onError(e)
            }
            onComplete.run()
        }

        // With a lifecycle, the subscription is tied to it through bindingLifecycle.
        val disposable: Disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFail, onComplete)
        } else {
            observable.subscribe(onNext, onFail, onComplete)
        }
        // Registering the disposable lets later calls with the same key see this request;
        // NO_PROCESSING requests are never registered.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }
}
