/*
 * Singleton callback that shows a fixed no-permission toast each time it is invoked and holds no
 * state.
 */
package com.drasarex.asset.ui.aboutme.contract

import com.wellanix.framework.util.toast

object SeniorSignNoPermission : () -> Unit {
    override fun invoke() {
        showNoPermission()
    }

    private fun showNoPermission() {
        toast("没有权限")
    }
}
