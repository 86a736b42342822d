package com.drasarex.asset.ui.search

import android.view.animation.AlphaAnimation

import kotlin.jvm.internal.Lambda

/**
 * 描述：退出的动画
 */
internal class SearchResultActivityOutAlphaAnimation(val activity: SearchResultActivity) : Lambda<AlphaAnimation>(0),
    Function0<AlphaAnimation> {
    override fun invoke(): AlphaAnimation {
        // Fades from fully opaque (1) to transparent (0) over 200 ms. The listener gets this
        // factory and reaches the activity through it.
        return AlphaAnimation(1f, 0f).apply {
            duration = 200
            setAnimationListener(OutAlphaAnimationListener(this@SearchResultActivityOutAlphaAnimation))
        }
    }
}
