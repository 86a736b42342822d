/*
 * Paged list screen: onInitView wires pull-to-refresh and load-more to requestData, which builds
 * page and page_size parameters for the subclass's httpRequest. Results come back through onStart,
 * onSuccess and onError, which drive the status manager, the refresh layout and the subclass's
 * setNewData or addMoreData. pageIndex is shared state: it rises before a load-more request and
 * drops again if that request fails. Both gestures start disabled until a subclass calls
 * setEnableRefresh or setEnableLoadMore.
 */
package com.drasarex.asset.widget.base

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils

abstract class BaseListActivity<T> : BaseAssetActivity() {
    lateinit var mSmartRefresh: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    lateinit var mStatusManager: StatusManager
    private var mTitleView: SimpleTitleView? = null

    /**
     * Number of the last page asked for. It is reset to 1 whenever an initial load or a refresh
     * succeeds.
     */
    private var pageIndex = 1
    private var pageSize = 10

    override fun onCreateRootView(): Int? {
        return R.layout.activity_base_list
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        mSmartRefresh = findViewById(R.id.smartRefresh)
        mRecyclerView = findViewById(R.id.recyclerView)
        mTitleView = findViewById(R.id.title)
        initTitle(mTitleView)
        mSmartRefresh.setEnableRefresh(false)
        mSmartRefresh.setEnableLoadMore(false)
        mSmartRefresh.setOnRefreshListener {
            requestData(LoadType.LOAD_REFRESH)
        }
        mSmartRefresh.setOnLoadMoreListener {
            requestData(LoadType.LOAD_MORE)
        }
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter and mStatusManager are set before the first requestData, because onStart and
        // onSuccess use both.
        setAdapter(mRecyclerView)
        setStatusManager()
        requestData(LoadType.LOAD_INIT)
    }

    open fun initTitle(titleView: SimpleTitleView?) {
        titleView?.setOnLeftClick {
            onBackPressed()
        }
    }

    override fun initData() {
    }

    fun setEnableRefresh(boo: Boolean) {
        mSmartRefresh.setEnableRefresh(boo)
    }

    fun setEnableLoadMore(boo: Boolean) {
        mSmartRefresh.setEnableLoadMore(boo)
    }

    /**
     * Retry on the default page reloads from page 1 as an initial load.
     */
    open fun setStatusManager(){
        mStatusManager = DefPageUtils.getDefPage(DefPageType.DETAIL, this,mSmartRefresh){
            requestData(LoadType.LOAD_INIT)
        }
    }

    /**
     * After page 1 has loaded, a load-more raises pageIndex to 2 and sends page=2. Initial loads
     * and refreshes always send page=1 and leave pageIndex for onSuccess to reset.
     */
    fun requestData(loadType: LoadType, loadingType: LoadingType = LoadingType.NONE) {
        if (loadType == LoadType.LOAD_MORE) {
            pageIndex++
        }
        val prams: MutableMap<String, String> = mutableMapOf()
        prams["page"] = if (loadType != LoadType.LOAD_MORE) "1" else pageIndex.toString()
        prams["page_size"] = pageSize.toString()
        httpRequest(loadType, prams, loadingType)
    }

    /**
     * Only the initial load shows the loading state. Other load types change nothing here.
     */
    fun onStart(loadType: LoadType) {
        when (loadType) {
            LoadType.LOAD_INIT -> mStatusManager.showLoadingStatus()

        }
    }

    open fun onSuccess(loadType: LoadType, data: List<T>?) {
        when (loadType) {
            LoadType.LOAD_INIT, LoadType.LOAD_REFRESH -> {
                pageIndex = 1
                mSmartRefresh.finishRefresh(200) // 能保证收够数据关闭刷新的动画
                // An empty or null first page shows the empty state and turns off further
                // load-more.
                if (data.isNullOrEmpty()) {
                    mStatusManager.showEmptyStatus()
                    mSmartRefresh.setNoMoreData(true)
                } else {
                    mStatusManager.showContextStatus()
                    mSmartRefresh.setNoMoreData(false)
                }
                setNewData(data)
            }
            LoadType.LOAD_MORE -> {
                // pageIndex keeps the number of the page that came back empty.
                if (data.isNullOrEmpty()) {
                    mSmartRefresh.finishLoadMoreWithNoMoreData() // 设置之后，将不会再触发加载事件
                } else {
                    addMoreData(data)
                    mSmartRefresh.finishLoadMore()
                    mSmartRefresh.setNoMoreData(false)
                }
            }
        }
    }

    /**
     * Only a failed initial load shows the error page. A failed refresh leaves the current list as
     * it was.
     */
    fun onError(loadType: LoadType) {
        when (loadType) {
            LoadType.LOAD_INIT -> {
                mStatusManager.showErrorStatus()
            }
            LoadType.LOAD_REFRESH -> {
                mSmartRefresh.finishRefresh(false)
            }
            LoadType.LOAD_MORE -> {
                mSmartRefresh.finishLoadMore(false) // 说明加载失败了
                // This undoes the increment from requestData, so the next load-more asks for the
                // same page again.
                pageIndex--
            }
        }
    }


    /**
     * The list changes only when the subclass passes the result to onSuccess or onError with the
     * same loadType.
     */
    abstract fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType)

    abstract fun setAdapter(recyclerView: RecyclerView)

    abstract fun setNewData(data: List<T>?)

    abstract fun addMoreData(data: List<T>?)

}
