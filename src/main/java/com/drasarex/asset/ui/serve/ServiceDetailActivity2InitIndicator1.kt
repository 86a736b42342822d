/*
 * Adapter for the activity's MagicIndicator navigator, with one tab for each entry in
 * mTitleDataList. Each tab is a ZoomPagerTitleView. Its click listener keeps this adapter and the
 * tab's position, so the handler can reach the activity's views and measured heights later.
 */
package com.drasarex.asset.ui.serve

import android.content.Context

import com.wellanix.framework.util.color
import com.drasarex.asset.R
import com.drasarex.asset.widget.indicator.ZoomPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.jetbrains.anko.dip

class ServiceDetailActivity2InitIndicator1(val activity: ServiceDetailActivity2): CommonNavigatorAdapter() {
    override fun getCount(): Int  = activity.mTitleDataList.size

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the fixed lineWidth, 15 dp wide and 3 dp high with 3
            // dp corners, in the app's blue colour.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = activity.dip(3).toFloat()
            lineWidth = activity.dip(15).toFloat()
            setColors(activity.color(R.color.app_bg_blue))
            roundRadius = activity.dip(3).toFloat()
        }
    }

    /**
     * Indexes the same list that getCount measures, so position must be below its size.
     */
    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        return ZoomPagerTitleView(context).apply {
           setNormalColor(activity.color(R.color.font_gray3))
           setSelectedColor(activity.color(R.color.app_bg_blue))
            text = activity.mTitleDataList[position]
            setOnClickListener(ServiceDetailActivity2InitIndicator1GetTitleView1(this@ServiceDetailActivity2InitIndicator1, position))
        }
    }

}
