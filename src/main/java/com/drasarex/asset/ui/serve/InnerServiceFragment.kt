/*
 * Shows one ViewPager page per ServiceTypeCheckFirstData entry, with a MagicIndicator title strip
 * bound to that pager, plus three shortcut rows that open other screens. onInitView attaches a
 * state pager adapter built from the fragments list and builds an indicator whose adapter reads
 * datas and titles. updateData later refills those lists and notifies both adapters, so it has to
 * run after onInitView because it calls requireView. Advertisement lists passed to
 * refreshAdvertisementData are forwarded to each current page.
 */
package com.drasarex.asset.ui.serve

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.wellanix.framework.fragment.NoLazyFragment
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.ServiceTypeCheckFirstData
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.widget.base.BaseAssetFragment
import com.drasarex.asset.widget.indicator.InnerServiceIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding

@NoLazyFragment
class InnerServiceFragment : BaseAssetFragment(), IAdvertisementRefresh {

    companion object {
        /**
         * The type is stored in the arguments under "type", and onInitView reads it back from
         * there.
         */
        fun getInstance(type: String): InnerServiceFragment {
            val fragment = InnerServiceFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }

    /**
     * The pager adapter is built from this list. updateData clears and refills this same list and
     * never replaces it.
     */
    val fragments = arrayListOf<ServiceInnerDetailFragment>()

    var bCreateView = false

    var type: String = ""

    /**
     * getCount reads datas and getTitleView indexes titles with the same position, so the two must
     * stay the same length. updateData fills both in one loop.
     */
    var datas: List<ServiceTypeCheckFirstData> = arrayListOf()
    var titles: ArrayList<String> = arrayListOf()

    /**
     * Until updateData has run, the page list is empty and this does nothing.
     */
    override fun refreshAdvertisementData(advertisements: List<Any>) {
        fragments.forEach { fragment ->
            (fragment as IAdvertisementRefresh?)?.refreshAdvertisementData(advertisements)
        }
    }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int? {
        return R.layout.fragment_service_inner
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        bCreateView = true

        val pager = requireView().findViewById<ViewPager>(R.id.vp_service_inner_fragment_load)

        // The adapter starts with no pages. Pages appear once updateData fills the list and calls
        // notifyDataSetChanged.
        pager.adapter = getBaseFragmentStatePagerAdapter(childFragmentManager, fragments)

        initListener()
        initIndicator()
        type = arguments?.getString("type", "") as String
        // Only this exact type string reveals the ll_brand_hand row. For any other type the row
        // keeps its layout visibility.
        if (type == "商标服务") {
            val llBrandHand = requireView().findViewById<LinearLayout>(R.id.ll_brand_hand)
            llBrandHand.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.ll_prove)
            .setOnClickListener {
                // Opens WebActivity and passes it the page address from
                // AppConfig.brandRegisterCheck.
                WebActivity::class.route(
                    "url" to AppConfig.brandRegisterCheck,
                )
            }
        requireView().findViewById<LinearLayout>(R.id.ll_search)
            .setOnClickListener {
                BrandCentreActivity::class.route()
            }
        requireView().findViewById<LinearLayout>(R.id.ll_estimate)
            .setOnClickListener {
                ServiceDetailActivity2::class.route(
                    "typeId" to 24,
                )
            }
    }


    private fun initIndicator() {
        val navigator = CommonNavigator(context)

        // The counts and titles are read each time the navigator asks for them, so a notify after
        // updateData picks up the new lists.
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return datas.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val indicator = InnerServiceIndicator(context)
                // Each title gets 12dp of side padding, with a pale pill background when selected
                // and a white one otherwise, both with 50dp corners.
                indicator.horizontalPadding = requireActivity().dip(12)
                indicator.normalColor = this@InnerServiceFragment.color(R.color.font_gray3)
                indicator.selectedColor = this@InnerServiceFragment.color(R.color.app_bg_blue)
                indicator.mSelectBackground = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#EEF3FE"))
                    .setCornersRadius(requireActivity().dip(50).toFloat())
                    .build()
                indicator.mNormalBackground = DrawableCreator.Builder()
                    .setSolidColor(Color.WHITE)
                    .setCornersRadius(requireActivity().dip(50).toFloat())
                    .build()

                indicator.text = titles[index]

                // Tapping a title scrolls the pager to the same index. The binding below then
                // moves the selected state to that title.
                indicator.setOnClickListener {
                    requireView().findViewById<ViewPager>(R.id.vp_service_inner_fragment_load)
                        .setCurrentItem(index, true)
                }
                return indicator
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // Draws an exact-width 15dp line with 3dp rounded corners in the selected blue.
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = requireActivity().dip(0).toFloat()
                indicator.lineWidth = requireActivity().dip(15).toFloat()
                indicator.setColors(this@InnerServiceFragment.color(R.color.app_bg_blue))
                indicator.roundRadius = requireActivity().dip(3).toFloat()
                return indicator
            }
        }
        requireView().findViewById<MagicIndicator>(R.id.vp_service_inner_indicator).navigator =
            navigator

        // The binding forwards the pager's scroll and page-selection events to the indicator.
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.vp_service_inner_indicator),
            requireView().findViewById<ViewPager>(R.id.vp_service_inner_fragment_load)
        )
        // 设置每项间隔
        navigator.titleContainer?.apply {
            // The 4dp-wide divider goes only between titles, never before the first or after the
            // last one.
            dividerDrawable = DrawableCreator.Builder()
                .setSizeWidth(requireActivity().dip(4).toFloat()).setSizeHeight(1f).build()
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }


    }


    fun updateData(dataBean: List<ServiceTypeCheckFirstData>) {
        // With 4 or fewer entries the arrow is hidden, for example 3 entries hide it and 5 leave
        // it alone. Nothing here shows it again later.
        if (dataBean.size <= 4) {
            val imgArrowRight = requireView().findViewById<ImageView>(R.id.img_arrow_right)
            imgArrowRight.visibility = View.GONE
        }
        this@InnerServiceFragment.datas = dataBean
        this@InnerServiceFragment.titles.clear()
        this@InnerServiceFragment.fragments.clear()
        // Entry i supplies both titles[i] (its name) and fragments[i], a page built from
        // data.lists serialized to JSON. This keeps the title, the page and the data aligned by
        // index.
        for (data in this@InnerServiceFragment.datas) {
            this@InnerServiceFragment.titles.add(data.name)
            this@InnerServiceFragment.fragments.add(
                ServiceInnerDetailFragment.getInstance(
                    GsonUtils.toJson(data.lists)
                )
            )
        }
        requireView().findViewById<ViewPager>(R.id.vp_service_inner_fragment_load).adapter?.notifyDataSetChanged()
        // The offscreen limit equals the page count, so every page stays alive. For example, 6
        // entries give a limit of 6.
        requireView().findViewById<ViewPager>(R.id.vp_service_inner_fragment_load).offscreenPageLimit =
            this@InnerServiceFragment.datas.size

        (requireView().findViewById<MagicIndicator>(R.id.vp_service_inner_indicator).navigator as? CommonNavigator)?.run {
            // Notifying the navigator rebuilds its titles. The divider settings from initIndicator
            // are then applied again to the title container.
            adapter?.notifyDataSetChanged()
            titleContainer?.apply {
                dividerDrawable = DrawableCreator.Builder()
                    .setSizeWidth(requireActivity().dip(4).toFloat()).setSizeHeight(1f).build()
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }
        }

    }
}
