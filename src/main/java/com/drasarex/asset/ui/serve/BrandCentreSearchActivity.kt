/*
 * Searches brand categories by a typed term or a tapped history chip and shows the results in two
 * linked columns. doSearch posts the term to the server and passes the parsed list to
 * searchHandle. searchHandle fills the master column with the categories and the slave column with
 * the first category's children. It then switches which of three panels is visible: history,
 * no-data or results. Each term is also prepended to a comma-joined history string kept in
 * preferences, which refreshHistory splits into chips. The adapters read the shared lists and
 * selectItem in place, so every change to them must be followed by a notify call.
 */
package com.drasarex.asset.ui.serve

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.flexbox.FlexboxLayoutManager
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
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.BrandCateBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onEditorAction
import retrofit2.HttpException

/**
 * 介绍:品牌招商中心搜索结果
 */
class BrandCentreSearchActivity : BaseAssetActivity() {
    /**
     * Persisted as one comma-joined string, newest term first. Searching "a" and then "b" from
     * empty gives "a," and then "b,a,", so it always ends with a trailing comma.
     */
    private var  searchHistory by preference("searchHistory", "", "searchHistoryFile")
    /**
     * Both result lists are handed by reference to aptMaster and aptSlave. They are cleared and
     * refilled in place, never replaced. mSearchSlav always holds the children of the master row
     * at selectItem.
     */
    private val mSearchMaster = ArrayList<BrandCateBean>()
    private val mSearchSlav = ArrayList<BrandCateBean>()
    private val searchHistorys = ArrayList<String>()
    /**
     * Index into mSearchMaster of the highlighted row. searchHandle resets it to 0 so the first
     * category starts selected.
     */
    private var selectItem = 0

    override fun onCreateRootView(): Int? {
        return R.layout.activity_brand_centre_search
    }

    override fun initData() = Unit

