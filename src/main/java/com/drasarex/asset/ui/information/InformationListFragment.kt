/*
 * Shows one page of news rows inside a home-screen pager. getInstance records a position, and
 * onInitView reads that position's entry from the parent HomeFragment's informationData and loads
 * its data list into a RecyclerView adapter. A status manager switches the layout between content
 * and empty states, while binding.isShowBtn follows the same choice. Row taps open the item's
 * article_url, and the look-more image routes to InformationActivity.
 */
package com.drasarex.asset.ui.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.fragment.NoLazyFragment
import com.wellanix.framework.util.getDataBinding
import com.drasarex.asset.R
import com.drasarex.asset.bean.NewEntity
import com.drasarex.asset.bean.NewsData
import com.drasarex.asset.databinding.FragmentListInformationBinding
import com.drasarex.asset.databinding.ItemHomepageInformationBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.ui.defWidget.NoDataStatusView
import com.drasarex.asset.ui.homepage.HomeFragment
import com.drasarex.asset.widget.base.BaseAssetFragment

@NoLazyFragment
class InformationListFragment : BaseAssetFragment() {
    /**
     * Read lazily from the arguments set by getInstance; falls back to 0 when there are no
     * arguments or no "index" key.
     */
    private val index: Int by lazy {
        arguments?.getInt("index", 0) ?: 0
    }
    var entity = NewEntity()
    lateinit var sm: StatusManager
    /**
     * The adapter starts with an empty list; update fills it later. Each bound row routes to its
     * own item's article_url on click.
     */
    private val informationApt by lazy {
        var mData = ArrayList<NewsData>()
        mData.let {
            BaseAdapter<NewsData, ItemHomepageInformationBinding>(R.layout.item_homepage_information, it).apply {
                onBind { itemBingding, position, data ->
                    itemBingding.root.setOnClickListener {
                        data.article_url.routeFromUri()
                    }
                }
            }
        }


    }
    private var isEmpty = false;
    val binding by lazy {
        getDataBinding(R.layout.fragment_list_information) as FragmentListInformationBinding
    }

    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The status manager wraps the container with id layout, so the empty and content states
        // switch that container.
        sm = DefPageUtils.getDefPage(DefPageType.SEARACH, context!!, requireView().findViewById<LinearLayout>(R.id.layout), null, null, NoDataStatusView()) {

        }
        // Requires the parent to be a HomeFragment, or the cast throws. Example: with two entries
        // and index 3, getOrNull returns null, entity becomes a fresh NewEntity, and the empty
        // state shows.
        if ((parentFragment as HomeFragment).informationData.isNotEmpty()) {
            entity = (parentFragment as HomeFragment).informationData.getOrNull(index) ?: NewEntity()
            if (entity.data.isNullOrEmpty()) {
                binding.isShowBtn = false
                sm.showEmptyStatus()
            } else {
                sm.showContextStatus()
                binding.isShowBtn = true

            }
        } else {
            binding.isShowBtn = false
            sm.showEmptyStatus()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_information).apply {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = informationApt
        }
        requireView().findViewById<ImageView>(R.id.iv_lookmore).setOnClickListener {
            val pairs = arrayOf<Pair<String, Any?>>()
            val callback: NavigationCallback? = null
            val function: (Postcard) -> Postcard = { it }
            // If RouterMap.MAP has no path for InformationActivity, the Throwable is caught and
            // only printed, so the tap does nothing.
            try {
                // Resolve the ARouter path registered for the activity
                val path = RouterMap.MAP[InformationActivity::class.java.name]
                    ?: throw Throwable("class " + InformationActivity::class.java.name + " has't ARouter")
                // Routes with no extras and no callback, using requestCode -1 and an identity
                // postcard function.
                path.route(*pairs, callback = callback, requestCode = -1, function = function)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Runs after the adapter is attached, so the rows appear at once; in the empty cases it
        // gets the default entity's data.
        update(entity.data)

    }

    /**
     * Replaces every row through clearAddAllData, so calling it again refreshes the list rather
     * than appending.
     */
    fun update(lists: List<NewsData>) {
        informationApt.clearAddAllData(lists)
    }

    companion object {
        /**
         * The position goes into the arguments Bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun getInstance(index: Int): InformationListFragment {
            return InformationListFragment().apply {
                arguments = bundleOf("index" to index)
            }
        }
    }
}
