/*
 * Hides the background frame layout with GONE once a fade-out ends, reaching the activity through
 * the SearchResultActivityOutAlphaAnimation passed in; a missing view is skipped.
 */
package com.drasarex.asset.ui.search

import android.view.View
import android.view.animation.Animation
import com.drasarex.asset.R
import com.drasarex.asset.utils.SimpleAnimationUtils

internal class OutAlphaAnimationListener(private val factory: SearchResultActivityOutAlphaAnimation) : SimpleAnimationUtils.AnimationListenerAdapter() {
    override fun onAnimationEnd(animation: Animation?) {
        factory.activity.findViewById<View>(R.id.backgroundFramelayout)?.visibility = View.GONE
    }
}
