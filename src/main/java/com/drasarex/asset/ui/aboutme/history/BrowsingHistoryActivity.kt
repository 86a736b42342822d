/*
 * Builds a browsing-history screen with three tabs, each backed by a BrowsingHistoryFragment
 * created with its tab index. onCreateRootView builds the whole view tree in code: a title bar
 * whose left button closes the activity, a MagicIndicator tab strip and a ViewPager, and it stores
 * the strip and the pager in fields. onInitView then links the two with ViewPagerHelper so the tab
 * highlight follows the pager, while tab clicks move the pager through their own listeners. Tab
 * titles and fragments are matched only by position, across two separate lists of equal length.
 */
package com.drasarex.asset.ui.aboutme.history

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.wellanix.framework.util.color
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.indicator.ZoomPagerBoldTitleView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class BrowsingHistoryActivity : BaseAssetActivity() {
    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.WHITE)
        // This needs both fields to already hold views, and only onCreateRootView assigns them, so
        // that method must have run first.
        ViewPagerHelper.bind(browsingHistoryMagicIndicator, browsingHistoryViewPager)
    }

    /**
     *ViewPager的Fragment列表
     */
    private val mFragment by lazy {
        // The list is created on first read, which happens when the pager adapter is built in
        // onCreateRootView. Positions 0, 1 and 2 line up with the three tab titles, so a new tab
        // must be added to both lists.
        listOf(
            BrowsingHistoryFragment.getInstance(0),
            BrowsingHistoryFragment.getInstance(1),
            BrowsingHistoryFragment.getInstance(2)
        )
    }


    /**
     * These are nullable because they are filled in while the root view is built, not at
     * construction, and the click handlers reach the pager through safe calls.
     */
    private var browsingHistoryMagicIndicator: MagicIndicator? = null
    private var browsingHistoryViewPager: ViewPager? = null


    override fun initData() {

    }

    override fun initListener() {
    }

    override fun onCreateRootView(): LinearLayout {
        // Tab titles are listed in page order. getCount returns this list's size, so it must stay
        // as long as mFragment, or a tab would point past the last page.
        val mIndicator = arrayListOf("服务", "商标", "专利")
        val view =
            verticalLayout {
                ankoView({ SimpleTitleView(it) }, theme = 0) {
                    layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                    lparams(matchParent, wrapContent)
                    backgroundColorResource = R.color.white
                    change {
                        title = "浏览历史"
                        titleColor = color(R.color.font_gray3)
                        titleSize = dip(16)
                        leftImageRes = R.drawable.icon_back
                    }
                    setOnLeftClick {
                        finish()
                    }
                }
                val magicIndicator = MagicIndicator(this@BrowsingHistoryActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(matchParent, dip(36))
                    backgroundColorResource = R.color.white
                    val commonNavigator = CommonNavigator(context)
                    commonNavigator.adapter = object : CommonNavigatorAdapter() {
                        override fun getCount() = mIndicator.size
                        override fun getTitleView(
                            context: Context,
                            index: Int
                        ): IPagerTitleView {
                            val titleView = ZoomPagerBoldTitleView(context)
                            titleView.normalColor = color(R.color.font_gray9)
                            titleView.selectedColor = color(R.color.font_gray3)
                            // The normal and selected sizes are both 14dp, so these values give no
                            // size change between states.
                            titleView.mNormalSize = dip(14)
                            titleView.mSelectSize = dip(14)
                            titleView.text = mIndicator[index]
                            // Clicking the title at index 1, for example, scrolls the pager to
                            // page 1 with animation. The pager field is read at click time, by
                            // which point it has been assigned.
                            titleView.setOnClickListener {
                                browsingHistoryViewPager?.setCurrentItem(index, true)
                            }
                            return titleView
                        }

                        override fun getIndicator(context: Context): IPagerIndicator? {
                            val lineIndicator = LinePagerIndicator(context)
                            // Exact mode draws the underline at the fixed 15dp width set below,
                            // not at the title's width. The 3dp height with a 3dp corner radius
                            // gives it rounded ends.
                            lineIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                            lineIndicator.lineHeight = dip(3).toFloat()
                            lineIndicator.lineWidth = dip(15).toFloat()
                            lineIndicator.setColors(color(R.color.app_bg_blue))
                            lineIndicator.roundRadius = dip(3).toFloat()
                            return lineIndicator
                        }

                    }
                    // Adjust mode spreads the three titles across the full width of the bar
                    // instead of letting them scroll.
                    commonNavigator.isAdjustMode = true
                    navigator = commonNavigator

                }
                browsingHistoryMagicIndicator = magicIndicator
                addView(magicIndicator)

                browsingHistoryViewPager = viewPager {
                    // A fragment pager adapter attaches its fragments to the container by view id,
                    // so the pager must have an id before the adapter is set.
                    id = R.id.temp_1
                    lparams(matchParent, matchParent)
                    adapter = supportFragmentManager.getBaseFragmentStatePagerAdapter(mFragment)

                }
            }
        return view
    }
}
