/*
 * Gives a view an outline with 4dp rounded corners, sized to the view's current width and height;
 * a null view gets a 0x0 outline.
 */
package com.drasarex.asset.ui.homepage

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.youth.banner.Banner
import org.jetbrains.anko.dip

class BannerOutlineProvider(private val banner: Banner) : ViewOutlineProvider() {
    override fun getOutline(v: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, v?.width ?: 0, v?.height ?: 0, banner.context.dip(4).toFloat())
    }
}
