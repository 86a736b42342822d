/*
 * Builds a new 200 ms fade from fully transparent to opaque on each call. Its listener makes the
 * background frame layout visible as soon as the fade starts, so the layout shows for the whole
 * animation.
 */
package com.drasarex.asset.ui.search

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.drasarex.asset.R
import com.drasarex.asset.utils.SimpleAnimationUtils

private class InAlphaAnimationFactory(private val activity: SearchResultActivity) : () -> AlphaAnimation {
    override fun invoke(): AlphaAnimation {
        val inAlphaAnimation = AlphaAnimation(0f, 1f)
        inAlphaAnimation.duration = 200
        inAlphaAnimation.setAnimationListener(object : SimpleAnimationUtils.AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation?) {
                // If no view with this id is found, the ?. call skips the change.
                activity.findViewById<View>(R.id.backgroundFramelayout)?.visibility = View.VISIBLE
            }
        })
        return inAlphaAnimation
    }
}
