/*
 * Shows search results for one asset category, with a row of filter tabs that open slide-in panels
 * over a faded backdrop. The list fragment is chosen from type, and filter values start from a
 * Base64 JSON link parameter decoded into the same map that params exposes. toggleShow and show
 * move between fragmentList slots: slot 0 means no panel is open, and slots 1 to 5 hold the panels
 * for tab indexes 0 to 4. onGetFilterData splits option groups across those panels by key. For
 * type 4 only, getAreaData fetches area options once and skips the call if a matching request is
 * still running.
 */
package com.drasarex.asset.ui.search

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.onFastClick
import com.wellanix.framework.util.StatusBarUtil
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.FiltrateAreaBean
import com.drasarex.asset.bean.OptionGroupBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivitySearchResult1Binding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.filtrate.FiltrateAreaFrag
import com.drasarex.asset.ui.filtrate.FiltrateMoreFrag
import com.drasarex.asset.ui.filtrate.FiltrateOrderFrag
import com.drasarex.asset.ui.filtrate.FiltratePriceFrag
import com.drasarex.asset.ui.filtrate.FiltrateTypeFrag
import com.drasarex.asset.utils.FragmentUtils
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.base.BaseAssetFragment
import com.drasarex.asset.widget.base.BaseListFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import org.jetbrains.anko.sdk27.coroutines.onClick

@RouterAutoInject
class SearchResultActivity : BaseAssetActivity() {

    /**
     * The result list fragment; it stays null until onInitView builds it from type.
     */
    internal var fragment : BaseListFragment<*>? = null
    /**
     * Selects the list fragment and the key used for the type filter: 0 to 4 each map to a
     * fragment, and any other value falls back to TrademarkListFragment.
     */
    @JvmField var type : Int = 0
    /**
     * Base64 text of a JSON string map, decoded into optionsMap by initParms; a blank value leaves
     * the map untouched.
     */
    @JvmField var parms : String = ""
    @JvmField var keyWord : String? = ""

    private val optionsData : MutableList<OptionGroupBean> = mutableListOf()
    private val optionsMap : MutableMap<String, String> = mutableMapOf()

    // 筛选条件：链接带来的 parms 和各筛选面板确定的选项，列表请求时带上
    var params : MutableMap<String, String> = optionsMap
    val params_2 get() = params

    /**
     * Built on first access; onGetFilterData casts slots 2 to 5 to the type, price, more and order
     * panels, so the provider must keep that order.
     */
    val fragmentList : List<BaseAssetFragment> by lazy { FragmentListProvider(this)() }

