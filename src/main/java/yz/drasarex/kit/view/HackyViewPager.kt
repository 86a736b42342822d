/*
 * Wraps ViewPager so that an IllegalArgumentException thrown while deciding whether to intercept a
 * touch is logged and swallowed instead of crashing.
 */
package yz.drasarex.kit.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * @Description 拦截触摸事件时出现IllegalArgumentException不崩溃的ViewPager
 */
class HackyViewPager @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    companion object {
        private const val TAG = "HackyViewPager"
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "onInterceptTouchEvent", e)
            // Returning false leaves the event with the child views, as if the pager had chosen
            // not to intercept.
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }
}
