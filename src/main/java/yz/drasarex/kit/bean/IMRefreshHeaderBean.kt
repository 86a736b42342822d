/*
 * Bundles a SmartRefresh header with the width and height it uses.
 */
package yz.drasarex.kit.bean

import com.scwang.smartrefresh.layout.api.RefreshHeader

data class IMRefreshHeaderBean(
    val header: RefreshHeader,
    val width: Int,
    val height: Int
)
