package com.drasarex.asset.ui.serve

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.EncryptUtils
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
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceTypeData
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.search.SearchActivity
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.indicator.ZoomPagerTitleView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_service_type_check.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick

import retrofit2.HttpException

@RouterAutoInject
class ServiceTypeCheckActivity : BaseAssetActivity(){
    // 由路由参数注入
    @JvmField
    var type: Int = 0

    /**
     * Injected from the route; passed to just the fragment whose index matches `type`.
     */
    @JvmField
    var selectType: String? = null
    private val titleDatas = arrayListOf("商标服务", "专利服务", "版权服务")

    private val serviceFragments = ArrayList<ServiceTypeFragment>()
    /**
     * Preference-backed raw JSON of the last network response, empty by default; the third
     * argument is the MD5 string of "ServiceTypeCheckActivity".
     */
    private var cachaData: String by preference("cachaData", "", EncryptUtils.encryptMD5ToString("ServiceTypeCheckActivity"))

    override fun onCreateRootView(): Int? {
        return R.layout.activity_service_type_check
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        initMagicIndicator()
    }

    override fun initListener() {
        serviceTypeTitle.setOnLeftClick { finish() }
        serviceTypeSearch.onClick {
            SearchActivity::class.route("type" to 0)
        }
    }

    /**
     * Builds the fragments before the request starts, because `onResult` indexes
     * `serviceFragments` directly.
     */
    override fun initData() {
        titleDatas.forEach {
            serviceFragments.add(ServiceTypeFragment.getInstance(it))
        }
        vp_service.adapter = getBaseFragmentStatePagerAdapter(supportFragmentManager, serviceFragments)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleDatas.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ZoomPagerTitleView(context)
                titleView.normalColor = color(R.color.font_gray9)
                titleView.selectedColor = color(R.color.font_gray3)
                titleView.mNormalSize = dip(16)
                titleView.mSelectSize = dip(16)
                titleView.text = titleDatas[index]
                // Clicking a title moves the pager with animation, and `ViewPagerHelper.bind`
                // keeps the indicator in step with swipes.
                titleView.setOnClickListener { vp_service.setCurrentItem(index, true) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = dip(3).toFloat()
                indicator.lineWidth = dip(15).toFloat()
                indicator.setColors(color(R.color.app_bg_blue))
                indicator.roundRadius = dip(3).toFloat()
                return indicator
            }
        }
        // Adjust mode spreads the three titles across the full width instead of scrolling.
        commonNavigator.isAdjustMode = true
        mi_title.navigator = commonNavigator

        ViewPagerHelper.bind(mi_title, vp_service)

        vp_service.currentItem = type

        getNetWorkData()
    }

    /**
     * 获取网络数据
     */
    private fun getNetWorkData() {
        // Shared by the cache replay and the network result; `isCache` keeps a replayed cache from
        // being written back over itself.
        val onResult: (String, Request<ServiceTypeData>, Boolean) -> Unit = { source, data, isCache ->
            data.dispose {
                when (type) {
                    1 -> {
                        run {
                            serviceFragments[0].updateData(it.mark)
                            serviceFragments[1].updateData(it.patent, selectType)
                            serviceFragments[2].updateData(it.copyright)
                        }
                    }
                    2 -> {
                        run {
                            serviceFragments[0].updateData(it.mark)
                            serviceFragments[1].updateData(it.patent)
                            serviceFragments[2].updateData(it.copyright, selectType)
                        }
                    }
                    else -> {
                        run {
                            serviceFragments[0].updateData(it.mark, selectType)
                            serviceFragments[1].updateData(it.patent)
                            serviceFragments[2].updateData(it.copyright)
                        }
                    }
                }

                if (!isCache) cachaData = source
            }
        }
        // 没有缓存时显示加载框
        val loadingType = if (cachaData.isEmpty()) LoadingType.GENERAL else LoadingType.NONE
        val cacheData = cachaData
        val useCacheType = UseCacheType.CACHE_NET
        val headers = LinkedHashMap<String, String>()
        val params = LinkedHashMap<String, Any>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        // `Request`'s simple name is not "String", so this is false and both parse paths go
        // through Gson with `token`.
        val isString = Request::class.java.simpleName == "String"
        // An anonymous `TypeToken` subclass keeps the generic argument `ServiceTypeData`, which
        // would otherwise be erased.
        val token = object : TypeToken<Request<ServiceTypeData>>() {}.type

        // 先用缓存数据刷新界面
        if (cacheData.isNotBlank()) {
            // A cache that does not parse yields null, and the network request then goes ahead
            // without a replay.
            val cache: Request<ServiceTypeData>? = try {
                if (!isString) {
                    GsonUtils.fromJson<Request<ServiceTypeData>>(cacheData, token)
                } else {
                    cacheData as? Request<ServiceTypeData>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cache != null) {
                loge("请求网络使用了缓存数据")
                onResult(cacheData, cache, true)
                // `useCacheType` is `CACHE_NET`, so after the cache replay the request still
                // continues to the network.
                if (UseCacheType.ONLY_CACHE == useCacheType) {
                    return
                }
            }
        }

        val url = joinNetUrl("api/case/lists")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // With no params the key ends in "&"; it includes the lifecycle's string form, so requests
        // are only deduplicated within the same owner.
        val key = "$lifecycle&api/case/lists&" + params.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            // Under `STOP_LATER`, a new call is dropped while a request with the same key is still
            // undisposed.
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // After a cancel, the dialog is only registered and shown if the one stored under this key
        // is not already showing, so two loaders do not stack.
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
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

        // JSON parsing runs in `map` on the IO thread; only the results are delivered on the main
        // thread.
        val observable = whenMethod(method, url, params, 0, headers, api).subscribeOn(Schedulers.io())
                .map { it: String ->
                    if (!isString) {
                        // Keeps the raw string paired with the parsed object, so `onResult` can
                        // store the exact response text.
                        it to GsonUtils.fromJson<Request<ServiceTypeData>>(it, token)
                    } else {
                        it to (it as Request<ServiceTypeData>)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<ServiceTypeData>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // With no `onError`, an HTTP failure shows a service message, an IO or no-network failure
        // shows a network message, and anything else shows its own message text.
        val onFail = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError.invoke(e)
            }
            // RxJava does not call `onComplete` after an error, so it is run here to dismiss the
            // loading dialog.
            onComplete.run()
        }
        // Binding to the lifecycle lets the subscription end with the activity.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFail, onComplete)
        } else {
            observable.subscribe(onNext, onFail, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored as a weak reference so later calls can find and check this request under
            // `key`.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    private fun initMagicIndicator() {

    }
}
