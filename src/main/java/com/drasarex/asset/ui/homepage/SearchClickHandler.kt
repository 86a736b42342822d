/*
 * Click handler, typed to fit a coroutine onClick, that ignores the scope and clicked view and
 * routes to SearchActivity with "type" set to 1.
 */
package com.drasarex.asset.ui.homepage

import android.view.View
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.search.SearchActivity
import kotlinx.coroutines.CoroutineScope

internal class SearchClickHandler : suspend CoroutineScope.(View?) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: View?) {
        route<SearchActivity>(
            "type" to 1
        )
    }
}
