/*
 * Enrols the current user's fingerprint for payment through the SOTER wrapper. initData prepares
 * an auth key, and that callback starts a signed authentication whose outcome lands in
 * soterResultCallback. On success the returned fid is saved to a preference and an
 * EnteringBiometricEvent is posted, which getEnteringBiometricEvent handles by finishing the
 * activity. onDestroy cancels the sensor task, stops SOTER tasks and drops the three callbacks.
 */
package com.drasarex.asset.ui.aboutme.setting.pay

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.logi
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.SimpleTitleView
import com.tencent.soter.wrapper.SoterWrapperApi
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback
import com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback
import com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult
import com.tencent.soter.wrapper.wrap_task.AuthenticationParam
import com.drasarex.asset.R
import com.drasarex.asset.bean.EnteringBiometricEvent
import com.drasarex.asset.popup.BiometricaErrorCountPopup
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.setTextColorResource
import razerdp.basepopup.BasePopupWindow

@StartEvent
class EnteringBiometricActivity: BaseAssetActivity() {
    /**
     * Preference-backed property with key "soterFib" and default empty string; the third argument
     * is built from UserConfig.id, so the value is kept per user id.
     */
    private var soterFib: String by preference("soterFib", "", "SOTER${UserConfig.id}")
    /**
     * Created only on first use; dismissing the popup finishes the activity, so reaching the
     * too-many-failures branch always ends enrolment once the user closes it.
     */
    private val errorCountPopup: BiometricaErrorCountPopup by lazy { BiometricaErrorCountPopup(this).apply { setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            finish()
        }
    }) } }

    /**
     * The same canceller is passed into the authentication parameters and used in onDestroy to
     * stop that task.
     */
    private val soterBiometricCanceller: SoterBiometricCanceller by lazy { SoterBiometricCanceller() }

    override fun onCreateRootView(): Int?{
        return R.layout.activity_entering_biometric
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.WHITE)
    }

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.aeb_titile).setOnLeftClick {
            finish()
        }
    }

    override fun initData() {
        test()
    }

    /**
     * The preparation result goes to soterProcessCallback, whose onResult moves straight on to
     * authentication without inspecting the result.
     */
    private fun test() {
            SoterWrapperApi.prepareAuthKey(soterProcessCallback, false, true, 0, null, null)

    }

    /**
     * Callbacks are nullable vars so onDestroy can clear them.
     */
    private var soterProcessCallback: SoterProcessCallback<SoterProcessKeyPreparationResult>? = object : SoterProcessCallback<SoterProcessKeyPreparationResult> {
        override fun onResult(result: SoterProcessKeyPreparationResult) {
            val authParam = AuthenticationParam.AuthenticationParamBuilder()
                    .setScene(0)
                    .setContext(this@EnteringBiometricActivity)
                    .setBiometricType(1) //  set the biometric info
                    .setSoterBiometricCanceller(soterBiometricCanceller)
                    .setPrefilledChallenge("test challenge")
                    .setSoterBiometricStateCallback(soterBiometricStateCallback)
                    .build()

            // The final outcome of the sensor session is delivered to soterResultCallback.
            SoterWrapperApi.requestAuthorizeAndSign(soterResultCallback, authParam)
        }
    }

    /**
     * Only the failed-attempt event changes the screen; the other events are just logged.
     */
    private var soterBiometricStateCallback: SoterBiometricStateCallback? = object : SoterBiometricStateCallback {
        override fun onAuthenticationCancelled() {
            logi("当用户取消身份验证时回调")
        }

        override fun onStartAuthentication() {
            logi("当指纹传感器开始监听时回调")
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
            logi("传感器将此身份验证事件指示为不可恢复错误时回调:errorCode = $errorCode \t errorString = $errString")
        }

        override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
            logi("传感器指示此身份验证事件为not success或not error时回调:helpCode = $helpCode \t helpString = $helpString")
        }

        override fun onAuthenticationSucceed() {
            logi("当传感器指示此身份验证事件为成功时回调。")
        }

        override fun onAuthenticationFailed() {
            logi("当传感器指示此身份验证事件为失败时回调")
            // A single failed match only shows a red retry hint; the session keeps listening until
            // SOTER reports a final result.
            findViewById<TextView>(R.id.aeb_message)?.text = "再试一次\n请确认已在手机系统中录入该指纹"
            findViewById<TextView>(R.id.aeb_message)?.setTextColorResource(R.color.red)
        }
    }

    private var soterResultCallback: SoterProcessCallback<SoterProcessAuthenticationResult>? = object : SoterProcessCallback<SoterProcessAuthenticationResult> {
        override fun onResult(result: SoterProcessAuthenticationResult) {
            if (result.isSuccess) {
                // Saving the fid to the per-user preference marks fingerprint payment as enabled.
                soterFib = result.extData.fid
                toast("指纹支付已开通")
                // This activity's own subscriber receives the event and finishes.
                EventBus.getDefault().post(EnteringBiometricEvent())
            }else{
                // User cancellation, matched by code 24 or its message text, is ignored and the
                // screen stays open.
                if (result.errCode == 24 || result.errMsg == "user cancelled authentication"){
                    // cancelled by the user: nothing to do
                }else if(result.errCode == 25 || result.errMsg == "Too many failed times"){
                    // Too many failed attempts, code 25 or matching message, show the popup whose
                    // dismissal closes the activity.
                    errorCountPopup.showPopupWindow()
                }else{
                    // Any other error is logged, reported as unknown and closes the screen.
                    loge(result)
                    toast("未知错误")
                    finish()
                }
            }
        }
    }

    @Subscribe
    fun getEnteringBiometricEvent(enevt: EnteringBiometricEvent){
        finish()
    }

    override fun onDestroy() {
        // Stop the sensor and pending SOTER work first, then clear the callbacks before the base
        // class tears down.
        soterBiometricCanceller.asyncCancelBiometricAuthentication() // cancel the biometric task
        SoterWrapperApi.tryStopAllSoterTask()
        soterResultCallback = null
        soterBiometricStateCallback = null
        soterProcessCallback = null
        super.onDestroy()
    }
}
