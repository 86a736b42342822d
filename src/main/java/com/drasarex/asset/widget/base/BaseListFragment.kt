/*
 * Base fragment for paged list screens that wires a pull-to-refresh layout around a vertical
 * RecyclerView and drives paged loads through abstract hooks. requestData builds page and
 * page_size parameters and passes them to httpRequest, and onStart, onSuccess and onError take the
 * same LoadType to update the views. pageIndex is the shared paging state: it rises before a
 * load-more, resets to 1 on init or refresh success, and rolls back when a request fails. The
 * status manager switches the page between loading, empty, content and error views.
 */
package com.drasarex.asset.widget.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.util.loading.LoadingType
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils

abstract class BaseListFragment<T> : BaseAssetFragment() {
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefresh: SmartRefreshLayout
    lateinit var mStatusManager: StatusManager

    /**
     * Lets callers check that onInitView has run before touching the refresh layout, since reading
     * an uninitialised lateinit property throws.
     */
    val isSRInitialised get() = this::mSmartRefresh.isInitialized


    private var pageIndex = 1
    /**
     * Holds the page from before a pull refresh so onError can restore it; null when no refresh is
     * pending.
     */
    private var pageIndexBeforeRefresh: Int? = null
    private var pageSize = 10
    val currentPage get() = pageIndex

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int? {
        // This layout must contain the mSmartRefresh and recyclerView ids that onInitView looks
        // up.
        return R.layout.fragment_base_list
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        mSmartRefresh = view?.findViewById<View>(R.id.mSmartRefresh) as SmartRefreshLayout
        mRecyclerView = view?.findViewById<View>(R.id.recyclerView) as RecyclerView

        // Both gestures start disabled, and subclasses turn them on through setEnableRefresh and
        // setEnableLoadMore.
        mSmartRefresh.setEnableRefresh(false)
        mSmartRefresh.setEnableLoadMore(false)

        mSmartRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // For example, a refresh on page 3 saves 3 and sets 1, and a failed refresh puts 3
                // back.
                pageIndexBeforeRefresh = pageIndex
                pageIndex = 1
                requestData(LoadType.LOAD_REFRESH)
            }
        })

        mSmartRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(LoadType.LOAD_MORE)

            }
        })
        mRecyclerView.layoutManager = LinearLayoutManager(context)

        // The adapter and status manager must exist before the first request, because
        // onStart(LOAD_INIT) uses mStatusManager.
        setAdapter(mRecyclerView)

        setStatusManager()

        requestData(LoadType.LOAD_INIT)
    }

    fun setEnableRefresh(boo: Boolean) {
        mSmartRefresh.setEnableRefresh(boo)
    }

    fun setEnableLoadMore(boo: Boolean) {
        mSmartRefresh.setEnableLoadMore(boo)
    }


    /**
     * Needs an attached context, because context!! throws otherwise; the retry callback runs the
     * initial load again.
     */
    open fun setStatusManager() {
        mStatusManager = DefPageUtils.getDefPage(
            DefPageType.DETAIL,
            context!!,
            mSmartRefresh
        ) {
            requestData(LoadType.LOAD_INIT)
        }
    }

    fun requestData(loadType: LoadType, loadingType: LoadingType = LoadingType.NONE) {
        // Only load-more advances the page, and it does so before the request so the parameter
        // carries the next page: 1 becomes 2.
        if (loadType == LoadType.LOAD_MORE) {
            pageIndex++
        }
        val prams = mutableMapOf<String, String>()
        // Init and refresh always ask for the first page.
        prams["page"] = if (loadType == LoadType.LOAD_MORE) "$pageIndex" else "1"
        prams["page_size"] = "$pageSize"
        httpRequest(
            loadType = loadType, prams = prams, loadingType = loadingType
        )
    }

    /**
     * Only the initial load shows the full-page loading view; refresh and load-more use the
     * layout's own indicators.
     */
    fun onStart(loadType: LoadType) {
        when (loadType) {
            LoadType.LOAD_INIT -> {
                mStatusManager.showLoadingStatus()
            }

            LoadType.LOAD_REFRESH -> {}

            LoadType.LOAD_MORE -> {}
            else -> {}
        }
    }

    fun onSuccess(loadType: LoadType, data: List<T>?) {
        when (loadType) {
            LoadType.LOAD_INIT -> {
                pageIndex = 1
                // Ends the refresh animation after a 200 ms delay.
                mSmartRefresh.finishRefresh(200)
                // An empty first page shows the empty view and sets the no-more-data flag so
                // load-more stops.
                if (data.isNullOrEmpty()) {
                    mStatusManager.showEmptyStatus()
                    mSmartRefresh.setNoMoreData(true)
                } else {
                    mStatusManager.showContextStatus()
                    mSmartRefresh.setNoMoreData(false)
                }
                setNewData(data)
            }

            LoadType.LOAD_REFRESH -> {
                pageIndex = 1
                // The refresh succeeded, so the saved page is no longer needed.
                pageIndexBeforeRefresh = null
                mSmartRefresh.finishRefresh(200)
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
                if (data.isNullOrEmpty()) {
                    // An empty page ends load-more and shows the no-more-data footer.
                    mSmartRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    addMoreData(data)
                    mSmartRefresh.finishLoadMore()
                    mSmartRefresh.setNoMoreData(false)
                }
            }
            else -> {}
        }
    }

    fun onError(loadType :LoadType) {
        when (loadType) {
            LoadType.LOAD_INIT -> {
                // The error view's retry runs LOAD_INIT again.
                mStatusManager.showErrorStatus()
            }

            LoadType.LOAD_REFRESH -> {
                mSmartRefresh.finishRefresh(false)
                // Restores the page saved in onRefresh.
                pageIndexBeforeRefresh?.let { pageIndex = it }
                pageIndexBeforeRefresh = null
            }

            LoadType.LOAD_MORE -> {
                mSmartRefresh.finishLoadMore(false)
                // Undoes the increment from requestData so the next load-more asks for the same
                // page again.
                pageIndex--
            }
            else -> {}
        }
    }

    /**
     * Replaces the whole list; called on init and refresh success.
     */
    abstract fun setNewData(data: List<T>?)

    /**
     * Appends a non-empty page after load-more.
     */
    abstract fun addMoreData(data: List<T>?)

    /**
     * Performs the request with the page parameters.
     */
    abstract fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType)

    /**
     * Called once from onInitView, before the first request.
     */
    abstract fun setAdapter(recyclerView: RecyclerView)

}
