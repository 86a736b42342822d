/*
 * Builds an emoticon panel made of a ViewPager with one page per tab from EmoticonManager and a
 * strip of clickable tab icons. bindView must run first: it creates the pager and the strip, fills
 * both from the same list so that tab index equals page index, and registers itself as the page
 * listener. Clicking an icon moves the pager to the index stored in the icon's tag. Each page
 * selection then repaints the strip so only the matching tab carries the highlight color.
 */
package yz.drasarex.kit.extension.emoji

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SizeUtils

import org.jetbrains.anko.imageResource

import yz.drasarex.kit.R
import yz.drasarex.kit.extension.BaseExtension

import kotlin.math.max

class EmoticonExtension : BaseExtension(), View.OnClickListener, ViewPager.OnPageChangeListener {
    private var mViewPager: ViewPager? = null
    private var mScrollTab: LinearLayout? = null

    override fun bindView(context: Context): View {
        val root = LayoutInflater.from(context).inflate(R.layout.kit_layout_extend_emoticon_pager, null, false)
        mViewPager = root.findViewById<View>(R.id.yz_view_pager) as ViewPager
        mScrollTab = root.findViewById<View>(R.id.yz_emotion_scroll_tab) as LinearLayout
        val allEmoticonLayout = EmoticonManager.allEmoticonLayout
        mViewPager?.adapter = TabPagerAdapter(allEmoticonLayout)
        // Keeps every tab page alive off-screen; max keeps the limit at 1 or more when the list is
        // empty, so 2 tabs give a limit of 2 and 0 tabs give 1.
        mViewPager?.offscreenPageLimit = max(1, allEmoticonLayout.size)
        mViewPager?.adapter?.notifyDataSetChanged()
        mScrollTab?.removeAllViews()
        // Each icon's index is its pager position, which onClick and switchTab rely on.
        for ((index, item) in allEmoticonLayout.withIndex()) {
            mScrollTab?.addView(getTabIcon(context, item.tabIcon, index))
        }

        // Highlights the first tab because the pager starts at page 0; with no tabs nothing
        // happens.
        mScrollTab?.getChildAt(0)?.setBackgroundResource(R.color.kit_color_input_box_bg)
        mViewPager?.addOnPageChangeListener(this)

        return root
    }

    private fun getTabIcon(context: Context, srcResId: Int, index: Int): View = LinearLayout(context).apply {
        this.orientation = LinearLayout.VERTICAL
        this.layoutParams = ViewGroup.LayoutParams(SizeUtils.dp2px(60F), SizeUtils.dp2px(35F))
        this.gravity = Gravity.CENTER
        // The tag carries the page index that onClick reads back.
        this.tag = index
        this.setBackgroundResource(R.color.kit_color_white)
        this.setOnClickListener(this@EmoticonExtension)
        this.addView(ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(SizeUtils.dp2px(22F), SizeUtils.dp2px(22F))
            scaleType = ImageView.ScaleType.FIT_XY
            imageResource = srcResId
        })
    }

    private fun switchTab(index: Int) {
        if (mViewPager != null && mScrollTab != null) {
            // Ignores indexes beyond either the page count or the tab count, so a mismatch between
            // the two never reaches getChildAt.
            if (index >= 0 && index < mViewPager!!.adapter!!.count
                && index < mScrollTab!!.childCount) {
                for (i in 0 until mScrollTab!!.childCount) {
                    mScrollTab!!.getChildAt(i)?.setBackgroundResource(R.color.kit_color_white)
                }

                mScrollTab!!.getChildAt(index)?.setBackgroundResource(R.color.kit_color_input_box_bg)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Runs for both tab clicks and swipes, so the highlight follows either.
     */
    override fun onPageSelected(position: Int) = switchTab(position)

    override fun onClick(v: View?) {
        if (v is LinearLayout) {
            // onPageSelected then updates the highlight; clicks from any other view type are
            // ignored.
            if (v.tag is Int) mViewPager?.setCurrentItem(v.tag as Int, true)
        }

    }

    private class TabPagerAdapter(val datas: List<BaseEmoticonTab>) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val emoticonTab = datas[position]
            val view = emoticonTab.getContentView(container.context)
            // A view can have only one parent, so a content view attached elsewhere is detached
            // first; one already in this container is returned unchanged.
            if (view.parent == null) {
                container.addView(view)
            } else if (view.parent != container) {
                (view.parent as ViewGroup).removeView(view)
                container.addView(view)
            }

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return datas.size
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping existing
         * ones.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * Pages are keyed by the very view returned from instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
}
