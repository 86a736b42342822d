/*
 * Shows a guest list split into three tabs, with a tab strip above a pager and a line for the
 * total count. onInitView builds one NowGuestInnerFragment per entry of mTitleDataList, in list
 * order, and hands them to the pager adapter before wiring the indicator. The indicator adapter
 * reads the same title list, so tab index i and page index i always match. The total comes from a
 * sticky main-thread GuestNum subscription, so a count posted before subscription is still
 * delivered once subscribed.
 */
package com.drasarex.asset.ui.aboutme.myGeneralize

import android.content.Context
import android.os.Bundle

import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.util.color
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.GuestNum
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.indicator.ZoomPagerTitleView

import kotlinx.android.synthetic.main.activity_now_guest.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

@StartEvent
class NowGuestActivity : BaseAssetActivity() {

    /**
     * Holds the pages in title order; pager position i must be the fragment built from
     * mTitleDataList[i].
     */
    private val mFragment= arrayListOf<NowGuestInnerFragment>()
    val mTitleDataList = arrayListOf("全部", "未成单", "已成单")

    override fun initData() {
    }

    override fun onCreateRootView(): Int? {
        return R.layout.activity_now_guest
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        // Each title is passed to the fragment factory, so each page gets the title it sits under.
        mFragment.addAll(mTitleDataList.map {
            NowGuestInnerFragment.getInstance(it)
        })
        vp_show_guest.adapter=getBaseFragmentStatePagerAdapter(supportFragmentManager, mFragment)

        initIndicator()
    }

    override fun initListener() {
        stv_now_guest.setOnLeftClick { finish() }
    }

    /**
     * Main-thread delivery is needed because the handler writes to a TextView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveTotalNum(event: GuestNum) {
        tv_total.text="总数:${event.totalNum}"
    }

    private fun initIndicator(){
        val commonNavigator = CommonNavigator(this)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ZoomPagerTitleView(context).apply {
                    normalColor = color(R.color.font_gray8)
                    selectedColor = color(R.color.font_gray3)
                    // Selected and normal sizes are both 14dp; only the colors above differ
                    // between the two states.
                    mSelectSize = this@NowGuestActivity.dip(14)
                    mNormalSize = this@NowGuestActivity.dip(14)
                    text = mTitleDataList[index]
                    // Tapping a title switches the pager to that page
                    setOnClickListener {
                        vp_show_guest.setCurrentItem(index, true)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // In MODE_EXACTLY the line uses lineWidth, so the underline stays 15dp wide
                // whatever the title length.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = dip(3).toFloat()
                indicator.lineWidth = dip(15).toFloat()
                indicator.setColors(color(R.color.app_bg_blue))
                indicator.roundRadius = dip(3).toFloat()
                return indicator
            }

        }
        vp_guest_indicator.navigator = commonNavigator

        // Forwards pager scroll and selection to the strip so the underline follows swipes; the
        // title click listener drives the reverse direction.
        ViewPagerHelper.bind(vp_guest_indicator, vp_show_guest)
    }
}
