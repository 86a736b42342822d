/*
 * Picks which default empty-state view and icon getDefPage builds.
 */
package com.drasarex.asset.ui.defWidget

enum class DefPageType{
    SEARACH,
    ORDER,
    DISCOUNT,
    DETAIL,
    PATH,
    COLLECT
}
