/*
 * Shows one switch bound to UserConfig.is_individualization, loading the stored value when the
 * view is built and writing every toggle back.
 */
package com.drasarex.asset.ui.aboutme.setting.accountSecurity

import android.os.Bundle
import android.widget.Switch
import com.drasarex.asset.R
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity

class IndividualizationActivity: BaseAssetActivity() {

    override fun onCreateRootView(): Int = R.layout.settings_yz_individualization

    override fun onInitView(savedInstanceState: Bundle?) {
        // The switch is set before its listener is attached, so loading the value does not write
        // it back.
        findViewById<Switch>(R.id.app_switch).isChecked = UserConfig.is_individualization
        findViewById<Switch>(R.id.app_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            UserConfig.is_individualization = isChecked
        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
