/*
 * Animates the home fragment's main view pager to the tapped tab's index. It fails if the
 * fragment's view is gone.
 */
package com.drasarex.asset.ui.homepage

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.drasarex.asset.R

class HomeTitleClickListener(private val adapter: HomeTitleAdapter, private val index: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        adapter.fragment.requireView().findViewById<ViewPager>(R.id.homePageViewPager).setCurrentItem(index, true)
    }
}
