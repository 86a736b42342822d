/*
 * A search screen with three lists: search history, hot keywords and, when type is 1, live keyword
 * suggestions from the server. History is read from a SPUtils store at start, kept newest first
 * and capped at eight, and written back as JSON after every change, under a key that ends in type.
 * The hot list starts empty and is filled only when the host calls changeHotAdapterData. Typed
 * searches, history taps and suggestion taps record the keyword, finish this activity and any open
 * SearchResultActivity, then route to a new SearchResultActivity. getRelationWords builds its
 * request inline and cancels a suggestion request that is still pending before it subscribes a new
 * one.
 */
package com.drasarex.asset.ui.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.fragment.NoLazyFragment
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.HotKeyWordBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.FragmentSearchBinding
import com.drasarex.asset.databinding.ItemSearchHistoryBinding
import com.drasarex.asset.databinding.ItemSearchHotBinding
import com.drasarex.asset.databinding.ItemSearchRelationBinding
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onEditorAction
import retrofit2.HttpException
import java.io.IOException
import java.lang.ref.WeakReference

@NoLazyFragment
class SearchFragment : BaseAssetFragment() {

    /**
     * Store named "buySearch"; the history is saved under "historySearchData" plus type, so each
     * type keeps its own list.
     */
    private val hd by lazy { SPUtils.getInstance("buySearch") }
    /**
     * Backing list of historyApt, changed in place and then refreshed with notifyDataSetChanged;
     * addHistoryData keeps it newest first with at most 8 entries.
     */
    internal val historySearchData = arrayListOf<String>()
    /**
     * Backing list of relationApt, cleared and refilled by getRelationWords.
     */
    internal var relationSearchData = arrayListOf<String>()
    /**
     * Read from the arguments and 0 when they are missing; it picks the history key, turns on
     * suggestions when it is 1, and is passed to the result screen.
     */
    private val type by lazy { arguments?.getInt("type") ?: 0 }

    companion object {

        /**
         * Puts type into the arguments, where the lazy type property reads it.
         */
        fun getInstance(type: Int): SearchFragment {
            val fragment = SearchFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }

    /**
     * Tapping a suggestion runs the same search as typing that text.
     */
    internal val relationApt by lazy {
        BaseAdapter<String, ItemSearchRelationBinding>(R.layout.item_search_relation, relationSearchData).apply {
            onBind { itemBingding, _, data ->
                itemBingding.root.onClick {
                    search(data)
                }
            }
        }
    }


    private val historyApt by lazy {
        BaseAdapter<String, ItemSearchHistoryBinding>(R.layout.item_search_history, historySearchData).apply {
            onBind { itemBingding, _, data ->
                itemBingding.root.onClick {
                    search(data)
                }
            }
        }
    }


    /**
     * Starts with an empty list that only changeHotAdapterData fills; a tap goes to the
     * HotKeyWordBean overload of search.
     */
    private val hotApt by lazy {
        val data: ArrayList<HotKeyWordBean> = arrayListOf()
        BaseAdapter<HotKeyWordBean, ItemSearchHotBinding>(R.layout.item_search_hot, data).apply {
            onBind { itemBingding, _, data ->
                itemBingding.root.onClick {
                    search(data)
                }
            }
        }
    }


    internal val binding by lazy { getDataBinding<FragmentSearchBinding>(R.layout.fragment_search) }

    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root


    /**
     * History is loaded first so that histroyStatus is set before the lists are bound.
     */
    override fun onInitView(savedInstanceState: Bundle?) {

        initHistoryData()


        binding.relationRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = relationApt
            //禁止relationRv动画
            itemAnimator = null
        }

        binding.searchHistoryRv.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = historyApt
            //禁止searchHistoryRv动画
            itemAnimator = null

            //添加分割线

            val dividerDrawable = DrawableCreator.Builder()
                .setSolidColor(Color.TRANSPARENT)
                .setSizeWidth(context.dip(10))
                .setSizeHeight(context.dip(15)).build()

            // The transparent 10x15 dp drawable is used as both the vertical and the horizontal
            // divider, so it only adds space between the wrapped chips.
            var mDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            mDivider.setDrawable(dividerDrawable)
            addItemDecoration(mDivider)
            mDivider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            mDivider.setDrawable(dividerDrawable)
            addItemDecoration(mDivider)
        }


