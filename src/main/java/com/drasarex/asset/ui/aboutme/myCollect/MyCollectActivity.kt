/*
 * Builds a two-tab collection screen: a title bar, a tab strip and a pager holding two
 * MyCollectFragment pages. Tab titles and pager pages correspond by position. Tapping a title
 * scrolls the pager, and ViewPagerHelper.bind in onInitView makes the strip follow swipes. The
 * index field, which the companion injector fills from the "index" extra, chooses the page shown
 * first. onCreateRootView must run before onInitView, because onInitView reads the indicator and
 * pager fields that the view-building code assigns.
 */
package com.drasarex.asset.ui.aboutme.myCollect

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.wellanix.framework.fragment.RouterAutoInject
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
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout

@RouterAutoInject
class MyCollectActivity : BaseAssetActivity() {

    /**
     * Position 0 holds instance 1 and position 1 holds instance 2, matching the two tab titles by
     * index.
     */
    private val mFragment: List<MyCollectFragment> by lazy {
        listOf(
            MyCollectFragment.getInstance(1),
            MyCollectFragment.getInstance(2)
        )
    }

    /**
     * Starting page position; only 0 and 1 match existing pages.
     */
    var index = 0

    /**
     * Both stay null until onCreateRootView assigns them, hence the null-safe calls elsewhere.
     */
    private var myCollectMagicIndicator: MagicIndicator? = null
    var myCollectViewPager: ViewPager? = null

    override fun onCreateRootView(): LinearLayout = verticalLayout {
        ankoView({ SimpleTitleView(it) }, theme = 0) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Replaces the previous params with LinearLayout params, since the parent is the
            // vertical LinearLayout.
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            backgroundColorResource = R.color.white

            change {
                title = "我的收藏"
                titleColor = color(R.color.font_gray3)
                // dip converts 16 dp to pixels, so titleSize receives a pixel value.
                titleSize = dip(16).toFloat()
                leftImageRes = R.drawable.icon_back
            }
            setOnLeftClick { finish() }
        }

        myCollectMagicIndicator = MagicIndicator(this@MyCollectActivity).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(36))
            backgroundColorResource = R.color.white

            // Tab labels; getCount uses this size, so it must equal the number of fragments in
            // mFragment.
            val list = arrayListOf("商标", "专利")
            val commonNavigator = CommonNavigator(this.context)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = list.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = ZoomPagerBoldTitleView(context)
                    titleView.normalColor = color(R.color.font_gray9)
                    titleView.selectedColor = color(R.color.font_gray3)
                    titleView.mNormalSize = dip(14)
                    titleView.mSelectSize = dip(14)
                    titleView.text = list[index]

                    // Each title captures its own index, so tapping the second title
                    // smooth-scrolls the pager to page 1.
                    titleView.setOnClickListener {
                        myCollectViewPager?.setCurrentItem(index, true)
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at the fixed 15 dp width, whatever the title's
                    // width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = dip(3).toFloat()
                    indicator.lineWidth = dip(15).toFloat()
                    indicator.setColors(color(R.color.app_bg_blue))
                    indicator.roundRadius = dip(3).toFloat()
                    return indicator
                }
            }
            // Spreads the two titles evenly across the full width.
            commonNavigator.isAdjustMode = true
            navigator = commonNavigator
        }
        // The indicator is built outside the Anko DSL block, so it has to be added explicitly.
        addView(myCollectMagicIndicator)

        myCollectViewPager = viewPager {

            // Fragment-based pager adapters need the container to have a view id to place their
            // pages.
            id = R.id.temp_1
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The lazy fragment list is first created here.
            adapter = getBaseFragmentStatePagerAdapter(supportFragmentManager, mFragment)
        }

    }

    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.WHITE)
        // Registers a page-change listener on the pager that forwards scroll and selection events
        // to the indicator.
        ViewPagerHelper.bind(myCollectMagicIndicator, myCollectViewPager)
        // Needed because setCurrentItem to the page already shown, such as index 0, fires no
        // page-selected event, so the strip would otherwise not highlight it.
        myCollectMagicIndicator?.onPageSelected(index)
        // With index 1 this animates from page 0 to page 1.
        myCollectViewPager?.setCurrentItem(index, true)
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
