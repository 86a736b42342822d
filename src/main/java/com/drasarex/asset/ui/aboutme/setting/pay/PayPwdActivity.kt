/*
 * Payment password settings screen with a fingerprint-payment switch and a row that opens the
 * password change screen. The switch starts checked when a per-user stored value is non-empty.
 * Turning it off clears that value at once. Turning it on opens an identity verification popup,
 * which on success routes to biometric enrollment. The switch becomes checked only when an
 * EnteringBiometricEvent is received on the main thread.
 */
package com.drasarex.asset.ui.aboutme.setting.pay

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch

import androidx.constraintlayout.widget.ConstraintLayout

import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.util.preference
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.EnteringBiometricEvent
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.popup.IdentityVerificationPop
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 支付密码设置页面
 */
@StartEvent
class PayPwdActivity : BaseAssetActivity() {

    /**
     * Both values sit in a store named after UserConfig.id, so each user keeps separate settings.
     */
    private var soterFib by preference("soterFib", "","SOTER${UserConfig.id}")
    private var soterShowCount by preference("soterShowCount", 0, "SOTER${UserConfig.id}")
    override fun onCreateRootView(): Int? = R.layout.activity_pay_pwd;

    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.WHITE)

        findViewById<Switch>(R.id.switchFingerprintPay).isChecked = soterFib != ""
    }

    override fun initListener() {

        findViewById<SimpleTitleView>(R.id.app_title).setOnLeftClick {
            finish()
        }

        findViewById<LinearLayout>(R.id.updataPayPassword).onClick {
            PayPasswordActivity::class.route()
        }

        //指纹开关
        findViewById<View>(R.id.app_switch_view).onClick {
            // The switch's current checked state, not the stored value, decides which branch runs.
            if(findViewById<Switch>(R.id.switchFingerprintPay).isChecked) {
                soterFib = ""
                soterShowCount = 0
                findViewById<Switch>(R.id.switchFingerprintPay)?.isChecked = false
            }else {
                identityVerificationPop.showPopupWindow()
                identityVerificationPop.initView()
            }
        }

    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the fingerprint row hides whenever
        // UserConfig.phoneSoter is false.
        findViewById<ConstraintLayout>(R.id.app_fingerprint_layout)?.visibility = if(UserConfig.phoneSoter) View.VISIBLE else View.GONE
    }

    private val identityVerificationPop by lazy {
        IdentityVerificationPop(this).apply {
            // A false result does nothing, so the switch stays unchecked.
            result = {
                if(it) {
                    EnteringBiometricActivity::class.route()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEnteringBiometricEvent(enevt: EnteringBiometricEvent) {
        // Only the switch is updated here; soterFib is not written by this handler.
        findViewById<Switch>(R.id.switchFingerprintPay)?.isChecked = true
    }

}
