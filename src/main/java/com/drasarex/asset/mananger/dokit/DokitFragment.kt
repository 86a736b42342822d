/*
 * Base class for pages hosted by DokitActivity. onCreateView inflates the layout id a subclass
 * returns from onRequestLayout, and onViewCreated records the parent container's id. showContent
 * and finish hand navigation to the host activity, which keeps the page stack.
 */
package com.drasarex.asset.mananger.dokit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment

abstract class DokitFragment : Fragment() {
    var TAG: String = javaClass.simpleName
    private var mRootView: View? = null
    private var mContainer = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = onRequestLayout()
        // Ids of zero or below skip inflation; the fallback then returns the still-null mRootView,
        // so no view is created.
        if (layoutId > 0) {
            mRootView = inflater.inflate(layoutId, container, false)
        }
        if (mRootView == null) {
            mRootView = onCreateView(savedInstanceState)
        }
        if (interceptTouchEvents() && mRootView != null) {
            mRootView?.setOnTouchListener { _, _ -> true }
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the id of the root view's parent; the container getter retries this while the
        // stored id is 0.
        tryGetContainerId()
        try {
            if (view.context is Activity) {
                val activity = view.context as Activity
                // Asks the window to lay out again after the page is added; any exception is only
                // printed.
                activity.window.decorView.requestLayout()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun tryGetContainerId() {
        if (mRootView != null) {
            val parent = mRootView!!.parent as View
            mContainer = parent.id
        }
    }

    private fun onCreateView(savedInstanceState: Bundle?): View? {
        return mRootView
    }

    /**
     * 拦截触摸事件
     */
    private fun interceptTouchEvents(): Boolean {
        return false
    }

    protected abstract fun onRequestLayout(): Int
    fun <T : View> findViewById(id: Int): T {
        // Unchecked cast to the caller's type; needs onCreateView to have set mRootView.
        return mRootView!!.findViewById<View>(id) as T
    }

    val container: Int
        get() {
            if (mContainer == 0) {
                tryGetContainerId()
            }
            return mContainer
        }

    fun showToast(msg: CharSequence) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
    }

    fun showContent(fragmentClass: Class<out DokitFragment>, bundle: Bundle?) {
        // When the fragment has no host activity, the cast gives null and the call does nothing.
        val activity = activity as DokitActivity?
        activity?.showContent(fragmentClass, bundle)
    }

    fun finish() {
        // Removes this page through DokitActivity.doBack, which also finishes the activity if no
        // page is left.
        val activity = activity as DokitActivity?
        activity?.doBack(this)
    }

    fun showContent(fragmentClass: Class<out DokitFragment>) {
        showContent(fragmentClass, null)
    }

    /**
     * 返回键处理
     */
    fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mRootView != null) {
            // Drops the view reference so the destroyed fragment no longer holds it.
            mRootView = null
        }
    }
}
