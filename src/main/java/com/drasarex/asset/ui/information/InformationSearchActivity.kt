/*
 * Shows a search screen for posts. Pressing the keyboard's search action stores the typed text in
 * keywords and calls search(). search() builds a POST to /api/getPosts keyed by lifecycle, path
 * and params, and skips it while an identical request is still live. Otherwise it shows a loading
 * dialog, parses the JSON reply into Request<InformationEntity>, and either fills the adapter or
 * switches the status manager sm to its empty or error view. The adapter reads the same keywords
 * field when binding rows, to highlight the match, and each row opens its article_url through
 * routeFromUri.
 */
package com.drasarex.asset.ui.information

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.InformationEntity
import com.drasarex.asset.bean.NewsData
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityInformationSearchBinding
import com.drasarex.asset.databinding.ItemHomepageInformationBinding
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.ui.defWidget.SearchNoDataStatusView
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_information_search.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onEditorAction
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type

class InformationSearchActivity : BaseAssetActivity() {

    //状态管理器
    val sm by lazy {
        // Built on first access. The trailing lambda calls search(), so whatever getDefPage does
        // with it reruns the query using the current keywords.
        DefPageUtils.getDefPage(DefPageType.SEARACH, this, layout, noData = SearchNoDataStatusView()) {
            search()
        }
    }

    private val informationApt by lazy {
        BaseAdapter<NewsData, ItemHomepageInformationBinding>(
            layoutId = R.layout.item_homepage_information,
            datas = arrayListOf()
        ).apply {
            // Called per row. It reads the activity's keywords at bind time, so rows bound after a
            // new search use the new term.
            onBind { itemBingding, i, data ->
                if (data.post_title.contains(keywords)) {
                    // Regex.escape makes characters such as "." match literally, and limit 2
                    // splits only at the first occurrence. For example, keyword "gold" in "old
                    // gold and gold coins" gives ["old ", " and gold coins"], so only the first
                    // "gold" is coloured blue.
                    val list = Regex(Regex.escape(keywords)).split(data.post_title, 2)
                    itemBingding.tvTypeName.text = SpanUtils()
                        .append(list.getOrNull(0) ?: "")
                        .append(keywords).setForegroundColor(color(R.color.app_bg_blue))
                        .append(list.getOrNull(1) ?: "")
                        .create()
                } else {
                    // With no match, the plain title is shown, so a recycled view never keeps an
                    // earlier highlight.
                    itemBingding.tvTypeName.text = data.post_title
                }
                // Branches are checked in order, so a single-item list (i == 0 and size - 1 == 0)
                // takes the first-row shape.
                when (i) {
                    0//第一条数据 顶部圆角
                    -> itemBingding.root.background = DrawableCreator.Builder()
                        .setCornersRadius(0f, 0f, dip(4).toFloat(), dip(4).toFloat())
                        .setSolidColor(color(R.color.white)).build()
                    datas.size - 1//最后一条数据  底部圆角
                    -> itemBingding.root.background = DrawableCreator.Builder()
                        .setCornersRadius(dip(4).toFloat(), dip(4).toFloat(), 0f, 0f)
                        .setSolidColor(color(R.color.white))
                        .build()
                    else ->
                        itemBingding.root.background = DrawableCreator.Builder()
                            .setCornersRadius(dip(0).toFloat())
                            .setSolidColor(color(R.color.white)).build()
                }
                // The divider is hidden only above the first row.
                itemBingding.itemListDiv.visibility = if (i == 0) View.GONE else View.VISIBLE
                itemBingding.root.setOnClickListener {
                    routeFromUri(data.article_url)
                }
            }
        }
    }

    private val binding by lazy {
        getDataBinding<ActivityInformationSearchBinding>(R.layout.activity_information_search)
    }

    override fun onCreateRootView(): View = binding.root


    /**
     * Shared by search(), which sends it as the "keyword" parameter and as part of the request
     * key, and by onBind, which highlights it.
     */
    var keywords: String = ""

    override fun onInitView(savedInstanceState: Bundle?) {
        recycler.run {
            layoutManager = LinearLayoutManager(this@InformationSearchActivity)
            adapter = informationApt
        }
    }

    override fun initListener() {
        binding.run {
            ivBack.setOnClickListener {
                finish()
            }
            searchEdit.onEditorAction { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(this@InformationSearchActivity)
                    // The text is captured before search() runs, because search() reads keywords
                    // when it builds its parameters and key.
                    keywords = (v as? EditText)?.text.toString()
                    search()
                }
            }
            searchClear.onClick {
                // Only the search action on the keyboard starts a query. This handler just calls
                // setKeyWord with an empty string.
                setKeyWord("")
            }
        }
    }

    private fun search() {
        // Because this handler is non-null, onFailure always calls it and shows the error status
        // in place of the toast.
        val onError: ((Throwable) -> Unit)? = {
            sm.showErrorStatus()
        }
        val params = mutableMapOf<String, Any?>("keyword" to keywords)
        val onResult: (String, Request<InformationEntity>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({ sm.showErrorStatus() }) {
                if (it.data.isNotEmpty()) {
                    // The content view is requested only when it is not already showing.
                    if (!sm.isContextStatus()) {
                        sm.showContextStatus()
                    }
                    informationApt.clearAddAllData(it.data)
                } else {
                    sm.showEmptyStatus()
                }
            }
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val requestLifecycle: Lifecycle? = lifecycle
        // simpleName is "Request", so this is false and the map step below always parses with
        // Gson.
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<InformationEntity>>() {}.type
        val url = joinNetUrl("/api/getPosts")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        //同一生命周期、同一接口、同一组参数视为同一请求
        val key = "$requestLifecycle&/api/getPosts&" + params.entries.joinToString("_") { "${it.key}=${it.value}" }
        // requestType is fixed to STOP_LATER, so a live, undisposed request with the same key
        // makes search() return before any dialog or network call; the new query is dropped.
        val disposed = when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42(" + key + ")")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42(" + key + ")")
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
        // STOP_BEFORE, after cancelling, reuses a dialog still showing under the key. Every other
        // path registers and shows the new loading dialog.
        if (RequestType.STOP_BEFORE == requestType && disposed) {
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
        // Network and parsing run on the io scheduler, and the results are delivered on the main
        // thread so the adapter and views are touched there.
        val observable = whenMethod(Method.POST, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) it to GsonUtils.fromJson<Request<InformationEntity>>(it, token)
                else it to (it as Request<InformationEntity>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<InformationEntity>>> {
            onResult(it.first, it.second, false)
        }
        // Dismisses the loading dialog and runs onEnd, which is null here.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                toast(
                    when (e) {
                        is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                        is IOException, is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                        else -> e.message + ""
                    }
                )
            } else {
                onError(e)
            }
            // RxJava does not call onComplete after onError, so it is run by hand to dismiss the
            // dialog on failure too.
            onComplete.run()
        }
        // When a lifecycle is present, the subscription goes through bindingLifecycle. Otherwise
        // it is subscribed directly.
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // The disposable is stored under the same key as a weak reference, so the duplicate
            // check in the next search() sees it only while it is still reachable and not
            // disposed.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    override fun initData() {}
}
