/*
 * A forwarding layer. Each method passes its arguments unchanged to the method of the same name in
 * com.blankj.utilcode.util.FragmentUtils and returns that result, so callers depend on this object
 * rather than on the library directly.
 */
package com.drasarex.asset.utils

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment 添加与显示切换，交给 blankj 的 FragmentUtils
 */
object FragmentUtils {

    fun add(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int) =
        com.blankj.utilcode.util.FragmentUtils.add(fm, fragment, containerId)

    fun add(fm: FragmentManager, fragments: List<Fragment>, @IdRes containerId: Int, showIndex: Int) =
        com.blankj.utilcode.util.FragmentUtils.add(fm, fragments, containerId, showIndex)

    fun showHide(showIndex: Int, fragments: List<Fragment>) =
        com.blankj.utilcode.util.FragmentUtils.showHide(showIndex, fragments)

    /**
     * The four animation resources are passed on in the same order: enter, exit, popEnter,
     * popExit.
     */
    fun showHide(
        showIndex: Int, fragments: List<Fragment>,
        @AnimRes enter: Int, @AnimRes exit: Int, @AnimRes popEnter: Int, @AnimRes popExit: Int
    ) = com.blankj.utilcode.util.FragmentUtils.showHide(showIndex, fragments, enter, exit, popEnter, popExit)

    /**
     * The return type is nullable, so callers must handle the case where no fragment is found.
     */
    fun getTopShow(fm: FragmentManager): Fragment? = com.blankj.utilcode.util.FragmentUtils.getTopShow(fm)
}
