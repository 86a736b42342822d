/*
 * A namespace for animation helpers. Its nested listener is open, so callers can subclass it in
 * object expressions.
 */
package com.drasarex.asset.utils

import android.view.animation.Animation

object SimpleAnimationUtils {

    /**
     * Animation.AnimationListener 的空实现，只重写需要的回调
     */
    open class AnimationListenerAdapter : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
