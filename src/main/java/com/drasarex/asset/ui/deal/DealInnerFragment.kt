package com.drasarex.asset.ui.deal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.adapter.AdapterClick
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.CopyrightBean
import com.drasarex.asset.bean.PageBean
import com.drasarex.asset.bean.PatentBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.TrademarkBean
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.formatPriceOfLogogram
import com.drasarex.asset.widget.DividerItemDecoration
import com.drasarex.asset.widget.base.BaseAssetFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference

import retrofit2.HttpException

class DealInnerFragment : BaseAssetFragment() {

    /**
     * The category key that every when here compares against "专利", "商标" and "版权". It stays empty
     * until onInitView copies it from the arguments.
     */
    var type: String = ""

    companion object {

        /**
         * The category travels in the argument bundle under "type", so it is kept when the
         * fragment is recreated. onInitView reads it back under the same key.
         */
        fun getInstance(type: String) = DealInnerFragment().apply {
            arguments = bundleOf("type" to type)
        }
    }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int? {
        return R.layout.fragment_deal_inner
    }

    /**
     * The adapter's backing list. The three request methods only ever append to it, on the main
     * thread, and call notifyDataSetChanged afterwards.
     */
    val listData = arrayListOf<Any>()

    // 行点击：打开对应的详情
    var adapterClick: AdapterClick<Any>? = null