    override fun onInitView(savedInstanceState: Bundle?) {
        // Fills the history chips from the stored string before any search has run. This is also
        // the first use of the lazy searchAdapter.
        refreshHistory(searchHistory)
        val inputSearch = findViewById<EditText>(R.id.ed_input_search)
        // Only the IME search action starts a request; other editor actions are ignored. Blank
        // input gets a toast and no request.
        inputSearch.onEditorAction { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this@BrandCentreSearchActivity)
                val inputSearch = findViewById<EditText>(R.id.ed_input_search)
                val serachData = inputSearch.text.toString()
                if (serachData.isEmpty()) {
                    toast("请输入搜索内容")
                    return@onEditorAction
                }
                doSearch(serachData)
            }
        }
        val history = findViewById<RecyclerView>(R.id.rv_history)
        history.adapter = searchAdapter
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        history.layoutManager = flexboxLayoutManager
        // One transparent 10dp x 15dp drawable serves both decorations. The vertical divider takes
        // its height, giving 15dp between wrapped rows, and the horizontal one takes its width,
        // giving 10dp between chips.
        val coustomDivider = DrawableCreator.Builder().setSolidColor(Color.TRANSPARENT).setSizeWidth(history.context.dip(10)).setSizeHeight(history.context.dip(15)).build()
        val verticaldivider = DividerItemDecoration(history.context, DividerItemDecoration.VERTICAL)
        verticaldivider.setDrawable(coustomDivider)
        history.addItemDecoration(verticaldivider)
        val horDivider = DividerItemDecoration(history.context, DividerItemDecoration.HORIZONTAL)
        horDivider.setDrawable(coustomDivider)
        history.addItemDecoration(horDivider)

        val master = findViewById<RecyclerView>(R.id.rv_master)
        master.adapter = aptMaster
        master.layoutManager = LinearLayoutManager(this)
        (master.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        val slave = findViewById<RecyclerView>(R.id.rv_slave)
        slave.adapter = aptSlave
        val slavLayoutManager = LinearLayoutManager(this)
        slave.layoutManager = slavLayoutManager

    }

    private val searchAdapter by lazy { object : RecyclerAdapter<String>(R.layout.item_search_history, searchHistorys) {
        override fun bindViewHolder(viewHoder: ViewHoder, item: String, position: Int) {
            viewHoder.setTextString(R.id.tv_search_item, item)
            viewHoder.setItemViewClick(R.id.tv_search_item, object : ItemClick {
                override fun itemclick(index: Int) {
                    // The search runs before setText. The text is then non-empty, so
                    // afterTextChanged only shows the close icon and does not switch back to the
                    // history panel.
                    doSearch(item)
                    val inputSearch = findViewById<EditText>(R.id.ed_input_search)
                    inputSearch.setText(item)
                }

            })
        }
    }}


    private val aptMaster by lazy { object : RecyclerAdapter<BrandCateBean>(R.layout.item_brand_centre_search_master, mSearchMaster) {
        override fun bindViewHolder(viewHoder: ViewHoder, item: BrandCateBean, position: Int) {

            // For id 3, name "Foo" and two children, this reads "3类\nFoo(2)". A null name shows as
            // empty and null lists count as 0.
            viewHoder.setTextString(R.id.tv_master_show, "${item.id}类\n${item.name ?: ""}(${item.lists?.size ?: 0})")
            // The selected row gets a white background, bold blue text and a visible line. Every
            // other row is gray with normal text.
            val color = if (position == selectItem) R.color.app_bg_blue else R.color.font_gray3
            val bgColor = if (position == selectItem) R.color.white else R.color.background_gray_f3
            viewHoder.setBackColor(R.id.ll_master, resources.getColor(bgColor, null))
            viewHoder.setTextColor(R.id.tv_master_show, resources.getColor(color, null))
            viewHoder.setViewVisible(R.id.view_line, if (position == selectItem) View.VISIBLE else View.GONE)
            val typeFace = if (position == selectItem) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
            viewHoder.getView<TextView>(R.id.tv_master_show).typeface = typeFace
            viewHoder.setItemViewClick(R.id.ll_master, object : ItemClick {
                override fun itemclick(index: Int) {
                    // Uses the position captured at bind time. Only the old and new rows are
                    // rebound; if the same row is tapped again, both calls hit that one row. A
                    // category with null lists leaves the slave column empty.
                    mSearchSlav.clear()
                    val lastSelect = selectItem
                    selectItem = position
                    notifyItemChanged(selectItem)
                    notifyItemChanged(lastSelect)
                    if (item.lists!=null){
                        mSearchSlav.addAll(item.lists!!)
                        aptSlave.notifyDataSetChanged()
                        findViewById<RecyclerView>(R.id.rv_slave).smoothScrollToPosition(0)
                    } else {
                        aptSlave.notifyDataSetChanged()
                    }
                }

            })
        }
    }}

    val aptSlave by lazy { object : RecyclerAdapter<BrandCateBean>(R.layout.item_brand_centre_search_slave, mSearchSlav) {
        override fun bindViewHolder(viewHoder: ViewHoder, item: BrandCateBean, position: Int) {
            // For id 12 named "Foo", the title is "【12】-Foo:". Children (A1, x) and (B2, y) become
            // ";A1x;B2y", and substring(1) drops the leading separator to give "A1x;B2y".
            viewHoder.setTextString(R.id.tv_master_title, "【${item.id}】-${item.name?:""}:")
            val sb = StringBuilder()
            item.lists?.forEach {
                sb.append(";")
                        .append("${it.goods_code}${it.name}")
            }
            if (sb.isNotEmpty())
                viewHoder.setTextString(R.id.tv_master_show_info, sb.substring(1))
            else
                viewHoder.setTextString(R.id.tv_master_show_info, "")
        }
    }}


    /**
     * 处理搜索结果逻辑
     */
    private fun searchHandle(searchData: String, list: ArrayList<BrandCateBean>) {
        // Old results and the selection are cleared first, so rows from an earlier search never
        // mix with the new ones.
        this.mSearchMaster.clear()
        this.mSearchSlav.clear()
        selectItem = 0
        if (list.size == 0) {
            showOrGone(findViewById<LinearLayout>(R.id.ll_no_data), findViewById(R.id.cl_history), findViewById(R.id.ll_search_result))
            // The no-data message quotes the searched term in blue inside the fixed text.
            findViewById<TextView>(R.id.tv_no_data).text = SpanUtils()
                    .append("没有找到与“")
                    .append(searchData)
                    .setForegroundColor(color(R.color.app_bg_blue))
                    .append("”相匹配的内容")
                    .create()
        } else {
            showOrGone(findViewById<LinearLayout>(R.id.ll_search_result), findViewById(R.id.cl_history), findViewById(R.id.ll_no_data))
            mSearchMaster.addAll(list)
            // Matches selectItem = 0: the first category's children fill the slave column right
            // away.
            if (list[0].lists != null) {
                mSearchSlav.addAll(list[0].lists!!)
            }
        }
        // Both adapters are notified even on an empty result, so rows from the last search
        // disappear.
        aptMaster.notifyDataSetChanged()
        aptSlave.notifyDataSetChanged()
        // The check runs on the split entries, and returning here leaves a repeated term
        // where it already is in the history.
        if (searchHistory.split(",").contains(searchData)) return
        // The term is recorded whether or not anything matched. For example, "b,a," with a search
        // for "c" becomes "c,b,a,".
        searchHistory = "$searchData,$searchHistory"
        refreshHistory(searchHistory)
    }

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.accs_title).setOnLeftClick {
            finish()
        }

        // Clearing the text fires afterTextChanged with an empty string. That hides this icon and
        // brings back the history panel.
        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            findViewById<EditText>(R.id.ed_input_search).setText("")
        }
        findViewById<ImageView>(R.id.img_delete_history).setOnClickListener {
            // Wipes both the stored string and the chip list.
            searchHistory = ""
            refreshHistory(searchHistory)
        }
        val inputSearch = findViewById<EditText>(R.id.ed_input_search)
        inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // INVISIBLE, not GONE, keeps the icon's space, so the input layout does not shift.
                if (s.toString().length > 0) {
                    findViewById<ImageView>(R.id.img_close).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.img_close).visibility = View.INVISIBLE
                    showOrGone(findViewById<ConstraintLayout>(R.id.cl_history), findViewById(R.id.ll_no_data), findViewById(R.id.ll_search_result))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * 根据本地缓存刷新搜索历史
     */
    private fun refreshHistory(history: String) {
        // An empty string splits to [""], and the trailing comma adds a final empty piece; both
        // are skipped. The list is rebuilt in place because searchAdapter holds it.
        val listStr = history.split(",")
        this.searchHistorys.clear()
        listStr.forEach {
            if (it.isEmpty()) {
                return@forEach
            }
            searchHistorys.add(it)
        }
        searchAdapter.notifyDataSetChanged()
    }


    /**
     * Exactly one of the three panels is left visible.
     */
    private fun showOrGone(showView: View, gone1: View, gone2: View) {
        showView.visibility = View.VISIBLE
        gone1.visibility = View.GONE
        gone2.visibility = View.GONE
    }

    /**
     * 执行搜索请求
     */
    private fun doSearch(searchData:String){
        val path = "/api/getBrandTermsSearch"
        val params = mutableMapOf<String,String>("name" to searchData)
        val type = LoadingType.GENERAL
        // searchHandle runs with the list that the response's dispose block provides, together
        // with the original term.
        val onResponse: (String, Request<ArrayList<BrandCateBean>>, Boolean) -> Unit = { _, response, _ ->
            response.dispose {
                searchHandle(searchData, it)
            }
        }
        val headers = LinkedHashMap<String, String>()
        // With onError null, failures use the default toast mapping below. onEnd null makes the
        // completion step only dismiss the dialog.
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // STOP_LATER drops a new request while an identical one is still running, as the branch
        // below shows.
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        // Request's simple name is never "String", so parsing always goes through Gson with the
        // token below.
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<ArrayList<BrandCateBean>>>() {}.type
        val url = joinNetUrl(path)
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(type)
        // 同一页面同一接口同一组参数名视为同一请求
        val requestKey = "$requestLifecycle&$path&" + params.keys.joinToString("_") { it }
        val cancelledBefore = when (requestType) {
            RequestType.STOP_LATER -> {
                // The map stores weak references; a collected entry reads as null and counts as
                // not running.
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    running.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
        // After cancelling an earlier request, the dialog is only shown again if the one recorded
        // for this key is no longer showing. This avoids stacked dialogs. In every other case a
        // new dialog is recorded and shown.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                val reference = NetManager.dialogMap[requestKey]
                if (!LoadingDialogUtil.isShowing(reference?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // The request and the Gson mapping both run on the io scheduler, because map comes before
        // observeOn. The result then reaches searchHandle on the main thread, where it can touch
        // views.
        val observable = whenMethod(method, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map { json: String ->
                    if (!isString) json to GsonUtils.fromJson<Request<ArrayList<BrandCateBean>>>(json, token)
                    else json to (json as Any as Request<ArrayList<BrandCateBean>>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<ArrayList<BrandCateBean>>>> {
            onResponse(it.first, it.second, false)
        }
        // RxJava ends a stream with either onError or onComplete, never both. That is why
        // onFailure calls this itself to dismiss the dialog.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                // HTTP errors map to a service-unavailable toast. IO or no-network errors map to a
                // poor-connection toast. Anything else shows the exception message.
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                toast(message)
            } else {
                onError.invoke(e)
            }
            onComplete.run()
        }
        // Activity lifecycle is non-null, so this branch subscribes through bindingLifecycle. The
        // plain subscribe covers a null lifecycle.
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Storing the disposable under the key is what lets the next doSearch with the same
            // key detect that this request is still running.
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }
}