        binding.searchHotRv.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = hotApt
            //禁止searchHotRv动画
            itemAnimator = null


            //添加分割线
            val dividerDrawable = DrawableCreator.Builder()
                .setSolidColor(Color.TRANSPARENT)
                .setSizeWidth(context.dip(10))
                .setSizeHeight(context.dip(15)).build()

            var mDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            mDivider.setDrawable(dividerDrawable)
            addItemDecoration(mDivider)
            mDivider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            mDivider.setDrawable(dividerDrawable)
            addItemDecoration(mDivider)

        }

        // Pressing the keyboard search key hides the keyboard and then searches the current text.
        binding.searchEdit.onEditorAction { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(activity!!)
                search((v as? EditText)?.text.toString())
            }
        }
        // Only type 1 asks for suggestions, once for every text change, deletions included.
        if (type == 1) {
            binding.searchEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    getRelationWords((s.toString()))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }


        // Clears the box by setting the bound keyWord to an empty string.
        binding.searchClear.onClick {
            binding.keyWord = ""
        }

        binding.searchHistoryDelete.onClick {
            clearHistoryData()
        }

        // Visibility is set from the hot data present here; changeHotAdapterData sets it again
        // when the data arrives later.
        requireView().findViewById<LinearLayout>(R.id.ll_hot).visibility = if (hotApt.datas.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * When nothing can be parsed, the list stays empty and histroyStatus becomes -2, the value
     * used whenever the history is empty.
     */
    private fun initHistoryData() {
        historySearchData.clear()
        GsonUtils.getGson().fromJson<List<String>>(
            hd.getString("historySearchData$type", ""),
            object : TypeToken<List<String>>() {}.type
        )?.let {
            for (data: String in it) {
                historySearchData.add(data)
            }
        }
        if (historySearchData.isEmpty()) {
            binding.histroyStatus = -2
        }
    }

    /**
     * Saves the now empty list, so the next initHistoryData also finds no history.
     */
    private fun clearHistoryData() {
        historySearchData.clear()
        binding.histroyStatus = -2
        historyApt.notifyDataSetChanged()
        hd.put("historySearchData$type", GsonUtils.getGson().toJson(historySearchData))
    }

    /**
     * Moves an existing keyword to the front instead of repeating it. For example, adding "c" to a
     * full list of 8 items first removes "c" and then puts it back in front, so nothing is
     * trimmed. Adding a new "x" makes 9 items, and the last one is dropped.
     */
    private fun addHistoryData(data: String) {
        val index = historySearchData.indexOf(data)
        if (index >= 0) {
            historySearchData.removeAt(index)
        }
        historySearchData.add(0, data)
        // -1 marks that history now has at least one entry.
        binding.histroyStatus = -1
        while (historySearchData.size > 8) {
            historySearchData.removeAt(historySearchData.lastIndex)
        }
        historyApt.notifyDataSetChanged()
        hd.put("historySearchData$type", GsonUtils.getGson().toJson(historySearchData))
    }

    /**
     * A blank keyword is not saved to history, but the screen still navigates with it.
     */
    private fun search(keyWord: String?) {
        if (!keyWord.isNullOrBlank()) {
            addHistoryData(keyWord)
        }

        // Finishes any open result screen and this activity before routing, so only the new result
        // screen stays on the stack.
        ActivityUtils.finishActivity(SearchResultActivity::class.java)
        activity?.finish()

        route<SearchResultActivity>(
            "type" to  type, "keyWord" to  keyWord
        )
    }

    /**
     * Hot keywords are not added to history.
     */
    private fun search(hotKeyWordBean: HotKeyWordBean) {
        loge(hotKeyWordBean)

        // A URL that starts with the result path opens the result screen with the name as keyword
        // and url_params as Base64 in "parms". Any other URL is routed directly, and this activity
        // stays open.
        if (hotKeyWordBean.url.startsWith("/asset/search/result")) {
            ActivityUtils.finishActivity(SearchResultActivity::class.java)
            activity?.finish()

            route<SearchResultActivity>(
                "type" to type, "keyWord" to  hotKeyWordBean.name,"parms" to Base64.encodeToString(
                    hotKeyWordBean.url_params.toByteArray(),
                    Base64.DEFAULT
                )
            )
        }else
            routeFromUri(hotKeyWordBean.url)
    }

    /**
     * Can be called before the view exists; view is null then, and onInitView sets the visibility
     * from the same adapter data.
     */
    fun changeHotAdapterData(datas: List<HotKeyWordBean>) {
        hotApt.clearAddAllData(datas)
        // 网络返回晚于 onInitView 时，热门搜索在这里显示
        view?.findViewById<LinearLayout>(R.id.ll_hot)?.visibility = if (datas.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Can be called before the fragment is created: a background thread loops until the lifecycle
     * is at least CREATED, then sets keyWord on the UI thread.
     */
    fun changeText(text: String?) {
        doAsync {
            // 等待生命周期至少进入 CREATED
            while (!arrayOf(Lifecycle.State.CREATED,Lifecycle.State.STARTED, Lifecycle.State.RESUMED).contains(lifecycle.currentState)){

            }
            requireActivity().runOnUiThread {

                binding?.keyWord = text ?: ""
            }
        }
    }

    private fun getRelationWords(keyword: String) {
        // Only the keyword changes between calls; "businline" is always "5".
        val params = mutableMapOf("keyword" to keyword, "businline" to "5")
        // The list is emptied before the request and the adapter is refreshed at once.
        relationSearchData.clear()
        relationApt.notifyDataSetChanged()

        // The first two callbacks of Request.dispose hide the list; the third gets the words.
        val onResult: (String, Request<List<String>>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({
                binding.relationRv.visibility = View.GONE
            }, {
                binding.relationRv.visibility = View.GONE
            }, {
                // The list was cleared before the request, so these words replace the old ones,
                // and the view scrolls back to the first word.
                if (it.isNotEmpty()) {
                    relationSearchData.addAll(it)
                    binding.relationRv.visibility = View.VISIBLE
                    relationApt.notifyDataSetChanged()
                    binding.relationRv.scrollToPosition(0)
                } else {
                    binding.relationRv.visibility = View.GONE
                }
            })
        }
        // Because onError is set, errorConsumer hides the list instead of showing a toast.
        val onError: ((Throwable) -> Unit)? = {
            binding.relationRv.visibility = View.GONE
        }
        val headers = mutableMapOf<String, String>()
        // Fixed settings for this request: no end callback, STOP_BEFORE, no loading type, default
        // API, GET, and binding to this fragment's lifecycle.
        val onEnd: (() -> Unit)? = null
        val requestType = RequestType.STOP_BEFORE
        val loadingType = LoadingType.NONE
        val baseApi: BaseAPI? = null
        val method = Method.GET
        val lifecycle: Lifecycle? = this.lifecycle
        // simpleName here is "Request", so isString is false and the response is always parsed
        // with Gson through token.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<String>>>() {}.type
        val url = joinNetUrl("api/search/complete")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 同一页面同一接口同一组参数名视为同一请求
        val key = "$lifecycle&api/search/complete&" + params.keys.joinToString("_") { it }

        // With STOP_BEFORE, an earlier suggestion request that is still undisposed is cancelled
        // here, so only the newest keyword is requested.
        val cancelled = when (requestType) {
            // STOP_LATER returns early and keeps the pending request when one is still running.
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
                false
            }
            // Returns true only when a pending request was really disposed.
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }

        // After a cancel, a dialog is shown only if none for this key is showing already, so a
        // repeated search doesn't stack dialogs.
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

        // The request and the Gson parsing run on the io scheduler, and results are handled on the
        // main thread.
        val observable = whenMethod(method, url, params, 0, headers, baseApi)
            .subscribeOn(Schedulers.io())
            .map {
                // Keeps the raw string together with the parsed Request, because onResult takes
                // both.
                it to (if (!isString) GsonUtils.fromJson<Request<List<String>>>(it, token) else it as Request<List<String>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())

        val consumer = Consumer<Pair<String, Request<List<String>>>> {
            onResult(it.first, it.second, false)
        }
        // Dismisses the dialog and runs onEnd. It runs on completion, and errorConsumer also calls
        // it, since RxJava does not call onComplete after an error.
        val action = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // The toast text depends on the error: an HTTP error, a network error (IOException or
            // NoNetworkException), or else the message itself.
            if (onError == null) {
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            action.run()
        }

        // lifecycle is always non-null here, so the first branch is the one taken, tying the
        // subscription to this fragment through bindingLifecycle.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // The disposable is stored under key so the next call can find and cancel it; the
            // reference is weak, so the map does not keep it alive.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

}
