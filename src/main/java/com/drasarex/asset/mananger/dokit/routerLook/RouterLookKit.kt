/*
 * Adds a DoKit tool entry that needs no setup at app start; tapping it attaches one floating
 * RouterLookView over the app, and its icon and name come from app resources.
 */
package com.drasarex.asset.mananger.dokit.routerLook

import android.content.Context

import com.didichuxing.doraemonkit.kit.AbstractKit
import com.didichuxing.doraemonkit.kit.core.DokitIntent
import com.didichuxing.doraemonkit.kit.core.DokitViewManager
import com.drasarex.asset.R

/**
 * 描述：arouter 路由查看提示
 */
class RouterLookKit :AbstractKit(){
    override fun onAppInit(context: Context) {

    }

    override fun onClick(context: Context) {
        val intent= DokitIntent(RouterLookView::class.java)
        // Single-instance mode is requested so repeated taps do not stack several copies of the
        // panel.
        intent.mode=DokitIntent.MODE_SINGLE_INSTANCE
        DokitViewManager.getInstance().attach(intent)
    }

    override fun getIcon(): Int {
        return R.drawable.dokit_router_look
    }

    override fun getName(): Int {
        return R.string.dokit_name_router_look
    }
}
