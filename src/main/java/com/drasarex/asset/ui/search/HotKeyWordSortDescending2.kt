/*
 * Orders HotKeyWordBean items by sort from highest to lowest; any element of another type throws
 * ClassCastException.
 */
package com.drasarex.asset.ui.search

import com.drasarex.asset.bean.HotKeyWordBean
import java.util.Comparator
import kotlin.comparisons.compareValues

class HotKeyWordSortDescending2<T> : Comparator<T>{
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as HotKeyWordBean).sort, (o1 as HotKeyWordBean).sort)
}
