/*
 * This screen lists feedback in four tabs. Each tab is a FeedBackFragment created with a status
 * code from "0" to "3". A title strip and a ViewPager are linked both ways: tapping a title moves
 * the pager, and ViewPagerHelper sends page changes back to the strip. An EventBus handler
 * re-requests data in the tabs when a CreatFeedBackCompleteEvent arrives.
 */
package com.drasarex.asset.ui.feedback

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.util.dp
import com.wellanix.framework.util.getBaseFragmentStatePagerAdapter
import com.wellanix.framework.util.getDataBinding
import com.drasarex.asset.R
import com.drasarex.asset.bean.CreatFeedBackCompleteEvent
import com.drasarex.asset.databinding.ActivityFeedbackBinding
import com.drasarex.asset.utils.NavigatorHelper
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.base.LoadType
import kotlinx.android.synthetic.main.activity_feedback.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe

@StartEvent
class FeedBackActivity : BaseAssetActivity() {
    /**
     * Titles line up by index with the fragments list, so the two orders must stay in step.
     */
    private val titles: ArrayList<String> by lazy {
        arrayListOf("全部", "待受理", "受理中", "已完结")
    }
    /**
     * The same lazily built instances feed the pager adapter and the event handler, so refresh
     * requests reach the fragments the adapter holds.
     */
    private val fragments: ArrayList<FeedBackFragment> by lazy {
        arrayListOf(
                FeedBackFragment.getInstance("0"),
                FeedBackFragment.getInstance("1"),
                FeedBackFragment.getInstance("2"),
                FeedBackFragment.getInstance("3")
        )
    }

    val binding: ActivityFeedbackBinding by lazy { getDataBinding<ActivityFeedbackBinding>(R.layout.activity_feedback) }
    override fun onCreateRootView(): View = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.isEmpty = true
        yaf_viewpager.adapter = supportFragmentManager.getBaseFragmentStatePagerAdapter(fragments)
        initIndicator()
        // Tab 0 is marked selected on the strip before the pager is moved there, so the first
        // title is highlighted.
        yaf_indicator.onPageSelected(0)
        yaf_viewpager.setCurrentItem(0, true)
    }

    private fun initIndicator() {
        NavigatorHelper.getInstance(this)
            .setColor(Color.parseColor("#F12229"), Color.parseColor("#656565"))
            .setTextSize(16, 14)
            .setSelectHand {
                // The index of the tapped title becomes the pager page.
                yaf_viewpager.setCurrentItem(it)
            }
            .setLineWidth(18.dp)
            .setLineHeight(3.dp)
            .setLinePagerColor(Color.parseColor("#F12229"))
            .setRoundRadius(2.dp)
            .build(titles, yaf_indicator)
        ViewPagerHelper.bind(yaf_indicator, yaf_viewpager)
    }

    override fun initListener() {
        yaf_title.setOnLeftClick {
            finish()
        }
    }

    override fun initData() {

    }

    // Refresh every tab whose list has already been set up
    @Subscribe
    fun creatFeedBackComplete(event: CreatFeedBackCompleteEvent) {
        fragments.forEach {
            // Tabs whose list is not yet initialised are skipped, so requestData is not called on
            // them.
            if (it.isSRInitialised) {
                it.requestData(LoadType.LOAD_REFRESH)
            }
        }
    }
}
