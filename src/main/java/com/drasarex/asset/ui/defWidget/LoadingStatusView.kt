/*
 * Supplies the loading state. It inflates layout_loading_stat_view and starts
 * LoadingAnimator.circleAnimation on its iv_loading_bg image, so the animation begins as soon as
 * the view is created.
 */
package com.drasarex.asset.ui.defWidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.mananger.statusMananger.StatusView

class LoadingStatusView : StatusView() {

    override fun createView(context: Context, statusManager: StatusManager): View {

        var inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with a null parent, so the XML root's layout params are dropped.
        var v: View = inflater.inflate(R.layout.layout_loading_stat_view, null)
        LoadingAnimator.circleAnimation(100f, v.findViewById<ImageView>(R.id.iv_loading_bg))
        return v
    }
}
