/*
 * Builds the status manager for FeedBackDetailActivity's detail page on the ll_outside_parent
 * layout, with a click handler that reloads the activity's data.
 */
package com.drasarex.asset.ui.feedback

import android.widget.LinearLayout
import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils

/**
 * Implements Function0, so an instance can be called like a zero-argument lambda that returns the
 * StatusManager.
 */
internal class FeedBackDetailStatusProvider(
    private val activity: FeedBackDetailActivity
) : Function0<StatusManager> {

    /**
     * The layout is looked up on each call, so this must run after the activity's content view
     * contains ll_outside_parent.
     */
    override fun invoke(): StatusManager {
        return DefPageUtils.getDefPage(
            DefPageType.DETAIL, activity, activity.findViewById<LinearLayout>(R.id.ll_outside_parent), statusclick = {
                when (it) {
                    "LoadErrorReload" -> activity.loadData()
                    else -> Unit
                }
            }
        )
    }
}
