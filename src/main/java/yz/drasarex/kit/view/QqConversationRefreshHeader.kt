/*
 * Refresh header for SmartRefreshLayout that shows a 20dp centred image spinning while a refresh
 * is active. The init block builds a single ObjectAnimator on the image's rotation. The layout
 * then drives it: onStateChanged starts it in every active state and ends it in the idle and
 * finished states, and onFinish ends it again before returning how long the header stays visible.
 * The isRunning checks keep start() from restarting a spin that is already going.
 */
package yz.drasarex.kit.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.scwang.smartrefresh.layout.util.SmartUtil

import yz.drasarex.kit.R

/**
 * Qq会话列表刷新头
 */
class QqConversationRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : InternalAbstract(context, attrs, 0), RefreshHeader {
    private val imageView = ImageView(context)
    private var objectAnimator: ObjectAnimator? = null


    init {
        imageView.setImageResource(R.drawable.kit_header_loading)
        val params = RelativeLayout.LayoutParams(SmartUtil.dp2px(20f), SmartUtil.dp2px(20f))
        gravity = Gravity.CENTER
        imageView.layoutParams = params
        addView(imageView)
        // Gives the header a height of at least 60dp around the 20dp image.
        minimumHeight = SmartUtil.dp2px(60f)
        objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        objectAnimator?.duration = 1000
        // One linear 0→360° turn every 1000ms, restarting without end, so the spin looks
        // continuous until end() is called.
        objectAnimator?.repeatCount = ObjectAnimator.INFINITE
        objectAnimator?.repeatMode = ObjectAnimator.RESTART
        objectAnimator?.interpolator = LinearInterpolator()

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None, RefreshState.RefreshFinish, RefreshState.LoadFinish, RefreshState.TwoLevelFinish -> {
                // end() jumps the rotation to its final 360°, which looks the same as 0°, so the
                // icon stops upright.
                if (objectAnimator?.isRunning == true) objectAnimator?.end()
            }

            else -> {
                if (objectAnimator?.isRunning != true) objectAnimator?.start()
            }
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (objectAnimator?.isRunning == true) {
            objectAnimator?.end()
        }
        super.onFinish(refreshLayout, success)
        // The 500ms returned tells the refresh layout how long to keep the finished header shown
        // before closing it.
        return 500
    }

}
