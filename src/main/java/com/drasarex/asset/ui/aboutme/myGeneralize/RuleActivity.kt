/*
 * Shows a screen built from the activity_rule layout; its only behaviour is closing itself when
 * the left control of the stv_rule title bar is clicked.
 */
package com.drasarex.asset.ui.aboutme.myGeneralize

import android.os.Bundle
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.widget.base.BaseAssetActivity

class RuleActivity:BaseAssetActivity() {
    override fun onCreateRootView(): Int? {
        return R.layout.activity_rule
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // The left-click handler calls finish(), which ends this activity.
        findViewById<SimpleTitleView>(R.id.stv_rule).setOnLeftClick {
            finish()
        }
    }

    override fun initData() {
    }

}
