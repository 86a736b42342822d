/*
 * Shows the crash screen and, when the log text view is tapped, puts the crash log list fragment
 * into the container view, reusing an existing instance found by its class-name tag.
 */
package com.drasarex.asset.cockroach

import android.os.Bundle
import android.widget.TextView

import com.drasarex.asset.R
import com.drasarex.asset.widget.base.BaseAssetActivity

class CrashActivity : BaseAssetActivity() {
    override fun onCreateRootView(): Int? {
        return R.layout.activity_crash;
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_log).setOnClickListener {
            // Looking the fragment up by the same tag used in replace means repeated taps reuse
            // the one already shown instead of building a new one.
            val fragment = supportFragmentManager.findFragmentByTag(CrashLogShowFragment::class.java.name)
                ?: CrashLogShowFragment()
            supportFragmentManager.beginTransaction().replace(com.zenvotro.lib_push.R.id.container, fragment, CrashLogShowFragment::class.java.name).commit()
        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
