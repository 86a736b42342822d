/*
 * Shows the order list as five tabs, each backed by an OrderListinnerFragment created with a
 * status code, with a MagicIndicator tab strip kept in step with the ViewPager. onInitView builds
 * one fragment per entry in titles, in the same order, so tab, title and page indexes line up. It
 * then sets the pager adapter and calls initIndicator, which reads titles again for the tab count
 * and labels. A payment success event returns the pager to the first tab.
 */
package com.drasarex.asset.ui.aboutme.order

import android.content.Context
import android.os.Bundle

import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.drasarex.asset.R
import com.drasarex.asset.bean.PaySuccessdEvent
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.indicator.ZoomPagerTitleView

import kotlinx.android.synthetic.main.activity_order_list.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.dip

@StartEvent
class OrderListActivity : BaseAssetActivity() {
    /**
     * The order of this list is the tab order, and onInitView matches each title by its exact text
     * to pick its fragment's status code, so an edited title that no longer matches falls to the
     * empty code.
     */
    val titles = arrayListOf("全部", "待付款", "已预订", "交接中", "已完成")
    private val mFragment = ArrayList<OrderListinnerFragment>()

    override fun onCreateRootView() = R.layout.activity_order_list

    override fun onInitView(savedInstanceState: Bundle?) {
        titles.forEach {
            mFragment.add(
                OrderListinnerFragment.getInstance(
                    when (it) {
                        "待付款" -> "1"
                        "已预订" -> "2"
                        "交接中" -> "3"
                        "已完成" -> "4"
                        else -> ""
                    }
                )
            )
        }

        vp_order.adapter = getBaseFragmentStatePagerAdapter(supportFragmentManager, mFragment)

        initIndicator()
    }

    override fun initData() {
    }

    override fun initListener() {
        stv_order_list.setOnLeftClick {
            finish()
        }
    }

    @Subscribe
    fun paySuccessRefresh(event: PaySuccessdEvent) {
        // Page 0 is the tab whose fragment was built with the empty status code.
        vp_order.currentItem = 0
    }


    private fun initIndicator() {
        val simpleNavigator = CommonNavigator(this)
        simpleNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ZoomPagerTitleView(context).apply {
                    normalColor = color(R.color.font_gray8)
                    selectedColor = color(R.color.font_gray3)
                    mSelectSize = this@OrderListActivity.dip(14)
                    mNormalSize = this@OrderListActivity.dip(14)
                    text = titles[index]
                    // Tapping a title scrolls the pager to the same index, which works because
                    // titles and mFragment share one order.
                    setOnClickListener {
                        vp_order.setCurrentItem(index, true)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at lineWidth (15dp) rather than at the title's
                    // width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = this@OrderListActivity.dip(3).toFloat()
                    lineWidth = this@OrderListActivity.dip(15).toFloat()
                    setColors(color(R.color.app_bg_blue))
                    roundRadius = this@OrderListActivity.dip(3).toFloat()
                }
            }
        }
        // Adjust mode spreads the titles across the strip's width instead of letting it scroll.
        simpleNavigator.isAdjustMode = true
        vp_order_indicator.navigator = simpleNavigator
        // bind forwards the pager's scroll and selection callbacks to the indicator, so the line
        // and title colors follow swipes.
        ViewPagerHelper.bind(vp_order_indicator, vp_order)
    }

}
