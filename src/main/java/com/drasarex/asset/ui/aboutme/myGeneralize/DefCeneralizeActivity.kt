/*
 * Screen that shows a fixed layout whose title bar's left action closes it.
 */
package com.drasarex.asset.ui.aboutme.myGeneralize

import android.os.Bundle
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.widget.base.BaseAssetActivity

class DefCeneralizeActivity : BaseAssetActivity() {
    override fun onCreateRootView(): Int {
        return R.layout.activity_def_ceneralize
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The left action calls finish(), so the activity is removed and the screen beneath it in
        // the back stack is shown again.
        findViewById<SimpleTitleView>(R.id.stv_generalize_def).setOnLeftClick { finish() }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

}
