/*
 * A two-pane service-type picker: a left master list of categories and a right slave list showing
 * the entries of the highlighted category. Tapping a master row copies that category's lists into
 * mSlaveDatas and rebinds only the old and new highlighted rows. Tapping a slave row opens
 * ServiceDetailActivity2 with the entry's id. updateData refills both lists from outside and
 * reselects a category. Both adapters are built lazily over the same ArrayList instances the
 * fragment mutates in place, so every change needs a notify call before it shows.
 */
package com.drasarex.asset.ui.serve

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.wellanix.framework.adapter.DividerItemDecoration
import com.wellanix.framework.util.color
import com.drasarex.asset.R
import com.drasarex.asset.adapter.AdapterClick
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.ServiceTypeCheckFirstData
import com.drasarex.asset.bean.ServiceTypeCheckSecondaryData
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.widget.base.BaseAssetFragment
import kotlinx.android.synthetic.main.fragment_service_type.*
import org.jetbrains.anko.textColorResource

/**
 * 服务类型
 */
class ServiceTypeFragment : BaseAssetFragment() {

    /**
     * Index into mMasterDatas of the highlighted entry. updateData keeps it unless selectStr
     * matches a name or it falls outside the new list.
     */
    var selectItem = 0
    /**
     * Shared by reference with mMasterAdapter, so it must be changed in place with clear/addAll
     * and never reassigned, or the adapter would keep showing the old list.
     */
    var mMasterDatas = arrayListOf<ServiceTypeCheckFirstData>()
    /**
     * Shared the same way with mSlaveAdapter; holds the lists of the master entry at selectItem.
     */
    var mSlaveDatas = arrayListOf<ServiceTypeCheckSecondaryData>()
    /**
     * Set from arguments in onInitView; reading it before then throws.
     */
    private lateinit var type: String

