/*
 * Adds a debug-panel kit with its own icon and name that opens RouterJumpFragment inside
 * DokitActivity when clicked.
 */
package com.drasarex.asset.mananger.dokit.routeJump

import android.content.Context
import android.content.Intent

import com.didichuxing.doraemonkit.kit.AbstractKit
import com.drasarex.asset.R
import com.drasarex.asset.mananger.dokit.DokitActivity

/**
 * 路由跳转
 */
class RouterJumpKit : AbstractKit() {

    override fun getIcon(): Int = R.drawable.dokit_router_jump

    override fun getName(): Int = R.string.dokit_name_router_jump

    override fun onClick(context: Context?) {

        context?.let {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity. The fragment
            // class travels in the "fragment" extra, and a null context does nothing.
            it.startActivity(Intent(it, DokitActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("fragment", RouterJumpFragment::class.java)
            })
        }

    }

    override fun onAppInit(context: Context?) {

    }
}
