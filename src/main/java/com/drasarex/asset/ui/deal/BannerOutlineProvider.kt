/*
 * Outlines a view as a rounded rectangle of its full width and height, with 8dp corners converted
 * to pixels through the Banner's dip.
 */
package com.drasarex.asset.ui.deal

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.youth.banner.Banner
import org.jetbrains.anko.dip

class BannerOutlineProvider(private val thisApply: Banner) :ViewOutlineProvider(){

    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, view.run { this?.width ?: 0 }, view.run { this?.height?: 0 },thisApply.dip( 8).toFloat())
    }

}