    companion object {
        /**
         * Stores the type under the "type" key that onInitView reads back.
         */
        fun getInstance(type: String): ServiceTypeFragment {
            val fragment = ServiceTypeFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int? {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.fragment_service_type
    }

    private val mMasterAdapter by lazy {
        object : RecyclerAdapter<ServiceTypeCheckFirstData>(
            R.layout.item_master,
            mMasterDatas
        ) {
            override fun bindViewHolder(
                viewHoder: ViewHoder?,
                item: ServiceTypeCheckFirstData?,
                position: Int
            ) {
                viewHoder?.setTextString(
                    R.id.tv_master_show,
                    item?.name
                )
                // The selected row gets a visible marker line, a white background and blue 16dp
                // bold text. Every other row resets all four, because RecyclerView reuses holders
                // and would otherwise keep an earlier row's highlight.
                if (position == selectItem) {
                    viewHoder?.setViewVisible(R.id.view_line, View.VISIBLE)
                    viewHoder?.setBackColor(
                        R.id.itemLayout,
                        color(R.color.white)
                    )
                    viewHoder?.let {
                        val tvMasterShow = it.getView(R.id.tv_master_show) as TextView?
                        tvMasterShow?.apply {
                            textColorResource = R.color.app_bg_blue
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                            paint.isFakeBoldText = true
                        }
                    }
                } else {
                    viewHoder?.setViewVisible(R.id.view_line, View.GONE)
                    viewHoder?.setBackColor(
                        R.id.itemLayout,
                        color(R.color.transparent)
                    )
                    viewHoder?.let {
                        val tvMasterShow = it.getView(R.id.tv_master_show) as TextView?
                        tvMasterShow?.apply {
                            textColorResource = R.color.font_gray6
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                            paint.isFakeBoldText = false
                        }
                    }
                }
            }

        }
    }

    private val mSlaveAdapter by lazy {
        object : RecyclerAdapter<ServiceTypeCheckSecondaryData>(
            R.layout.item_slave,
            mSlaveDatas
        ) {
            override fun bindViewHolder(
                viewHoder: ViewHoder?,
                item: ServiceTypeCheckSecondaryData?,
                position: Int
            ) {
                viewHoder?.setTextString(
                    R.id.tv_slave_show,
                    item?.title
                )
                // Chooses the tag: 0 hides it, 1 shows icon_hot and 2 shows icon_new. Any other
                // value leaves the tag as the reused holder had it, and a null item throws.
                when (item!!.is_hot) {
                    0 -> {
                        viewHoder?.setViewVisible(R.id.img_tag, View.GONE)
                    }
                    1 -> {
                        val img = viewHoder?.getView(R.id.img_tag) as ImageView?
                        img?.visibility = View.VISIBLE
                        img?.setImageResource(R.drawable.icon_hot)
                    }
                    2 -> {
                        val img = viewHoder?.getView(R.id.img_tag) as ImageView?
                        img?.visibility = View.VISIBLE
                        img?.setImageResource(R.drawable.icon_new)
                    }
                }
            }

        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Requires arguments set by getInstance; with none, the cast to String fails.
        type = arguments?.getString("type", "") as String
        if (type == "商标服务") {
            ll_jump.visibility = View.VISIBLE
        }

        mMasterAdapter.apply {
            setAdapterClick(object : AdapterClick<ServiceTypeCheckFirstData>() {
                override fun Click(view: View, position: Int, t: ServiceTypeCheckFirstData?) {
                    // Example: with selectItem 0, a tap on row 3 sets old=0 and selectItem=3, then
                    // rebinds rows 3 and 0, so only those two change style. selectItem must be
                    // updated before the notify calls so that binding sees the new value.
                    mSlaveDatas.clear()
                    mSlaveDatas.addAll(t!!.lists)
                    val old = selectItem
                    selectItem = position
                    mMasterAdapter.notifyItemChanged(selectItem)
                    mMasterAdapter.notifyItemChanged(old)
                    mSlaveAdapter.notifyDataSetChanged()
                }

            })
        }

        mSlaveAdapter.apply {
            setAdapterClick(object : AdapterClick<ServiceTypeCheckSecondaryData>() {
                override fun Click(
                    view: View,
                    position: Int,
                    t: ServiceTypeCheckSecondaryData?
                ) {
                    // Passes the tapped entry's id as "typeId"; a null entry sends a null id.
                    route(
                        ServiceDetailActivity2::class.java,
                        "typeId" to t?.id
                    )
                }

            })
        }


        // Vertical master list with change animations turned off, so the two notifyItemChanged
        // calls on a highlight swap rebind without a crossfade.
        rv_master.adapter = mMasterAdapter
        rv_master.layoutManager = LinearLayoutManager(context)
        (rv_master.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false


        rv_slave.adapter = mSlaveAdapter
        rv_slave.layoutManager = LinearLayoutManager(context)
        // Draws a 1-unit gray divider between slave rows.
        rv_slave.addItemDecoration(DividerItemDecoration(1f, color(R.color.background_gray_f3)))
        ll_prove.setOnClickListener {
            route(
                WebActivity::class.java,
                "url" to AppConfig.brandRegisterCheck
            )
        }
        ll_search.setOnClickListener {
            route(BrandCentreActivity::class.java)
        }
        ll_estimate.setOnClickListener {
            // Opens the same detail screen as a slave tap, but with a fixed typeId instead of a
            // tapped entry's id.
            route(
                ServiceDetailActivity2::class.java,
                "typeId" to 24
            )
        }
    }

    /**
     * Example: with selectItem 2 and five new entries, a selectStr matching index 4 moves the
     * selection to 4. A null or unmatched selectStr keeps 2. With only two new entries, the kept 2
     * is out of range and falls back to 0.
     */
    fun updateData(data: List<ServiceTypeCheckFirstData>, selectStr: String? = null) {
        mMasterDatas.clear()
        mSlaveDatas.clear()
        mMasterDatas.addAll(data)
        if (selectStr != null) {
            // With duplicate names, the first match wins.
            val select = data.indexOfFirst { (it.name == selectStr) }
            if (select != -1) {
                selectItem = select
            }
        }
        // A kept index past the new size falls back to the first entry; an empty list leaves
        // the slave list empty.
        if (selectItem !in mMasterDatas.indices) {
            selectItem = 0
        }
        mMasterDatas.getOrNull(selectItem)?.let { mSlaveDatas.addAll(it.lists) }
        // Both lists were replaced wholesale, so both get a full refresh rather than item-level
        // notifications.
        mMasterAdapter.notifyDataSetChanged()
        mSlaveAdapter.notifyDataSetChanged()
    }
}
