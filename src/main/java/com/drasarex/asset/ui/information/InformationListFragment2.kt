/*
 * Shows a paged list of news items for one search term and loads each page with a POST request.
 * BaseListFragment calls setAdapter to set up the list. It calls httpRequest to fetch a page, then
 * hands the results back through setNewData or addMoreData. httpRequest adds the term to the
 * parameters and skips the call when a live request with the same key is still running. It shows a
 * loading dialog, parses the reply off the main thread, and reports start, success or error back
 * to the base class. Running requests and their dialogs are tracked in NetManager's shared maps.
 */
package com.drasarex.asset.ui.information

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.InformationEntity
import com.drasarex.asset.bean.NewsData
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemHomepageInformationBinding
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.widget.base.BaseListFragment
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import org.jetbrains.anko.dip
import retrofit2.HttpException

class InformationListFragment2 : BaseListFragment<NewsData>() {

    /**
     * Read once on first use; falls back to an empty string when there are no arguments or no
     * "term" entry.
     */
    private val term:String by lazy { arguments?.getString("term","")?:"" }

    companion object{
        /**
         * The way to build this fragment with a term, so that the lazy term property finds it in
         * the arguments.
         */
        fun getInstance(term:String):InformationListFragment2{
            return InformationListFragment2().apply{
                arguments=bundleOf(
                    "term" to term
                )
            }
        }
    }

    private val informationApt by lazy{
        BaseAdapter<NewsData,ItemHomepageInformationBinding>(R.layout.item_homepage_information, ArrayList())
            .apply {
                // Each row gets a white background whose corner radii depend on its position. The
                // first row has 4dp on the last two corner arguments. The last row has 4dp on the
                // first two. Other rows have none. With a single item, position 0 wins, so only
                // the first-row shape applies.
                onBind { viewBinding, position, data ->
                    when {
                        position==0-> {
                            viewBinding.root.background = DrawableCreator.Builder()
                                .setCornersRadius(0.0f,0.0f, requireActivity().dip(4).toFloat(),requireActivity().dip(4).toFloat())
                                .setSolidColor(color(R.color.white))
                                .build()
                        }
                        position==(datas.size-1)->{
                            viewBinding.root.background = DrawableCreator.Builder()
                                .setCornersRadius(requireActivity().dip(4).toFloat(),requireActivity().dip(4).toFloat(),0.0f,0.0f)
                                .setSolidColor(color(R.color.white))
                                .build()
                        }
                        else->{
                            viewBinding.root.background = DrawableCreator.Builder()
                                .setCornersRadius(requireActivity().dip(0).toFloat())
                                .setSolidColor(color(R.color.white))
                                .build()
                        }
                    }
                    // The divider is hidden on the first row and shown on every row below it.
                    viewBinding.itemListDiv.visibility=if(position==0) View.GONE else View.VISIBLE
                    viewBinding.root.setOnClickListener {
                        // Tapping a row navigates to the item's article_url through the app
                        // router.
                        routeFromUri(data.article_url)
                    }
                }
            }
    }

    /**
     * Turns on both pull-to-refresh and load-more before attaching the adapter.
     */
    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)

        val h=RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The list sits 12dp from the sides and 16dp from the top and bottom, inside a white card
        // with 4dp corners.
        h.setMargins(requireActivity().dip(12),requireActivity().dip(16),requireActivity().dip(12),requireActivity().dip(16))

        recyclerView.background= DrawableCreator.Builder().apply{
            setCornersRadius(requireActivity().dip(4).toFloat()).setSolidColor(color(R.color.white))
        }.build()
        recyclerView.layoutParams=h
        recyclerView.adapter = informationApt
    }

    override fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType) {
        // Copies the incoming map so the caller's map is not changed, then always sets "term" from
        // this fragment's argument.
        val prams = prams.toMutableMap()
        prams["term"]=term
        val startCall: () -> Unit = { onStart(loadType) }
        val errorCall: ((Throwable) -> Unit)? = { onError(loadType) }
        // Passes Request.dispose three callbacks in order: a failure callback, a success callback
        // with no list, and a success callback with the entity's data list.
        val resultCall: (String, Request<InformationEntity>, Boolean) -> Unit = { source, data, isCache ->
            data.dispose(
                { onError(loadType) },
                { onSuccess(loadType,null)
                },{
                    onSuccess(loadType,it.data)
                })
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val endCall: (() -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<InformationEntity>>() {}.type
        val url = joinNetUrl("/api/getPosts")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Key identifying this request: lifecycle, path and parameter names
        val requestKey = "$requestLifecycle&/api/getPosts&" + prams.keys.joinToString("_") { it }

        // Whether a running request with the same key was cancelled to start this one
        var restarted = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // With STOP_LATER, a new call returns early, without onStart or a dialog, while
                // the stored disposable for this key is still active.
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    ("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42(" + requestKey + ")").loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    ("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42(" + requestKey + ")").loge()
                    // STOP_BEFORE disposes the running request so the new one can replace it.
                    running.dispose()
                    restarted = true
                }
            }
            else -> {
            }
        }

        if (RequestType.STOP_BEFORE == requestType && restarted) {
            if (loadingDialog != null) {
                // After a restart, a new dialog is shown only if the dialog stored for this key is
                // no longer showing. This avoids stacking a second dialog.
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            // onStart is called only when this is not a restart.
            startCall()
        }

        // The request runs on the IO scheduler. The JSON is parsed there into
        // Request<InformationEntity> using the TypeToken. Results are then delivered on the main
        // thread, so the callbacks can touch views.
        val observable = whenMethod(method, url, prams, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                if (!isString) json to GsonUtils.fromJson<Request<InformationEntity>>(json, token)
                else json to (json as Any as Request<InformationEntity>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val resultConsumer = Consumer<Pair<String, Request<InformationEntity>>> { pair ->
            resultCall(pair.first, pair.second, false)
        }
        // Dismisses the loading dialog and runs endCall, which is null here.
        val completeAction = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            endCall?.invoke()
        }
        val errorConsumer = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            // A non-null errorCall takes over error handling. Otherwise a toast is shown, with its
            // message chosen by the exception type.
            val errorHandler = errorCall
            if (errorHandler == null) {
                var message = "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                if (e is HttpException) {
                    message = "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                errorHandler(e)
            }
            // In RxJava, onError and onComplete never both fire, so the dialog is dismissed here
            // as well.
            completeAction.run()
        }
        val disposable: Disposable = if (requestLifecycle != null) {
            // The fragment's lifecycle is non-null here, so the subscription goes through
            // bindingLifecycle.
            observable.bindingLifecycle(requestLifecycle).subscribe(resultConsumer, errorConsumer, completeAction)
        } else {
            observable.subscribe(resultConsumer, errorConsumer, completeAction)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored as a weak reference so the duplicate check on the next call with this key can
            // see whether the request is still running.
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    override fun setNewData(data: List<NewsData>?) {
        informationApt.setDatas(data)
        // A fresh first page replaces the list and scrolls back to the top.
        mRecyclerView?.scrollToPosition(0)
    }

    override fun addMoreData(data: List<NewsData>?) {
        // Later pages are appended without changing the scroll position.
        informationApt.addAllData(data)
    }
}
