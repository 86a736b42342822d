/*
 * Base for popups that sit at the bottom of the screen and slide in and out vertically; each
 * subclass only supplies its layout id through getViews.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import razerdp.basepopup.BasePopupWindow

abstract class BaseBottomPopup(context: Context) : BasePopupWindow(context) {

    init {
        setPopupGravity(Gravity.BOTTOM)
    }


    override fun onCreateContentView(): View {
        return createPopupById(getViews())
    }

    /**
     * Starts 1000 pixels below its resting place and rises into it over 300 ms; dismissal runs the
     * same path in reverse.
     */
    override fun onCreateShowAnimation(): Animation {
        return TranslateAnimation(0f, 0f, 1000f, 0f).apply {
            duration = 300
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return TranslateAnimation(0f, 0f, 0f, 1000f).apply {
            duration = 300
        }
    }

    abstract fun getViews(): Int

}
