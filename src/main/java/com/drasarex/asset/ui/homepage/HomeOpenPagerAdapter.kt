/*
 * Pages a fixed list of fragments, serving each page and its data from the same list. Position
 * lookups and equality checks go through that list.
 */
package com.drasarex.asset.ui.homepage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.drasarex.asset.adapter.OpenPagerAdapter

/**
 * The list is read on every call and never copied, so changes to it show up in the next count or
 * lookup.
 */
class HomeOpenPagerAdapter(private val list: MutableList<Fragment>, private val fm: FragmentManager, manager: FragmentManager, behavior: Int) : OpenPagerAdapter<Fragment>(manager, behavior) {
    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemData(position: Int): Fragment {
        return list[position]
    }

    /**
     * Fragment equality is identity, so two different instances always count as changed.
     */
    override fun dataEquals(oldData: Fragment, newData: Fragment): Boolean {
        return oldData == newData
    }

    /**
     * Returns -1 when the fragment is no longer in the list.
     */
    override fun getDataPosition(data: Fragment): Int {
        return list.indexOf(data)
    }
}
