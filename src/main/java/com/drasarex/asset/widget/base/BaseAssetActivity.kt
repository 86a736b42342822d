/*
 * Base activity that asks for a white status bar after each of the three setContentView overloads
 * and reports resume and pause to the MobclickAgent analytics library.
 */
package com.drasarex.asset.widget.base

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.wellanix.framework.activity.BaseActivity
import com.umeng.analytics.MobclickAgent

abstract class BaseAssetActivity : BaseActivity() {

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        changeStatusBarColor(Color.WHITE)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        changeStatusBarColor(Color.WHITE)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        changeStatusBarColor(Color.WHITE)
    }

    override fun onResume() {
        super.onResume()
        // Matched by MobclickAgent.onPause in onPause, so each visible period has a start and an
        // end.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