    /**
     * The row layout is chosen once, on first access, from type, so type must already be set by
     * then; onInitView assigns it before touching adapter. An unmatched type falls back to the
     * brand layout, but bindViewHolder then binds nothing into it.
     */
    val adapter by lazy {
        val layoutId = when (type) {
            "专利" -> R.layout.item_deal_patent
            "商标" -> R.layout.item_deal_brand
            "版权" -> R.layout.item_deal_copyright
            else -> R.layout.item_deal_brand
        }
        object : RecyclerAdapter<Any>(layoutId, listData) {
            override fun bindViewHolder(viewHoder: RecyclerAdapter.ViewHoder, item: Any, position: Int) {
                // adapterClick is read when the row is clicked, not when it is bound. Rows bound
                // before the handler is assigned therefore pick it up later, and clicks do nothing
                // while it is null.
                viewHoder.itemView.setOnClickListener { adapterClick?.Click(it, position, item) }
                when (type) {
                    "专利" -> usePatentData(viewHoder, item, position)
                    "商标" -> useBrandData(viewHoder, item, position)
                    "版权" -> useCopyrightData(viewHoder, item, position)
                }
            }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        // If the key is missing, the "" default gives an empty type. That matches no branch below,
        // so no request is made and the list stays empty.
        type = arguments?.getString("type", "") as String

        // This must come after type is set above, because this first access to adapter triggers
        // the lazy layout choice.
        view!!.findViewById<RecyclerView>(R.id.rv_deal_inner).apply {
            adapter = this@DealInnerFragment.adapter
            layoutManager = LinearLayoutManager(this@DealInnerFragment.context)
        }

        // Each branch casts bean to the class its request parses into and passes only its solesn
        // to the transfer activity. The cast holds because listData is filled only by the request
        // for the same type.
        adapterClick = (object : AdapterClick<Any>() {
            override fun Click(view: View?, position: Int, bean: Any?) {
                when (type) {
                    "专利" -> {
                        bean as PatentBean
                        route<PatentTransferActivity>("solesn" to bean.solesn)
                    }
                    "商标" -> {
                        bean as TrademarkBean
                        route<BrandTransferActivity>("solesn" to bean.solesn)
                    }
                    "版权" -> {
                        bean as CopyrightBean
                        route<CopyrightTransferActivity>("solesn" to bean.solesn)
                    }
                }
            }
        })
        val decoration = DividerItemDecoration(context, 1)

        decoration.setDrawable(resources.getDrawable(R.drawable.layer_list_space_line, null))

        view!!.findViewById<RecyclerView>(R.id.rv_deal_inner).addItemDecoration(decoration)

        // Starts exactly one request per view creation, picked by type. An unmatched type starts
        // none.
        when (type) {
            "专利" -> requestPatentTransferData()
            "商标" -> requestBrandTransferData()
            "版权" -> requestCopyrightData()
        }
    }

    /**
     * Loads page 1, with page_size 12, of trademark listings from api/mark/search. The other two
     * request methods repeat these steps and differ only in endpoint and bean type.
     */
    private fun requestBrandTransferData() {
        val params = mutableMapOf(
            "page" to "1",
            "page_size" to "12"
        )
        val token = object : TypeToken<Request<PageBean<TrademarkBean>>>() {}.type
        val url = joinNetUrl("api/mark/search")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // a request with the same lifecycle, api and parameter names is skipped while it is still running
        val key = "$lifecycle&api/mark/search&" + params.keys.joinToString("_") { it }
        // The key built above contains only the parameter names, not their values. mutableMapOf
        // keeps insertion order, so the key ends in "&api/mark/search&page_page_size", and a
        // request for another page would match it too. If the WeakReference has been cleared,
        // get() returns null and the request goes ahead.
        val running = NetManager.disposableMap[key]?.get()
        if (running != null && !running.isDisposed) {
            loge("请求网络：过滤重复请求($key)")
            return
        }
        // LoadingType.NONE may produce a null dialog. Only a real dialog is stored under the key
        // and shown.
        if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // Dismisses this call's dialog instance. It serves as the stream's completion callback and
        // is also called from onError.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        // Destructures the Pair and ignores the raw JSON string. A null lists leaves listData and
        // the adapter untouched.
        val onNext = Consumer<Pair<String, Request<PageBean<TrademarkBean>>>> { (_, data) ->
            data.dispose { pageBean ->
                pageBean.lists?.let {
                    listData.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Chooses the toast text by exception type: HttpException gets the service-unavailable
        // text, IOException and NoNetworkException get the poor-network text, and anything else
        // shows its own message.
        val onError = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            toast(
                when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
            )
            // RxJava delivers either onError or onComplete, never both, so the dialog must be
            // dismissed here explicitly.
            onComplete.run()
        }
        // subscribeOn puts the HTTP call and the Gson parse in map on an IO thread. observeOn
        // moves onNext, onError and onComplete to the main thread, where listData and the adapter
        // may be touched. bindingLifecycle receives the same lifecycle that is embedded in the
        // key.
        val disposable = whenMethod(Method.POST, url, params, 0, linkedMapOf<String, String>(), null)
            .subscribeOn(Schedulers.io())
            .map { Pair(it, GsonUtils.fromJson<Request<PageBean<TrademarkBean>>>(it, token)) }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycle)
            .subscribe(onNext, onError, onComplete)
        // The disposable is stored only after subscribe returns. The duplicate check finds it here
        // until it is disposed.
        NetManager.disposableMap[key] = WeakReference(disposable)
    }

    private fun requestCopyrightData() {
        val params = mutableMapOf(
            "page" to "1",
            "page_size" to "12"
        )
        val token = object : TypeToken<Request<PageBean<CopyrightBean>>>() {}.type
        val url = joinNetUrl("api/copyright/search")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // a request with the same lifecycle, api and parameter names is skipped while it is still running
        val key = "$lifecycle&api/copyright/search&" + params.keys.joinToString("_") { it }
        val running = NetManager.disposableMap[key]?.get()
        if (running != null && !running.isDisposed) {
            loge("请求网络：过滤重复请求($key)")
            return
        }
        if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        val onNext = Consumer<Pair<String, Request<PageBean<CopyrightBean>>>> { (_, data) ->
            data.dispose { pageBean ->
                pageBean.lists?.let {
                    listData.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        val onError = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            toast(
                when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
            )
            // Needed here too, because onComplete is not called after an error.
            onComplete.run()
        }
        val disposable = whenMethod(Method.POST, url, params, 0, linkedMapOf<String, String>(), null)
            .subscribeOn(Schedulers.io())
            .map { Pair(it, GsonUtils.fromJson<Request<PageBean<CopyrightBean>>>(it, token)) }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycle)
            .subscribe(onNext, onError, onComplete)
        NetManager.disposableMap[key] = WeakReference(disposable)
    }

    /**
     * Same flow as requestBrandTransferData, but against api/patent/search with PatentBean pages.
     * Its key ends in "&api/patent/search&page_page_size".
     */
    private fun requestPatentTransferData() {
        val params = mutableMapOf(
            "page" to "1",
            "page_size" to "12"
        )
        val token = object : TypeToken<Request<PageBean<PatentBean>>>() {}.type
        val url = joinNetUrl("api/patent/search")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // a request with the same lifecycle, api and parameter names is skipped while it is still running
        val key = "$lifecycle&api/patent/search&" + params.keys.joinToString("_") { it }
        val running = NetManager.disposableMap[key]?.get()
        if (running != null && !running.isDisposed) {
            loge("请求网络：过滤重复请求($key)")
            return
        }
        if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        val onNext = Consumer<Pair<String, Request<PageBean<PatentBean>>>> { (_, data) ->
            data.dispose { pageBean ->
                pageBean.lists?.let {
                    listData.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        val onError = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            toast(
                when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
            )
            // Needed here too, because onComplete is not called after an error.
            onComplete.run()
        }
        val disposable = whenMethod(Method.POST, url, params, 0, linkedMapOf<String, String>(), null)
            .subscribeOn(Schedulers.io())
            .map { Pair(it, GsonUtils.fromJson<Request<PageBean<PatentBean>>>(it, token)) }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycle)
            .subscribe(onNext, onError, onComplete)
        NetManager.disposableMap[key] = WeakReference(disposable)
    }

    /**
     * The cast holds because bindViewHolder calls this only for the patent type. Industry text
     * goes into img_type, accounts into the view with the numeric id, and the type text into
     * tv_type_1.
     */
    private fun usePatentData(viewHoder: RecyclerAdapter.ViewHoder, item: Any?, position: Int) {
        val bean = item as PatentBean

        viewHoder.setTextString(R.id.img_type, bean.goods_industry_str)
        viewHoder.setTextString(2131363510, bean.accounts)
        viewHoder.setTextString(R.id.tv_type_1, bean.goods_type_str)

        // The price is written through formatPriceOfLogogram rather than set as plain text, as in
        // the other two binders.
        viewHoder.getView<TextView>(R.id.tv_price).formatPriceOfLogogram(bean.goods_price)

        val llTags = viewHoder.getView<LinearLayout>(R.id.ll_tags)
        val tags = bean.tags
        addStyleTagView(tags, llTags)
    }

    private fun useCopyrightData(viewHoder: RecyclerAdapter.ViewHoder, item: Any?, position: Int) {
        val bean = item as CopyrightBean
        viewHoder.setTextString(R.id.img_type, bean.goods_industry_str)
        viewHoder.setTextString(2131363510, bean.goods_name)

        viewHoder.setViewVisible(R.id.tv_type_1,View.GONE)

        viewHoder.getView<TextView>(R.id.tv_price).formatPriceOfLogogram(bean.goods_price)

        val llTags = viewHoder.getView<LinearLayout>(R.id.ll_tags)
        val tags = bean.tags
        addStyleTagView(tags, llTags)
    }

    /**
     * Brand rows use the brand layout's own ids. Here img_type is an ImageView loaded from
     * bean.img through setImageUrl, and the price goes to tv_type_price instead of tv_price.
     */
    private fun useBrandData(viewHoder: RecyclerAdapter.ViewHoder, item: Any?, position: Int) {
        val bean = item as TrademarkBean
        viewHoder.getView<ImageView>(R.id.img_type).setImageUrl(bean.img)
        viewHoder.setTextString(R.id.tv_type, bean.accounts)
        viewHoder.setTextString(R.id.tv_type_describe, bean.feature)
        viewHoder.getView<TextView>(R.id.tv_type_price).formatPriceOfLogogram(bean.goods_price)

        // All three binders fill ll_tags from the bean's tags through addStyleTagView.
        val llTags = viewHoder.getView<LinearLayout>(R.id.ll_tags)
        val tags = bean.tags
        addStyleTagView(tags, llTags)

    }
}
