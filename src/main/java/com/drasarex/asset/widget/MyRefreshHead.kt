/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout: a LinearLayout holding one ImageView
 * that shows a first frame while the user drags, a frame animation while refreshing and a last
 * frame when done. setColor picks the background colour and the three images from HeadColors.
 * onInitialized stores the kernel before calling setColor, so the layout also paints the area
 * behind the header. The dropInit flag is shared by onMoving and onFinish so that the first frame
 * is set once per pull.
 */
package com.drasarex.asset.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshInternal
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.drasarex.asset.R
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

open class MyRefreshHead(context: Context, var headColors: HeadColors = HeadColors.BLUE_WHITE) :
    LinearLayout(context), RefreshInternal, RefreshHeader {

    override fun getView(): MyRefreshHead {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    /**
     * Shows the last frame and resets dropInit to 0 so the next drag sets the first frame again;
     * the returned 500 is the delay in milliseconds the library waits before collapsing the
     * header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        showViw.clearAnimation()
        // Dropping the current drawable first detaches the animation drawable from the view before
        // the static frame replaces it.
        showViw.setImageDrawable(null)
        showViw.setImageDrawable(context.resources.getDrawable(afterImgRes, null))
        dropInit = 0
        return 500
    } //动画结束，可以进行一些关闭刷新提示的操作等等

    /**
     * Fixes the header height at 108 dp whatever height is passed in.
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        val dip = context.dip(108)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip)
        gravity = Gravity.CENTER
        mRefreshKernel = kernel
        setColor(headColors)
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    private var bgColor = context.resources.getColor(R.color.master, null)
    /**
     * 0 means the first frame has not been set during the current pull; onMoving sets it to 1 and
     * onFinish sets it back to 0.
     */
    var dropInit = 0

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    } //释放刷新时回调,回调在onStartAnimator之前

    /**
     * Each listed colour sets the background and all three images together, so the images always
     * match the chosen colour.
     */
    fun setColor(color: HeadColors) {
        headColors = color
        when (color) {
            HeadColors.BLUE_WHITE -> {
                bgColor = context.resources.getColor(R.color.master, null)
                beforeImgRes = R.mipmap.animation_white_0
                afterImgRes = R.mipmap.animation_white_29
                mindImgRes = context.getDrawable(R.drawable.loading_animation_white) as AnimationDrawable
            }
            HeadColors.WHITE_BLUE -> {
                bgColor = Color.WHITE
                beforeImgRes = R.mipmap.animation_blue_0
                afterImgRes = R.mipmap.animation_blue_29
                mindImgRes = context.getDrawable(R.drawable.loading_animation_blue) as AnimationDrawable
            }
            HeadColors.TRANSPARENT_BLUE -> {
                bgColor = Color.TRANSPARENT
                beforeImgRes = R.mipmap.animation_blue_0
                afterImgRes = R.mipmap.animation_blue_29
                mindImgRes = context.getDrawable(R.drawable.loading_animation_blue) as AnimationDrawable
            }
            HeadColors.TRANSPARENT_WHITE -> {
                bgColor = Color.TRANSPARENT
                beforeImgRes = R.mipmap.animation_white_0
                afterImgRes = R.mipmap.animation_white_29
                mindImgRes = context.getDrawable(R.drawable.loading_animation_white) as AnimationDrawable
            }
            else -> {
            }
        }
        backgroundColor = bgColor
        // Before onInitialized the kernel is null, so only this view's own background changes.
        mRefreshKernel?.requestDrawBackgroundFor(this, bgColor)
    }

    var beforeImgRes: Int = R.mipmap.animation_white_0
    var afterImgRes: Int = R.mipmap.animation_white_29
    /**
     * One AnimationDrawable per setColor call, reused by every refresh until the colour changes
     * again.
     */
    var mindImgRes = context.getDrawable(R.drawable.loading_animation_white) as AnimationDrawable
    /**
     * Created on its first access, which happens in the init block below.
     */
    val showViw by lazy { ImageView(context) }
    var mRefreshKernel: RefreshKernel? = null

    init {
        // The 40 x 28 dp image is centred by the gravity that onInitialized sets.
        showViw.layoutParams = LayoutParams(context.dip(40), context.dip(28))
        addView(showViw)
    }

    /**
     * Replaces the first frame set in onMoving with the looping animation.
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        showViw.setImageDrawable(mindImgRes)
        mindImgRes.start()
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
        // onMoving fires on every drag step, so this guard loads the first frame once instead of
        // decoding it again on each call.
        if (dropInit == 0) {
            showViw.setImageDrawable(context.resources.getDrawable(beforeImgRes, null))
            dropInit = 1
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }
    override fun setPrimaryColors(vararg colors: Int) {

    }//用于兼容MaterialHeader,ClassicsHeader,TaurusHeader等设置主题颜色的接口。
}
