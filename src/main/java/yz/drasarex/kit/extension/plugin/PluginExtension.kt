/*
 * Builds the plugin panel: the registered plugins are grouped into pages, each group is wrapped in
 * a PluginPager and shown in a ViewPager, and one dot per page is added to an indicator row.
 * bindView has to run first, because it sets mViewPager and mIndicator. After that, page changes
 * reach onPageSelected, which highlights the matching dot.
 */
package yz.drasarex.kit.extension.plugin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import yz.drasarex.kit.R
import yz.drasarex.kit.extension.BaseExtension
import yz.drasarex.kit.util.grouping

class PluginExtension : BaseExtension(), ViewPager.OnPageChangeListener {

    /**
     * Passed to grouping; each group it returns becomes one page and gets one indicator dot.
     */
    private var count = 8

    private var mViewPager: ViewPager? = null
    private var mIndicator: LinearLayout? = null

    override fun bindView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.kit_layout_extend_plugin_pager, null, false)
        this.mViewPager = view.findViewById<View>(R.id.yz_view_pager) as ViewPager
        this.mIndicator = view.findViewById<View>(R.id.yz_indicator) as LinearLayout

        val pagers = PluginManager.getAllPlugin().grouping(count).map {
            PluginPager(it)
        }
        mViewPager?.adapter = PluginPagerAdapter(pagers)
        mIndicator?.removeAllViews()
        for (i in pagers.indices) {
            mIndicator?.addView(getIndicator(context))
        }
        // The pager starts on page 0, so that page's dot is highlighted up front; onPageSelected
        // handles later changes.
        val v = mIndicator!!.getChildAt(0)
        v.setBackgroundResource(R.drawable.kit_plugin_indicator_hover)

        mViewPager?.addOnPageChangeListener(this)

        return view
    }

    private fun getIndicator(context: Context): View {
        val indicator = View(context)
        val lp = ViewGroup.MarginLayoutParams(SizeUtils.dp2px(5f), SizeUtils.dp2px(5f))
        lp.leftMargin = SizeUtils.dp2px(5f)
        lp.rightMargin = SizeUtils.dp2px(5f)
        indicator.layoutParams = lp
        indicator.setBackgroundResource(R.drawable.kit_plugin_indicator)
        return indicator
    }

    private fun switchItem(index: Int) {
        val viewPager = mViewPager
        val indicator = mIndicator
        // Returns without changes if called before bindView or with an index outside both the page
        // count and the dot count.
        if (viewPager == null || indicator == null || index < 0 || index >= viewPager.adapter!!.count || index >= indicator.childCount) {
            return
        }
        // Exactly one dot, the one at index, ends up with the hover drawable.
        for (i in 0 until indicator.childCount) {
            val v = indicator.getChildAt(i)
            if (i != index) {
                v.setBackgroundResource(R.drawable.kit_plugin_indicator)
            } else {
                v.setBackgroundResource(R.drawable.kit_plugin_indicator_hover)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        switchItem(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private inner class PluginPagerAdapter(val datas: List<PluginPager>) : PagerAdapter() {


        override fun getCount(): Int {
            return datas.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val vg = datas[position]
            val context = container.context
            val v = vg.getContentView(context)
            // getContentView may return a view that is still attached to another parent. It is
            // detached first, because adding a view that already has a parent throws
            // IllegalStateException.
            if (v.parent == null){
                container.addView(v)
            } else if (v.parent != container) {
                (v.parent as ViewGroup).removeView(v)
                container.addView(v)
            }
            return v
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // obj is the view returned by instantiateItem, which matches the identity check in
            // isViewFromObject.
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int {
            // Returning POSITION_NONE makes the pager rebuild every page when the adapter is
            // notified of a change.
            return POSITION_NONE
        }
    }

}
