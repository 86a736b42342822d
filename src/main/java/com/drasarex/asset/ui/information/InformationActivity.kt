/*
 * Shows post categories as swipeable tabs, each backed by its own list fragment. initData posts to
 * /api/getPosts and checks NetManager's shared maps so that a duplicate in-flight request is
 * skipped. A successful response replaces bean and calls initMagicIndicator, which rebuilds the
 * titles, the fragments, the ViewPager adapter and a CommonNavigator indicator bound to that
 * pager. initMagicIndicator reads bean, so it only shows tabs once a response has filled it. The
 * two listeners close the screen or route to the search screen.
 */
package com.drasarex.asset.ui.information

import android.app.Dialog
import android.content.Context
import android.os.Bundle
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
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.InformationEntity
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.indicator.ZoomPagerBoldTitleView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_information.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.jetbrains.anko.dip
import retrofit2.HttpException

class InformationActivity : BaseAssetActivity() {

    /**
     * titles and mFragment are cleared and filled in the same loop, so index i in each refers to
     * the same menu entry and the same pager page.
     */
    private val titles = arrayListOf<String>()
    private val mFragment = arrayListOf<InformationListFragment2>()
    /**
     * Starts as an empty entity and is replaced only from the response callback in initData.
     */
    private var bean: InformationEntity = InformationEntity()

    override fun onCreateRootView() = R.layout.activity_information

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        stv_information.setOnLeftClick {
            finish()
        }


        iv_search.setOnClickListener {
            try {
                // A missing route entry throws here, and the catch only prints the stack trace, so
                // the tap then does nothing.
                val path = RouterMap.MAP[InformationSearchActivity::class.java.name]
                    ?: throw Throwable("class " + InformationSearchActivity::class.java.name + " has't ARouter")
                route(path)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {
        // Both values are empty; only the key names reach the request key, joined as "id_term".
        val params = mutableMapOf("id" to "", "term" to "")
        // The raw body string and the boolean are not used; only the data passed to dispose's data
        // callback matters, and it replaces bean and rebuilds the tabs.
        val onResult: (String, Request<InformationEntity>, Boolean) -> Unit = { s, it, b ->

            it.dispose(data = { body ->
                bean = body
                initMagicIndicator()
            })


        }
        val headers = linkedMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // With STOP_LATER, a call made while a request under the same key is still active returns
        // early and starts nothing new.
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = getLifecycle()
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<InformationEntity>>() {}.type
        val url = joinNetUrl("/api/getPosts")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Key identifying this request for duplicate filtering and dialog tracking
        val key = "$lifecycle&/api/getPosts&" + params.keys.joinToString("_") { it }

        // Set only in the STOP_BEFORE branch, and only after an active request has been disposed.
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    running.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }

        // After a cancellation the old dialog may still be on screen, so a new one is shown and
        // tracked only if the tracked one is not showing.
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

        // subscribeOn moves the request and the map step onto the io scheduler, and observeOn
        // delivers the parsed pair on the main thread, where views may be touched.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { body: String ->
                if (!isString) {
                    // The TypeToken keeps the generic argument, so Gson builds a Request holding
                    // an InformationEntity instead of raw maps.
                    body to GsonUtils.fromJson<Request<InformationEntity>>(body, token)
                } else {
                    body to ((body as Any) as Request<InformationEntity>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())

        val consumer = Consumer<Pair<String, Request<InformationEntity>>> {
            onResult(it.first, it.second, false)
        }
        // Runs as onComplete and is also called by hand from the error path, because RxJava does
        // not call onComplete after onError; both paths dismiss the dialog.
        val action = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // With no onError given, an HttpException gets its own text, an IOException or
            // NoNetworkException keeps the default, and any other error shows its message; the +
            // "" turns a null message into "null".
            if (onError == null) {
                var message = "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                if (e is HttpException) {
                    message = "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            action.run()
        }

        // With a lifecycle the observable is passed through bindingLifecycle before subscribing;
        // without one it is subscribed directly.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Held weakly so the shared map does not keep the subscription alive; this is the
            // entry the STOP_LATER and STOP_BEFORE checks read on the next call.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    fun initMagicIndicator() {
        // An empty menu_data leaves the existing titles, pager and indicator untouched.
        if (bean.menu_data.isNotEmpty()) {
            titles.clear()
            mFragment.clear()
            bean.menu_data.forEach {
                titles.add(it.name)
                mFragment.add(InformationListFragment2.getInstance(it.term))
            }

            // The adapter is replaced on every rebuild and gets the freshly filled fragment list.
            vp_information.adapter = getBaseFragmentStatePagerAdapter(supportFragmentManager, mFragment)

            // toBind is the same list object as titles, so the navigator adapter reads whatever
            // titles holds when it asks.
            val toBind: List<String> = titles
            val commonNavigator = CommonNavigator(this)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return toBind.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ZoomPagerBoldTitleView(context).apply {
                        normalColor = color(R.color.font_gray9)
                        selectedColor = color(R.color.font_gray3)
                        text = toBind[index]
                        setOnClickListener {
                            // The second argument makes the pager scroll to the tapped tab with
                            // animation.
                            vp_information.setCurrentItem(index, true)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at the fixed lineWidth of 15dp rather than
                        // the width of the title.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = dip(4).toFloat()
                        lineWidth = dip(15).toFloat()
                        setColors(color(R.color.app_bg_blue))
                        roundRadius = dip(3).toFloat()
                    }
                }
            }
            mi_information.navigator = commonNavigator

            // Links the pager's scroll and page-selection events to the indicator so the two stay
            // in step.
            ViewPagerHelper.bind(mi_information, vp_information)
        }
    }
}
