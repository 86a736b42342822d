/*
 * Scrolls the home fragment's second view pager to the tapped tab's page. requireView throws if
 * the fragment has no view.
 */
package com.drasarex.asset.ui.homepage

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.drasarex.asset.R

class HomeTitle2ClickListener(
    private val adapter: HomeTitle2Adapter,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(it: View?) {
        adapter.fragment.requireView().findViewById<ViewPager>(R.id.homePageViewPager2)
            .setCurrentItem(index, true)
    }
}
