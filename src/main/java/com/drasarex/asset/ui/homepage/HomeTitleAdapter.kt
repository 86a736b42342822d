/*
 * Feeds the main home tab strip of a MagicIndicator navigator: one zooming bold title per list
 * entry and one blue line indicator under the selected tab. Each title's listener holds this
 * adapter and the title's index. Through the adapter's fragment, the listener moves
 * homePageViewPager to that page.
 */
package com.drasarex.asset.ui.homepage

import android.content.Context
import com.wellanix.framework.util.color
import com.drasarex.asset.R
import com.drasarex.asset.widget.indicator.ZoomPagerBoldTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.jetbrains.anko.dip

class HomeTitleAdapter(internal val fragment: HomeFragment, private val titleDataList: ArrayList<*>) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int  = titleDataList.size


    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ZoomPagerBoldTitleView(context).apply {
            normalColor = fragment.color(R.color.font_gray9)
            selectedColor = fragment.color(R.color.font_gray3)
            // The element type is unchecked, so a non-CharSequence entry throws a
            // ClassCastException when its tab is built.
            text = titleDataList[index] as CharSequence
            setOnClickListener(HomeTitleClickListener(this@HomeTitleAdapter, index))
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // In MODE_EXACTLY the line is drawn at the fixed 15dp width and does not follow each
            // title's width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = fragment.requireActivity().dip(4).toFloat()
            lineWidth = fragment.requireActivity().dip(15).toFloat()
            setColors(fragment.color(R.color.app_bg_blue))
            roundRadius = fragment.requireActivity().dip(3).toFloat()
        }
    }
}