    internal val binding by lazy {
        getDataBinding<ActivitySearchResult1Binding>(R.layout.activity_search_result1)
    }
    /**
     * Fades the backdrop from opaque to clear over 400 ms, then sets it to GONE so it stops taking
     * taps.
     */
    private val outAlphaAnimation : AlphaAnimation by lazy {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 400
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                findViewById<View>(R.id.backgroundFramelayout).visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        animation
    }
    /**
     * Fades the backdrop in; it becomes visible at the start, because a GONE view would not show
     * the fade.
     */
    private val inAlphaAnimation : AlphaAnimation by lazy {
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 400
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                findViewById<View>(R.id.backgroundFramelayout).visibility = View.VISIBLE
            }
        })
        animation
    }

    fun getKeyWord(): String? = keyWord

    override fun onCreateRootView(): View = binding.root

    /**
     * initParms runs before the list fragment is added, so the decoded link filters are already in
     * params when the fragment is attached.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.TRANSPARENT, false)
        StatusBarUtil.setStatusBarLightMode(this, true)
        initParms()
        findViewById<TextView>(R.id.searchResultKeyWord).text = keyWord ?: ""
        binding.isSelecetArea = false
        binding.isSelecetType = false
        binding.isSelecetPrice = false
        binding.isSelecetMore = false
        binding.isSelecetOrder = false
        binding.isShowArea = false
        binding.isShowFiltrate = true
        // Only type 4 turns on the area tab; this matches initData, which loads area options only
        // for that type.
        fragment = when(type) {
            0 -> ServerListFragment()
            1 -> TrademarkListFragment()
            2 -> PatentListFragment()
            3 -> CopyrightListFragment()
            4 -> {
                binding.isShowArea = true
                InterTrademarkListFragment()
            }
            else -> TrademarkListFragment()
        }
        FragmentUtils.add(supportFragmentManager, fragment!!, R.id.searchResultFrameLayout)
        FragmentUtils.add(supportFragmentManager,fragmentList, R.id.filtrateFramelayout, 0)
        // A tap on the backdrop returns to slot 0 (no panel) and fades the backdrop out.
        findViewById<View>(R.id.backgroundFramelayout).setOnClickListener {
            show(-1)
            outAlphaAnimation.duration = 400L
            findViewById<View>(R.id.backgroundFramelayout).startAnimation(outAlphaAnimation)
        }
    }

    override fun initListener() {
        // Reopens the search screen with the current type and keyword; if SearchActivity has no
        // entry in RouterMap, the thrown Throwable is caught and printed, and the tap does
        // nothing.
        findViewById<TextView>(R.id.searchResultKeyWord).onClick {
            val pairs = arrayOf<Pair<String, Any?>>("type" to type, "keyWord" to keyWord)
            val callback: NavigationCallback? = null
            try {
                val path = RouterMap.MAP[SearchActivity::class.java.name]
                    ?: throw Throwable("class ${SearchActivity::class.java.name} has't ARouter")
                route(path, *pairs, callback = callback, requestCode = -1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        findViewById<SimpleTitleView>(R.id.searchResultTitle).setOnLeftClick {
            this.finish()
        }
        findViewById<LinearLayout>(R.id.ll_filtrate_area).onFastClick {
            toggleShow(0)
        }
        findViewById<LinearLayout>(R.id.ll_filtrate_type).onFastClick {
            toggleShow(1)
        }
        findViewById<LinearLayout>(R.id.ll_filtrate_price).onFastClick {
            toggleShow(2)
        }
        findViewById<LinearLayout>(R.id.ll_filtrate_more).onFastClick {
            toggleShow(3)
        }
        findViewById<LinearLayout>(R.id.ll_filtrate_order).onFastClick {
            toggleShow(4)
        }
    }

    override fun initData() {
        if(type == 4) {
            getAreaData()
        }
    }

    /**
     * Joins the option ids of each group into one comma-separated value under the group key, and
     * leaves out empty groups; e.g. a group "price" with ids 3 and 7 gives "price" -> "3,7".
     */
    fun getOptionsData(): Map<String, String> {
        val map  = mutableMapOf<String, String>()
        optionsData.forEach {
            if(it.data.isNotEmpty()) {
                val buffer = StringBuffer()
                it.data.forEachIndexed { index, optionBean ->
                    if(index == it.data.size -1) {
                        buffer.append(optionBean.id)
                    } else {
                        buffer.append(optionBean.id + ",")
                    }
                }
                map[it.key] = buffer.toString()
            }
        }
        return map
    }

    fun changeFilterLayout(isShow: Boolean) {
        binding.isShowFiltrate = isShow
    }

    /**
     * Loads area filter options with a POST to api/getAreaInfo, parses the reply with Gson, and
     * passes the result to AreaDataCallback on the main thread.
     */
    private fun getAreaData() {
        val onSuccess: (Request<ArrayList<FiltrateAreaBean>>, Any?, Any?) -> Unit = { request, _, _ ->
            AreaDataCallback(this)("", request, false)
        }
        val headers = mutableMapOf<String, String>()
        // This local map shadows the params property and stays empty, so no filters are sent and
        // the key ends after the path.
        val params = mutableMapOf<String, String>()
        val onFinish: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and the map step below always
        // parses with Gson.
        val isString = Request::class.java.simpleName == "String"
        // This local type shadows the activity's type field for the rest of this method.
        val type = object : TypeToken<Request<ArrayList<FiltrateAreaBean>>>() {}.type
        val url = joinNetUrl("api/getAreaInfo")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // requests with the same lifecycle, path and parameter names share one key
        val key = "$lifecycle&api/getAreaInfo&" + params.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            // With STOP_LATER, a second call that finds an undisposed request under the same key
            // logs and returns; the first request keeps running.
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
            }
            // With STOP_BEFORE, the running request is disposed first and this one goes ahead in
            // its place.
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    running.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // After a cancel, the dialog is shown only if the dialog stored for this key is not still
        // showing, so no second one is stacked.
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
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                @Suppress("UNCHECKED_CAST")
                if (isString) json as Request<ArrayList<FiltrateAreaBean>> else GsonUtils.fromJson<Request<ArrayList<FiltrateAreaBean>>>(json, type)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Request<ArrayList<FiltrateAreaBean>>> { onSuccess(it, it.code, it.msg) }
        val onComplete = Action {
            loadingDialog?.dismiss()
            onFinish?.invoke()
        }
        // RxJava delivers either onError or onComplete, so the failure path runs onComplete itself
        // to dismiss the dialog and run onFinish on errors too.
        val onFailure = Consumer<Throwable> {
            onError?.invoke(it)
            onComplete.run()
        }
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // Storing a weak reference to the disposable lets later calls with the same key find the
        // running request without keeping it alive.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Routes option groups to panels by key. For type 1 with keys price, trems, sort_type and some
     * other key: the type panel gets trems, price gets price, order gets sort_type, and "more"
     * gets only the other key.
     */
    fun onGetFilterData(data : List<OptionGroupBean>) {
        val filtrateTypeData = when(type) {
            // Types 2 and 3 use goods_industry for the type panel, and every other type uses
            // trems; the "more" filter below leaves out the same key.
            2,3 -> data.filter { it.key == "goods_industry" }
            else -> data.filter { it.key == "trems" }
        }
        val filtratePriceData = data.filter { it.key == "price" }
        val filtrateMoreData = when(type) {
            2, 3 -> data.filter { it.key != "price" && it.key != "goods_industry" && it.key != "sort_type"  }
            else -> data.filter { it.key != "price" && it.key != "trems" && it.key != "sort_type"  }
        }
        val filtrateOrderData = data.filter { it.key == "sort_type" }
        (fragmentList[2] as FiltrateTypeFrag).clearAddAllData(filtrateTypeData)
        (fragmentList[3] as FiltratePriceFrag).clearAddAllData(filtratePriceData)
        (fragmentList[4] as FiltrateMoreFrag).clearAddAllData(filtrateMoreData)
        (fragmentList[5] as FiltrateOrderFrag).clearAddAllData(filtrateOrderData)
    }

    /**
     * Any decode or parse failure is caught and printed; the map was cleared before decoding, so a
     * bad value leaves no filters.
     */
    fun initParms() {
        try {
            if(!parms.isNullOrBlank()) {
                optionsMap.clear()
                parms.loge()
                val gson: Gson = GsonUtils.getGson()
                // parms is a Base64-encoded JSON object of filter options
                val map: Map<String, String>? = gson.fromJson(String(Base64.decode(parms, Base64.DEFAULT), Charsets.UTF_8), object : TypeToken<Map<String, String>>() {}.type)
                // Gson returns null for JSON null, and that adds nothing.
                optionsMap.putAll(map ?: emptyMap())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rotation is absolute (-180 to flip, 0 to restore), so calling either one again leaves the
     * arrow where it is.
     */
    internal fun iconDownStartAnmian(view: View?) {
        view?.animate()?.rotation(-180f)?.setDuration(300)?.setInterpolator(AccelerateDecelerateInterpolator())?.start()
    }

    internal fun iconDownEndAnmian(view: View?) {
        view?.animate()?.rotation(0f)?.setDuration(300)?.setInterpolator(AccelerateDecelerateInterpolator())?.start()
    }

    /**
     * Shifts index by one because slot 0 of fragmentList is the no-panel state, so -1 closes any
     * open panel.
     */
    fun show(index: Int, isAnimation: Boolean = true) {
        if (isAnimation) {
            FragmentUtils.showHide(
                index + 1,
                fragmentList,
                R.anim.translate_filtrate_show,
                R.anim.translate_filtrate_dismiss,
                R.anim.translate_filtrate_show,
                R.anim.translate_filtrate_dismiss
            )
        } else {
            FragmentUtils.showHide(index + 1, fragmentList)
        }
    }

    fun toggleShow(index: Int) {
        // Closes when asked with -1 or when the tapped tab's panel is already on top; the fade-out
        // runs only if the backdrop is visible, so a hidden backdrop is not animated.
        if (index == -1 || FragmentUtils.getTopShow(supportFragmentManager) == fragmentList[index + 1]) {
            val background = findViewById<View>(R.id.backgroundFramelayout)
            if (background != null && background.visibility == View.VISIBLE) {
                findViewById<View>(R.id.backgroundFramelayout)?.startAnimation(outAlphaAnimation)
            }
            show(-1)
        } else {
            // Opening from the closed state slides the panel in and fades the backdrop in.
            // Switching from one open panel to another swaps them without animation and leaves the
            // backdrop as it is; e.g. tapping price while type is open calls show(2, false).
            if (FragmentUtils.getTopShow(supportFragmentManager) == fragmentList[0]) {
                show(index)
                findViewById<View>(R.id.backgroundFramelayout)?.startAnimation(inAlphaAnimation)
            } else if(FragmentUtils.getTopShow(supportFragmentManager) == fragmentList[2]) {
                show(index, false)
            } else {
                show(index, false)
            }
        }
    }

}
