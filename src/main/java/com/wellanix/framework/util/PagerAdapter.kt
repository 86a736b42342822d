/*
 * Builds a FragmentStatePagerAdapter over the given list. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and the others stop
 * at STARTED. getItem and getCount read the list on each call, so a change to the list must be
 * followed by notifyDataSetChanged. The second function is the same thing for Java callers.
 */
@file:JvmName("PagerAdapterKt")

package com.wellanix.framework.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * ViewPager的Fragment适配器：页面就是fragments，只有当前页会resume(配合BaseFragment懒加载)
 */
fun FragmentManager.getBaseFragmentStatePagerAdapter(fragments: List<Fragment>): FragmentStatePagerAdapter =
    object : FragmentStatePagerAdapter(this, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // Returns the list's own instance, which the adapter may destroy and request again when
        // paging back.
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size
    }

@JvmName("getBaseFragmentStatePagerAdapterOf")
fun getBaseFragmentStatePagerAdapter(fm: FragmentManager, fragments: List<Fragment>): FragmentStatePagerAdapter =
    fm.getBaseFragmentStatePagerAdapter(fragments)
