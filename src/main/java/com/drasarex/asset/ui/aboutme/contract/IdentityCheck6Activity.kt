/*
 * Result screen built from another layout, with the same behaviour as IdentityCheck5Activity: the
 * title's left button and the commit button both close the activity, and nothing else is set up.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.os.Bundle
import android.widget.TextView
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.widget.base.BaseAssetActivity
import org.jetbrains.anko.sdk27.coroutines.onClick

class IdentityCheck6Activity : BaseAssetActivity() {


    override fun onCreateRootView(): Int? {
        return R.layout.fragment_identity_check_6
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    /**
     * Neither handler passes a result back, so the caller cannot tell closing from confirming.
     */
    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.identiryTitile)
            .setOnLeftClick {
                finish()
            }

        findViewById<TextView>(R.id.identityCheckCommit)
            .onClick {
                finish()
            }
    }

    override fun initData() {
    }

}
