/*
 * Shows a static offline top-up page whose only behaviour is the title bar's left button, which
 * closes the activity; initData and initListener are left empty.
 */
package com.drasarex.asset.ui.aboutme.myBankCard

import android.os.Bundle
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.widget.base.BaseAssetActivity
import org.jetbrains.anko.find

class UnderLineRechargeActivity : BaseAssetActivity() {
    override fun onCreateRootView(): Int = R.layout.activity_under_line_recharge

    override fun onInitView(savedInstanceState: Bundle?) {

        find<SimpleTitleView>(R.id.stv_under_line_recharge_title).setOnLeftClick { finish() }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

}
