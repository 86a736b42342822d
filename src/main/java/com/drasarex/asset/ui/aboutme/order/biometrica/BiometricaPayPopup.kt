package com.drasarex.asset.ui.aboutme.order.biometrica

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.wellanix.framework.util.logi
import com.tencent.soter.wrapper.SoterWrapperApi
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback
import com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback
import com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult
import com.tencent.soter.wrapper.wrap_task.AuthenticationParam
import com.drasarex.asset.R
import java.lang.ref.WeakReference
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColorResource
import razerdp.basepopup.BasePopupWindow

/**
 * Popup that runs one biometric authorization each time it is shown and reports the outcome
 * through callback: 1 with the result's fid on success, 0 with an empty string on failure or when
 * the popup_ok view is tapped.
 */
class BiometricaPayPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Receives (status, fid); the close button dismisses without invoking it.
     */
    var callback: ((Int, String) -> Unit)? = null

    /**
     * Set by dismiss and cleared by showPopupWindow, so a failed result that arrives after the
     * popup has closed is not reported a second time.
     */
    private var isDismiss = false

    /**
     * One canceller is created lazily and passed into every authentication request, so dismiss can
     * stop whichever request is running.
     */
    private val sbc: SoterBiometricCanceller by lazy { SoterBiometricCanceller() }
    /**
     * Posts the delayed message that restores the normal icon and colour after a failed attempt;
     * replaced on each show and cleared on dismiss.
     */
    private var handle: PayHandle? = null
    private var imgView: ImageView? = null
    private var messageView: TextView? = null

    init {
        setPopupGravity(Gravity.CENTER)
        imgView = findViewById(R.id.popup_biometrica_pay_img)
        messageView = findViewById(R.id.popup_ok)
        messageView?.onClick {
            callback?.invoke(0, "")
            dismiss()
        }
        findViewById<View>(R.id.popup_close).onClick {
            dismiss()
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_biometrica_pay)
    }

    /**
     * Each show resets the icon and text colour, drops any pending restore from an earlier show,
     * builds a fresh handler and then starts authentication.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        isDismiss = false
        imgView?.imageResource = R.drawable.icon_fingerprint1
        messageView?.textColorResource = R.color.font_gray4
        if (handle != null) {
            handle?.removeMessages(0)
            handle = null
        }
        handle = PayHandle(WeakReference(imgView), WeakReference(messageView))
        startBiometrica()
    }

    /**
     * Cancels the running authentication and clears pending restores before closing, so no handler
     * message touches the views after dismissal.
     */
    override fun dismiss() {
        isDismiss = true
        sbc?.asyncCancelBiometricAuthentication()
        if (handle != null) {
            handle?.removeMessages(0)
            handle = null
        }
        super.dismiss()
    }

    /**
     * Prepares the key first, then requests authorization inside its callback; the preparation
     * result is not inspected, so authorization is requested in every case.
     */
    private fun startBiometrica() {
        SoterWrapperApi.prepareAuthKey(object : SoterProcessCallback<SoterProcessKeyPreparationResult> {
            override fun onResult(result: SoterProcessKeyPreparationResult) {
                val param = AuthenticationParam.AuthenticationParamBuilder()
                    .setScene(0)
                    .setContext(context)
                    .setBiometricType(1)
                    .setSoterBiometricCanceller(sbc)
                    .setPrefilledChallenge("test challenge")
                    .setSoterBiometricStateCallback(object : SoterBiometricStateCallback {

                        override fun onAuthenticationCancelled() {
                            logi("当用户取消身份验证时回调")
                        }

                        override fun onStartAuthentication() {
                            logi("当指纹传感器开始监听时回调")
                        }

                        override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
                            logi("传感器将此身份验证事件指示为不可恢复错误时回调:errorCode = $errorCode \t errorString = $errorString")
                        }

                        override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
                            logi("传感器指示此身份验证事件为not success或not error时回调:helpCode = $helpCode \t helpString = $helpString")
                        }

                        override fun onAuthenticationSucceed() {
                            logi("当传感器指示此身份验证事件为成功时回调。")
                        }

                        // Each failed attempt shows the alternate icon and red text, and a message
                        // is posted to switch back 300 ms later. Several failures within that
                        // window post several messages, and the first one to run restores the
                        // views.
                        override fun onAuthenticationFailed() {
                            logi("当传感器指示此身份验证事件为失败时回调")
                            imgView?.imageResource = R.drawable.icon_fingerprint
                            messageView?.textColorResource = R.color.red
                            // restore the normal icon and text colour shortly afterwards
                            handle?.sendEmptyMessageDelayed(0, 300)
                        }

                    }).build()

                SoterWrapperApi.requestAuthorizeAndSign(object : SoterProcessCallback<SoterProcessAuthenticationResult> {
                    override fun onResult(result: SoterProcessAuthenticationResult) {
                        if (result.isSuccess) {//支付成功
                            callback?.invoke(1, result.extData.fid)
                            dismiss()
                        } else {//生物识别支付失败
                            // After dismiss has run, a failed result is dropped, so the 0 callback
                            // is not sent again after the user has already closed the popup.
                            if (!isDismiss) {
                                callback?.invoke(0, "")
                                dismiss()
                            }
                        }
                    }
                }, param)
            }
        }, false, true, 0, null, null)
    }

    /**
     * Holds the views only weakly, so a delayed message does not keep them alive. The no-argument
     * Handler constructor binds to the looper of the thread that creates it, which here is the
     * thread calling showPopupWindow.
     */
    class PayHandle(val imgView: WeakReference<ImageView?>, val messageView: WeakReference<TextView?>) : Handler() {
        override fun handleMessage(msg: Message?) {
            // Only message code 0 is handled, and it restores the default icon and grey text.
            if (msg?.what == 0) {
                imgView.get()?.imageResource = R.drawable.icon_fingerprint1
                messageView.get()?.textColorResource = R.color.font_gray4
            }
        }
    }
}
