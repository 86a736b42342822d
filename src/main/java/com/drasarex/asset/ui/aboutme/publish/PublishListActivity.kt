/*
 * Builds a screen with two swipeable fragment pages, "我的商标" and "我的专利", under a back-button title
 * bar and a tab strip. onCreateRootView creates the tab indicator and the ViewPager and stores
 * them in the two nullable fields. onInitView then links them, so tapping a tab pages the pager
 * and swiping the pager moves the tab highlight. The tab labels in mDataList and the fragments in
 * mFragment are separate lists. They must stay the same length and in the same order, or tabs will
 * point at the wrong page.
 */
package com.drasarex.asset.ui.aboutme.publish

import android.content.Context
import android.graphics.Color
import android.os.Bundle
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

/**
 * 我的发布
 */


class PublishListActivity : BaseAssetActivity() {
    /**
     * Set in onCreateRootView and read in onInitView, so it stays null until the root view has
     * been built.
     */
    private var myCollectMagicIndicator: MagicIndicator? = null
    private var myCollectViewPager: ViewPager? = null

    /**
     * The list is built on first access, which happens when the pager adapter is created. Index 0
     * is the trademark page and index 1 is the patent page, matching the tab order.
     */
    private val mFragment by lazy {
        listOf(
            PublishFragment.getInstance("我的商标"),
            PublishFragment.getInstance("我的专利")
        )
    }

    override fun onCreateRootView(): LinearLayout {
        return verticalLayout {

            ankoView({ SimpleTitleView(it) }, 0) {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                backgroundColorResource = R.color.white
                change {
                    this.setTitle("我的发布")
                    setTitleColor(color(R.color.font_gray3))
                    // The value is passed through dip(), so the title size is given in pixels
                    // derived from 16dp.
                    setTitleSize(dip(16))
                    setLeftImageRes(R.drawable.icon_back)
                }
                // The back arrow just closes this activity.
                setOnLeftClick {
                    finish()
                }
            }

            // The indicator is built outside Anko's DSL helpers, so it must be added to the layout
            // by hand further down.
            myCollectMagicIndicator = MagicIndicator(this@PublishListActivity).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, dip(36))
                backgroundColorResource = R.color.white
                // The tab count and labels come from this list. With two entries, index 1 selects
                // the second fragment in mFragment.
                val mDataList = arrayListOf("我的商标", "我的专利")
                val commonNavigator = CommonNavigator(context)
                commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

                    override fun getCount(): Int {

                        return mDataList.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        // sizes are measured with the indicator's context
                        val simplePagerTitleView = ZoomPagerBoldTitleView(context)
                        simplePagerTitleView.setNormalColor(color(R.color.font_gray9))
                        simplePagerTitleView.setSelectedColor(color(R.color.font_gray3))
                        // Normal and selected sizes are equal, so switching tabs changes only the
                        // colors set above.
                        simplePagerTitleView.mNormalSize = dip(14)
                        simplePagerTitleView.mSelectSize = dip(14)
                        simplePagerTitleView.text = mDataList[index]
                        // A tap smoothly scrolls the pager to the matching page. The indicator
                        // then follows through the binding made in onInitView.
                        simplePagerTitleView.setOnClickListener {
                            myCollectViewPager?.setCurrentItem(index, true)
                        }
                        return simplePagerTitleView
                    }

                    override fun getIndicator(context: Context): IPagerIndicator? {
                        val linePagerIndicator = LinePagerIndicator(context)
                        // With MODE_EXACTLY, the underline keeps the fixed 15dp lineWidth instead
                        // of stretching to the tab or its text.
                        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                        linePagerIndicator.lineHeight = dip(3).toFloat()
                        linePagerIndicator.lineWidth = dip(15).toFloat()
                        linePagerIndicator.setColors(color(R.color.app_bg_blue))
                        linePagerIndicator.roundRadius = dip(3).toFloat()
                        return linePagerIndicator
                    }
                })
                // Adjust mode spreads the two tabs evenly across the full width instead of packing
                // them by text width.
                commonNavigator.isAdjustMode = true
                this.navigator = commonNavigator
            }
            addView(myCollectMagicIndicator)


            myCollectViewPager = viewPager {
                // A fragment state adapter needs the pager to have an id so fragments can be
                // attached to it and restored.
                id = R.id.temp_1
                // Inside the vertical layout, this fills the space left below the title bar and
                // the 36dp indicator.
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                adapter = supportFragmentManager.getBaseFragmentStatePagerAdapter(mFragment)
            }

        }
    }

    override fun initData() {
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.WHITE)
        // Both fields must already have been set by onCreateRootView. The binding forwards page
        // scroll and selection events to the indicator.
        ViewPagerHelper.bind(myCollectMagicIndicator, myCollectViewPager)
    }

    override fun initListener() {
    }

}
