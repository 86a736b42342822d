/*
 * Bundles a SmartRefresh footer with the width and height it uses.
 */
package yz.drasarex.kit.bean

import com.scwang.smartrefresh.layout.api.RefreshFooter

data class IMRefreshFooterBean(
    val footer: RefreshFooter,
    val width: Int,
    val height: Int
)
