/*
 * Navigates to the contract screen, using the route path stored in the router map under the
 * activity's class name.
 */
package com.drasarex.asset.ui.aboutme

import android.view.View
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.contract.ContractActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onContractClick(view: View) {
    val pairs = arrayOf<Pair<String, Any?>>()
    try {
        // If the class name is not in the map, a throwable is raised so the catch below logs it
        // and no navigation happens.
        val path = RouterMap.MAP[ContractActivity::class.java.name]
            ?: throw Throwable("class " + ContractActivity::class.java.name + " has't ARouter")
        route(path, *pairs, requestCode = -1)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
