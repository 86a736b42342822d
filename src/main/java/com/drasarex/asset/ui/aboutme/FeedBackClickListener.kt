/*
 * Opens the feedback screen by a fixed route path rather than a map lookup.
 */
package com.drasarex.asset.ui.aboutme

import android.view.View
import com.drasarex.asset.mananger.router.route
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onFeedBackClick(view: View) {
    route("/feedback/FeedBackActivity")
}
