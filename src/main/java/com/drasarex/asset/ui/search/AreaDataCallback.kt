/*
 * Receives the loaded area list and, when it is not empty, replaces the contents of the area
 * filter panel at slot 1 of the result screen's fragment list.
 */
package com.drasarex.asset.ui.search

import com.drasarex.asset.bean.FiltrateAreaBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.ui.filtrate.FiltrateAreaFrag

/**
 * 地区数据加载完毕之后的回调
 */
internal class AreaDataCallback(private val activity: SearchResultActivity) : (String, Request<java.util.ArrayList<FiltrateAreaBean>>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<java.util.ArrayList<FiltrateAreaBean>>, isAppend: Boolean) {
        // An empty list leaves the panel's current data as it is; the cast throws if slot 1 does
        // not hold a FiltrateAreaFrag.
        data.dispose(data = {
            if (it.isNotEmpty()) {
                (activity.fragmentList[1] as FiltrateAreaFrag).clearAddAllData(it)
            }
        })
    }
}
