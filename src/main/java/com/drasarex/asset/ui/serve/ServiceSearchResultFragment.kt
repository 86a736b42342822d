/*
 * Shows search results in a two-column grid, bound to item_service_goods through a string-typed
 * adapter. The adapter starts with an empty list, and this fragment adds no items to it itself.
 */
package com.drasarex.asset.ui.serve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.adapter.DividerItemDecoration
import com.drasarex.asset.R
import com.drasarex.asset.databinding.ItemServiceGoodsBinding
import com.drasarex.asset.widget.base.BaseAssetFragment

class ServiceSearchResultFragment: BaseAssetFragment() {

    private val hotServiceApt by lazy { BaseAdapter<String, ItemServiceGoodsBinding>(R.layout.item_service_goods, arrayListOf<String>()) }

    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = R.layout.fragment_service_search_result

    override fun onInitView(savedInstanceState: Bundle?) {
        view!!.findViewById<RecyclerView>(R.id.fssr_rv).let {
            // Each row holds two items; the decoration below adds 18f spacing between them.
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.adapter = hotServiceApt
            it.addItemDecoration(DividerItemDecoration(18f))
        }

    }
}
