/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager, one page per entry, using the
 * page position directly as the list index.
 */
package yz.drasarex.kit.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class PluginFragmentPageAdapter(fragmentManager: FragmentManager, var fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fragmentManager) {


    override fun getItem(position: Int): Fragment {
        return  fragments[position]
    }



    override fun getCount(): Int {
        return fragments.size
    }
}
