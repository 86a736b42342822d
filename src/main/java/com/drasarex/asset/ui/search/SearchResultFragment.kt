/*
 * Base for search result lists that load 12 items per page into goodsRv and fetch more while
 * scrolling. onInitView sets the layout manager, attaches the endless scroll listener and loads
 * page 1. The listener's onLoadMore stores the new page and calls getData, which builds the
 * request parameters and passes them to the subclass's getNetData. searchRefresh starts again from
 * page 1.
 */
package com.drasarex.asset.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.wellanix.framework.util.loge
import com.drasarex.asset.R
import com.drasarex.asset.widget.EndlessRecyclerOnScrollListener
import com.drasarex.asset.widget.base.BaseAssetFragment

/**
 * 描述：搜索结果的基本fragment
 */
abstract class SearchResultFragment : BaseAssetFragment() {
    var page = 1

    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fragment_list_trademark

    /**
     * Built in onInitView for each created view, as it needs that view's RecyclerView and layout
     * manager. Building it before layoutManager is set fails the cast.
     */
    lateinit var pageScroll: EndlessRecyclerOnScrollListener

    private val newPageScroll = {
        requireView().run {
            findViewById<RecyclerView>(R.id.goodsRv).let {
                object : EndlessRecyclerOnScrollListener(it.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(current_page: Int) {
                        loge(current_page)
                        page = current_page
                        getData()
                    }
                }
            }
        }
    }


    override fun onInitView(savedInstanceState: Bundle?) {
        requireView().run {
            findViewById<RecyclerView>(R.id.goodsRv).run {
                layoutManager= LinearLayoutManager(context)
                // Must come after the layoutManager assignment, because pageScroll is built from
                // that manager.
                pageScroll = newPageScroll()
                addOnScrollListener(pageScroll)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                getData()
            }

        }
    }

    /**
     * 加载数据
     */
     fun getData() {
        // The host must be a SearchResultActivity, or the cast fails. Its options are put after
        // the page fields, so an option keyed page or page_size overrides them. A blank keyword is
        // left out.
        getNetData(mutableMapOf("page" to page.toString(), "page_size" to "12").also {
            //搜索条件获取
            it.putAll((activity as SearchResultActivity).getOptionsData())
            //关键字搜索
            (activity as SearchResultActivity).keyWord?.let { keyWord ->
                if (!keyWord.isNullOrBlank()) it["keyword"] = keyWord
            }
        })
    }

    // 抽象方法，用于获取网络数据
    abstract fun getNetData(prams: MutableMap<String, String>)
    /**
     * 刷新被回调
     */
    fun searchRefresh() {
        page = 1
        getData()
       // This call needs pageScroll already built by onInitView, because a lateinit field read
       // before assignment throws.
       pageScroll.reset()
    }


}
