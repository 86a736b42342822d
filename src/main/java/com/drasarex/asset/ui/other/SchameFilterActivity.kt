/*
 * Forwards the launching intent's data URI to ARouter navigation, then finishes at once so this
 * screen never stays visible.
 */
package com.drasarex.asset.ui.other

import android.app.Activity
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

class SchameFilterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().build(intent.data).navigation()

        finish()
    }
}
