/*
 * Each call builds a new list of three separate GoodsListFragment instances, so no fragment is
 * shared between callers.
 */
package com.drasarex.asset.ui.homepage

internal object GoodsFragmentsFactory : () -> List<GoodsListFragment> {
    override fun invoke(): List<GoodsListFragment> {
        return listOf(GoodsListFragment(), GoodsListFragment(), GoodsListFragment())
    }
}
